/*
 * Shows a swipeable pager of image strings, using a list and start index from an Intent object
 * stored in DataCenter's shared intent map. The object is read and then removed when the activity
 * is constructed, and onCreate hands its images to the adapter and opens the pager at curP.
 */
package com.ralvotro.trunk.modules.common

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.BaseActivity
import com.ralvotro.trunk.base.platform.BaseIntent
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.StatusBarUtil

class PhotoPagerActivity: BaseActivity() {

    val adapter = PhotoPageAdapter()
    /**
     * This is a one-shot handoff: a later instance finds nothing unless another Intent is stored
     * first, and then shows an empty pager at page 0.
     */
    val pageIntent = (DataCenter.instance.intentMap[Intent::class.toString()] as? Intent)?.also {
        DataCenter.instance.intentMap.remove(Intent::class.toString())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos)

        StatusBarUtil.setStatusBarNoTitle(this)

        initToolbar()

        val images = pageIntent?.images ?: ArrayList()
        val curP = pageIntent?.curP
        findViewById<ViewPager>(R.id.view_pager).apply {
            adapter = this@PhotoPagerActivity.adapter
            this@PhotoPagerActivity.adapter.collection = images
            currentItem = curP ?: 0
        }
    }

    class Intent: BaseIntent() {
        var images: ArrayList<String>? = ArrayList()
        var curP: Int? = 0
    }

}
