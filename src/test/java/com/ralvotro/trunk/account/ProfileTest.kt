/*
 * Exercises the profile screen against the stub server. It covers the header, the handled list
 * paged with pull to refresh, the per-area overview tabs with their detail screen, and the
 * camera-record page behind five quick taps on the avatar. Each test signs in and opens the
 * profile from HomeActivity's fl_mine button. Several first shrink the seed's page size with
 * reseed, so a few rows already span pages. List lengths are adapter item counts, and anything the
 * server delivers is awaited with waitUntil.
 */
package com.ralvotro.trunk.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.modules.account.CameraRecordActivity
import com.ralvotro.trunk.modules.account.ProfileActivity
import com.ralvotro.trunk.modules.account.SubTotalFragment
import com.ralvotro.trunk.modules.account.TotalViolationDetailActivity
import com.ralvotro.trunk.modules.home.common.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ProfileTest : ServerTest() {

    private fun openProfile(phone: String): ProfileActivity {
        signIn(phone)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.fl_mine).performClick()
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    @Test
    fun headerAndHandledListPageUntilHasMoreIsFalse() {
        // A page size of 3 against the five handled vehicles the header reports gives one full
        // page and a second page of 2.
        reseed(pageSize(3))
        val profile = openProfile("13800000001")
        val rv = profile.findViewById<RecyclerView>(R.id.rv_profile)
        waitUntil { rows(rv) == 3 }
        val header = texts(profile.findViewById(R.id.cl_profile))
        assertEquals(listOf("王队长", "电话：13800000001", "外勤队长", "处理车辆：5 辆", "编辑"), header)
        scrollToEnd(rv)
        waitUntil { rows(rv) == 5 }
        // The no-more footer sits beside the list in its parent, hence rv.parent.
        assertTrue(texts(rv.parent as View).contains("没有更多数据了"))
        scrollToEnd(rv)
        // Nothing should arrive here, so the looper is emptied once and the count is checked
        // without waiting.
        idle()
        assertEquals(5, rows(rv))
        // A pull to refresh starts over from the first page, and paging works again.
        pullDown(rv)
        waitUntil { rows(rv) == 3 }
        scrollToEnd(rv)
        waitUntil { rows(rv) == 5 }
    }

    @Test
    fun residentsPageTheirOwnHandledList() {
        // One page per row, and one seeded record of user 21 turned from status 2 to status 3 with
        // a finish time, so this resident's list takes a second page.
        reseed { pageSize(1)(it).replace("\"status\": 2, \"user_id\": 21, \"allocated_ago_min\": 3345,",
            "\"status\": 3, \"user_id\": 21, \"allocated_ago_min\": 3345, \"finished_ago_min\": 3340,") }
        val profile = openProfile("13800000021")
        val rv = profile.findViewById<RecyclerView>(R.id.rv_profile)
        waitUntil { rows(rv) == 1 }
        // Header entries 2 and 3 are the role and, for this user, an intercepted count in place of
        // the handled count.
        assertEquals(listOf("驻扎人员", "拦截车辆：2 辆"), texts(profile.findViewById(R.id.cl_profile)).subList(2, 4))
        scrollToEnd(rv)
        waitUntil { rows(rv) == 2 }
    }

    /** 违章总揽 selected; the area pages it shows. */
    private fun overview(profile: ProfileActivity): () -> List<SubTotalFragment> {
        // Selecting tab 1 builds the overview. The returned lambda re-reads the fragments on each
        // call because the pager adds them later.
        profile.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        return {
            // The area pages are children of each top-level fragment, and pages without a view are
            // left out.
            profile.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SubTotalFragment>().filter { it.view != null }
        }
    }

    @Test
    fun overviewHasATabPerAreaWhoseRowsOpenTheDetail() {
        val profile = openProfile("13800000001")
        val pages = overview(profile)
        // Three pages, one per tab, each with at least one row loaded.
        waitUntil { pages().size == 3 && pages().all { rows(it.requireView().findViewById(R.id.rv_vehicle)) > 0 } }
        // The area tabs are looked up inside viewPage because the screen's top tabs share the id
        // tabLayout.
        val tabs = profile.findViewById<ViewGroup>(R.id.viewPage).findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("全部", "东城片区", "西城片区"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_sub).text.toString() })
        // Keys are the area ids, with null for the 全部 page. Only texts ending in 号 count as
        // addresses.
        val addresses = pages().associate { page ->
            page.getAreaId() to texts(page.requireView().findViewById(R.id.rv_vehicle)).filter { it.endsWith("号") }
        }
        assertTrue(addresses["A01"]!!.all { it.startsWith("东城") } && addresses["A02"]!!.all { it.startsWith("西城") })
        // Each area page lists only its own district, while the all page mixes both.
        assertTrue(addresses[null]!!.any { it.startsWith("东城") } && addresses[null]!!.any { it.startsWith("西城") })
        // The first row of the A02 page; its plate is what the detail screen must show.
        val row = pages().first { it.getAreaId() == "A02" }.requireView().findViewById<RecyclerView>(R.id.rv_vehicle).getChildAt(0)
        val plate = row.findViewById<TextView>(R.id.tv_plate_no).text
        row.performClick()
        assertEquals(TotalViolationDetailActivity::class.java.name, started())
        val detail = Robolectric.buildActivity(TotalViolationDetailActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitUntil { texts(detail.window.decorView).contains(plate.toString()) }
    }

    @Test
    fun aMemberOpensAnOverviewRowThatIsNotHis() {
        val profile = openProfile("13800000011")
        val pages = overview(profile)
        // Re-read on each wait, since the A01 page may not exist yet.
        val page = { pages().firstOrNull { it.getAreaId() == "A01" } }
        waitUntil { page()?.let { rows(it.requireView().findViewById(R.id.rv_vehicle)) > 0 } == true }
        val rv = page()!!.requireView().findViewById<RecyclerView>(R.id.rv_vehicle)
        // 100000000027, open and allocated to nobody.
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_plate_no).text == "沪A16328" }.performClick()
        // The detail still opens for this member and shows the plate and the company.
        val detail = Robolectric.buildActivity(TotalViolationDetailActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        waitUntil { texts(detail.window.decorView).let { "沪A16328" in it && it.any { t -> t.contains("恒通建材物流有限公司") } } }
    }

    @Test
    fun fiveQuickTapsOnTheAvatarOpenCameraRecordsThatPage() {
        val profile = openProfile("13800000011")
        // No time passes between the five clicks, so they count as quick.
        repeat(5) { profile.findViewById<View>(R.id.iv_profile).performClick() }
        assertEquals(CameraRecordActivity::class.java.name, started())
        val records = Robolectric.buildActivity(CameraRecordActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val rv = records.findViewById<RecyclerView>(R.id.rv_record)
        // A first page of 10 records; scrolling loads the other 4, after which the no-more footer
        // shows.
        waitUntil { rows(rv) == 10 }
        assertTrue(texts(records.window.decorView).containsAll(listOf("抓拍记录", "沪A80239", "西城虹桥路卡口")))
        scrollToEnd(rv)
        waitUntil { rows(rv) == 14 }
        assertTrue(texts(rv.parent as View).contains("没有更多数据了"))
    }

    @Test
    fun aSlowTapStartsTheCountAgain() {
        val profile = openProfile("13800000011")
        val tap = { profile.findViewById<View>(R.id.iv_profile).performClick() }
        repeat(4) { tap() }
        // Three seconds after four taps, the fifth tap starts a new count instead of opening the
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap()
        // After another 60 seconds that lone tap is stale too, so the next four taps count only to
        // 4 and open nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        repeat(4) { tap() }
        assertNull(started())
        tap()
        // The fifth quick tap of the fresh run opens the record page.
        assertEquals(CameraRecordActivity::class.java.name, started())
    }
}
