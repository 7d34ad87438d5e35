package com.ralvotro.trunk.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.robolectric.Robolectric

/** Home screens against the stub server: sign in, open HomeActivity, read what its pages show. */
abstract class HomeTest : ServerTest() {

    fun home(phone: String): HomeActivity {
        signIn(phone)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /** The page of type [T] under [fm] that [which] picks, once its view exists. */
    inline fun <reified T : Fragment> page(fm: FragmentManager, crossinline which: (T) -> Boolean = { true }): T {
        waitUntil { fm.fragments.any { it is T && which(it) && it.view != null } }
        return fm.fragments.first { it is T && which(it) } as T
    }

    fun list(page: Fragment): RecyclerView = page.requireView().findViewById(R.id.rv_vehicle)

    /** Waits until the list has [n] rows. */
    fun rows(page: Fragment, n: Int): RecyclerView = list(page).also { rv -> waitUntil { rv.adapter?.itemCount == n } }

    /** The row at [i], scrolled into view. */
    fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    fun plates(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map { text(row(rv, it), R.id.tv_plate_no) }

    /** The texts shown under [v]. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Scrolls to the end of the list, where the refresh layout loads more. */
    fun scrollToEnd(rv: RecyclerView) {
        rv.scrollBy(0, 1_000_000)
        waitUntil { true }
    }

    /** The refresh layout's footer text when it is shown. */
    fun footer(page: Fragment): String? = (page.requireView() as ViewGroup).let { g ->
        (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<ClassicsFooter>().firstOrNull { it.isShown }?.text?.toString()
    }

    fun titles(tabs: TabLayout, id: Int) = (0 until tabs.tabCount).map { text(tabs.getTabAt(it)!!.customView!!, id) }

    fun homeTabs(home: HomeActivity) = titles(home.findViewById(R.id.tabLayout), R.id.tabContent)

    /**
     * Waits until the gateway socket is logged in on the server with this device's token, and the refreshes its
     * connect broadcast starts are done (no page under [home] shows its header), so they can't swallow a later one.
     */
    fun gatewayLoggedIn(home: HomeActivity) {
        waitUntil { server.gatewayLoggedIn(DataCenter.instance.token!!) }
        fun pages(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        waitUntil { pages(home.supportFragmentManager).none { p -> (p.view as? ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it) is ClassicsHeader && g.getChildAt(it).visibility == View.VISIBLE } } == true } }
    }
}
