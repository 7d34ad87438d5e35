/*
 * Checks what leader and sir accounts see on HomeActivity against the stub server: tab titles,
 * list rows, area filters, row layouts by status, paging to the end, and which screen a tap
 * starts. Pages are found with HomeTest.page, nested in container fragments' child managers and
 * told apart by areaId; after row and button clicks the started screen is read from Robolectric's
 * nextStartedActivity. Loads finish asynchronously, so asserts wait until lists reach their
 * expected row counts.
 */
package com.ralvotro.trunk.home

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.ralvotro.trunk.R
import com.ralvotro.trunk.modules.account.ProfileActivity
import com.ralvotro.trunk.modules.account.SirCompletedActivity
import com.ralvotro.trunk.modules.account.UserLocationsActivity
import com.ralvotro.trunk.modules.home.leader.IgnoredFragment
import com.ralvotro.trunk.modules.home.leader.LeaderAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.LeaderIgnoredFragment
import com.ralvotro.trunk.modules.home.leader.LeaderUnAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.UnAllocatedFragment
import com.ralvotro.trunk.modules.intercept.IgnoredDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderUnAllocatedDetailActivity
import com.ralvotro.trunk.modules.intercept.SirDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LeaderHomeTest : HomeTest() {

    @Test
    fun unallocatedListShowsTheRecordsAndPagesToTheEnd() {
        val home = home("13800000001")
        // The leader account shows three home tabs in this order.
        assertEquals(listOf("未分配", "已分配", "已忽略"), homeTabs(home))
        val container = page<LeaderUnAllocatedFragment>(home.supportFragmentManager)
        val all = page<UnAllocatedFragment>(container.childFragmentManager) { it.areaId == null }
        val rv = rows(all, 10)
        val first = texts(row(rv, 0))
        assertTrue(first.toString(), first.containsAll(listOf("沪A52445", "未分配", "东城建国东路34号", "安运危化品运输公司", "无证运输")))
        // The first row's GPS icon is expected to be visible.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<View>(R.id.iv_gps).visibility)
        // The refresh started by the gateway connect must finish before paging, or it could
        // swallow the next page load.
        gatewayLoggedIn(home)
        // The first scroll loads the next page, taking the list from 10 to 15 rows; the second
        // finds nothing more, so the footer shows "没有更多数据了".
        scrollToEnd(rv)
        waitUntil { rv.adapter!!.itemCount == 15 }
        scrollToEnd(rv)
        assertEquals("没有更多数据了", footer(all))
        // The cursor (last row's peccancy_no) continues after the tail: nothing twice, the oldest last.
        val nos = all.vm.vms.map { it.model.peccancy_no }
        // Across both pages the peccancy numbers must already fall row by row, ending at the
        // oldest one.
        assertEquals(nos.sortedDescending(), nos)
        assertEquals("100000000014", nos.last())

        // Each tap starts a screen without leaving home, so it is checked through the next started
        // intent.
        row(rv, 0).performClick()
        assertEquals(LeaderUnAllocatedDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.fl_mine).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.fl_location).performClick()
        assertEquals(UserLocationsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun areaTabsFilterTheList() {
        val home = home("13800000001")
        val container = page<LeaderUnAllocatedFragment>(home.supportFragmentManager)
        val tabs = container.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Area tabs come from the server; three are expected, the first being 全部.
        waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("全部", "东城片区", "西城片区"), titles(tabs, R.id.tv_tab_sub))
        // Tab index 2 is area A02, whose page holds only its three plates.
        tabs.getTabAt(2)!!.select()
        waitUntil { true }
        val west = page<UnAllocatedFragment>(container.childFragmentManager) { it.areaId == "A02" }
        assertEquals(listOf("沪A95319", "沪A80239", "沪A22337"), plates(rows(west, 3)))
        // The A01 page also has ten rows and shares the top record with the unfiltered page.
        val east = page<UnAllocatedFragment>(container.childFragmentManager) { it.areaId == "A01" }
        assertEquals("沪A52445", text(row(rows(east, 10), 0), R.id.tv_plate_no))
    }

    @Test
    fun allocatedTabShowsEachRowInTheLayoutOfItsStatus() {
        val home = home("13800000001")
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Tab 1 is 已分配, expected to hold five rows.
        val rv = rows(page<LeaderAllocatedFragment>(home.supportFragmentManager), 5)
        // status 2 (intercepting) and status 1 (not yet intercepted) rows, newest allocation first
        val intercepting = texts(row(rv, 0))
        assertTrue(intercepting.toString(), intercepting.containsAll(listOf("沪A64810", "拦截中", "孙驻点")))
        val waiting = texts(row(rv, 1))
        assertTrue(waiting.toString(), waiting.containsAll(listOf("沪A41544", "未拦截", "陈队员")))
        // The view type equals the row's status, so a 拦截中 row uses type 2 and a 未拦截 row type 1.
        assertEquals(listOf(2, 1), (0..1).map { rv.adapter!!.getItemViewType(it) })
    }

    @Test
    fun sirHomeShowsEveryAreaAndTheCompletedScreen() {
        // This account sees the completed button and not the mine button.
        val home = home("13800000004")
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fl_completed).visibility)
        assertFalse(home.findViewById<View>(R.id.fl_mine).isShown)
        val all = page<UnAllocatedFragment>(page<LeaderUnAllocatedFragment>(home.supportFragmentManager).childFragmentManager) { it.areaId == null }
        // Its unfiltered list also has ten rows, but a row tap opens SirDetailActivity instead of
        // the leader detail.
        assertEquals(listOf("沪A52445", "沪A29772"), plates(rows(all, 10)).take(2))
        row(list(all), 1).performClick()
        assertEquals(SirDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Tab 2 is 已忽略; for this account it lists four area tabs.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val ignored = page<LeaderIgnoredFragment>(home.supportFragmentManager)
        val tabs = ignored.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitUntil { tabs.tabCount == 4 }
        assertEquals(listOf("全部", "东城片区", "西城片区", "南港片区"), titles(tabs, R.id.tv_tab_sub))
        // The unfiltered ignored page shows three rows, and a tap on one opens
        // IgnoredDetailActivity.
        val rv = rows(page<IgnoredFragment>(ignored.childFragmentManager) { it.areaId == null }, 3)
        assertTrue(texts(row(rv, 0)).containsAll(listOf("沪A84115", "已忽略")))
        row(rv, 0).performClick()
        assertEquals(IgnoredDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        home.findViewById<View>(R.id.fl_completed).performClick()
        assertEquals(SirCompletedActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
