/*
 * Pages zoomable PhotoView images from a list of URLs in a ViewPager. Each page gets a new
 * full-size view, loaded by loadFromUrl, which is removed when the pager drops that page.
 */
package com.ralvotro.trunk.modules.common

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.ralvotro.trunk.base.extension.loadFromUrl

import kotlin.properties.Delegates

class PhotoPageAdapter : PagerAdapter() {

    /**
     * Only assigning a new list calls notifyDataSetChanged; adding to the current list does not.
     */
    internal var collection: ArrayList<String> by Delegates.observable(arrayListOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return collection.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = PhotoView(container.context)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.loadFromUrl(collection[position])
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so a page matches its key only by
        // identity.
        return view === obj
    }
}
