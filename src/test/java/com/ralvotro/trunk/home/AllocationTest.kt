/*
 * Walks a leader through allocating a record from HomeActivity against the stub server, using
 * HomeTest's helpers to wait for pages, rows and texts. allocationScreen taps a row on the
 * unfiltered 未分配 page, builds the detail activity from the intent it started, waits until the
 * detail has loaded, then builds LeaderAllocationActivity the same way from the detail's started
 * intent. One test picks a member, confirms, and checks that the record moves from 未分配 to 已分配 on
 * the server and on screen; the other opens the SMS notice sheet and sends it.
 */
package com.ralvotro.trunk.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.ralvotro.trunk.R
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.home.leader.LeaderAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.LeaderAllocationActivity
import com.ralvotro.trunk.modules.home.leader.LeaderUnAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.UnAllocatedFragment
import com.ralvotro.trunk.modules.intercept.LeaderUnAllocatedDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AllocationTest : HomeTest() {

    @Test
    fun leaderAllocatesARecordToAMember() {
        val home = home("13800000001")
        val unallocated = list(allPage(home))
        // Waits for the gateway login and the refreshes it starts, so they cannot swallow the list
        // update checked later.
        gatewayLoggedIn(home)
        val (detail, screen) = allocationScreen(home, 0)
        val header = texts(screen.findViewById(R.id.cl_detail))
        assertTrue(header.toString(), header.containsAll(listOf("沪A52445", "地点：东城建国东路34号", "无证运输")))
        val staff = screen.findViewById<RecyclerView>(R.id.rv_allocation)
        // The staff list fills asynchronously; two members are expected, each with its count of
        // unfinished records.
        waitUntil { staff.adapter?.itemCount == 2 }
        assertTrue(texts(row(staff, 0)).containsAll(listOf("李队员", "未完成：3")))
        assertTrue(texts(row(staff, 1)).containsAll(listOf("张队员", "未完成：0")))
        // Tapping the second member selects it; its check mark appears once the selection is
        // bound.
        row(staff, 1).performClick()
        waitUntil { row(staff, 1).findViewById<View>(R.id.fl_checked).visibility == View.VISIBLE }

        screen.findViewById<View>(R.id.bn_intercept).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("确认分配"))
        // Confirming must close both the allocation screen and the detail under it, and the server
        // must hold status 1 for this record.
        confirm.findViewById<View>(R.id.bn_ok).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast())
        assertTrue(detail.isFinishing)
        assertEquals(1, server.statusOf("100000000031"))

        // The record leaves 未分配 and is listed first under 已分配, with the member's name.
        waitUntil { unallocated.adapter!!.itemCount == 9 }
        // The allocated plate must be gone from every remaining row, not only from the top.
        assertTrue("沪A52445" !in plates(unallocated))
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // The 已分配 page then has six rows, the new allocation first, shown as 未拦截 with the chosen
        // member.
        val allocated = rows(page<LeaderAllocatedFragment>(home.supportFragmentManager), 6)
        assertTrue(texts(row(allocated, 0)).containsAll(listOf("沪A52445", "未拦截", "张队员")))
    }

    @Test
    fun smsNoticeListsTheCompanyContactsAndSends() {
        val home = home("13800000001")
        val screen = allocationScreen(home, 1).second
        // The message entry is tapped only once smsInfo has loaded.
        waitUntil { screen.vm.smsInfo != null }
        screen.findViewById<View>(R.id.cl_message).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.findViewById<android.widget.TextView>(R.id.tv_content)!!.text.startsWith("【交通执法】顺达渣土运输有限公司：贵单位车辆沪A95319于"))
        val contacts = sheet.findViewById<RecyclerView>(R.id.rv_staff)!!
        // Contacts are numbered from 1, each followed by its name and phone.
        assertTrue(texts(row(contacts, 0)).containsAll(listOf("1", "钱经理", "13900000101")))
        assertTrue(texts(row(contacts, 1)).containsAll(listOf("2", "调度室", "13900000102")))
        sheet.findViewById<View>(R.id.bn_Sure)!!.performClick()
        waitUntil { !sheet.isShowing }
        // After sending, the sheet closes and the message entry is no longer shown.
        assertFalse(screen.findViewById<View>(R.id.cl_message).isShown)
    }

    /**
     * The 未分配 container holds one UnAllocatedFragment per area tab; the one with a null areaId is
     * the unfiltered page.
     */
    private fun allPage(home: HomeActivity) =
        page<UnAllocatedFragment>(page<LeaderUnAllocatedFragment>(home.supportFragmentManager).childFragmentManager) { it.areaId == null }

    /** Opens the 未分配 row [i]'s detail and from there the allocation screen. */
    private fun allocationScreen(home: HomeActivity, i: Int): Pair<LeaderUnAllocatedDetailActivity, LeaderAllocationActivity> {
        // rows waits for the first ten rows before the tap, so indexes 0 to 9 exist.
        row(rows(allPage(home), 10), i).performClick()
        val detail = Robolectric.buildActivity(LeaderUnAllocatedDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The allocate button is pressed only after reason_types has loaded, which marks the
        // detail as fetched.
        waitUntil { detail.vm.vehicleDetail!!.reason_types.isNotEmpty() }
        detail.findViewById<View>(R.id.bn_allocate).performClick()
        return detail to Robolectric.buildActivity(LeaderAllocationActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
    }
}
