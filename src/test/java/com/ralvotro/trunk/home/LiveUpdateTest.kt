/*
 * Checks that changes made on the stub server while HomeActivity is open reach its lists through
 * the gateway connection, and that the MessageDialog banner shows them and opens the matching
 * detail. Each live test first waits for the lists to load and for gatewayLoggedIn, then changes
 * the server with addViolation or with postAs, which signs another account in over HTTP and calls
 * the API as a second device would. The last test needs no server: it binds one view holder of
 * each adapter to two items in turn and checks that a change to the first item no longer reaches
 * the row.
 */
package com.ralvotro.trunk.home

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.functional.RSACrypt
import com.ralvotro.trunk.base.view.MessageDialog
import com.ralvotro.trunk.modules.home.common.RemarkActivity
import com.ralvotro.trunk.modules.home.common.model.UserModel
import com.ralvotro.trunk.modules.home.leader.LeaderUnAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.UnAllocatedFragment
import com.ralvotro.trunk.modules.home.leader.adapter.AllocationAdapter
import com.ralvotro.trunk.modules.home.leader.adapter.LeaderVehicleAdapter
import com.ralvotro.trunk.modules.home.leader.model.VehicleType
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM
import com.ralvotro.trunk.modules.home.member.MemberNotInterceptFragment
import com.ralvotro.trunk.modules.home.member.adapter.MemberVehicleAdapter
import com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM
import com.ralvotro.trunk.modules.intercept.IgnoredDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderUnAllocatedDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberNotInterceptDetailActivity
import com.ralvotro.trunk.modules.login.api.LoginApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LiveUpdateTest : HomeTest() {

    @Test
    fun newViolationRefreshesTheLeadersListsAndShowsTheBanner() {
        val home = home("13800000001")
        val container = page<LeaderUnAllocatedFragment>(home.supportFragmentManager)
        val all = page<UnAllocatedFragment>(container.childFragmentManager) { it.areaId == null }
        val west = page<UnAllocatedFragment>(container.childFragmentManager) { it.areaId == "A02" }
        // Both pages must have loaded before the change, so a grown row count shows that a refresh
        // happened.
        rows(all, 10)
        rows(west, 3)
        gatewayLoggedIn(home)

        // A new violation in area A02 must appear on top of both the unfiltered and the A02 page,
        // with only the new row showing the marker.
        server.addViolation("沪B12345", "A02")
        val top = row(rows(all, 11), 0)
        assertEquals("沪B12345", text(top, R.id.tv_plate_no))
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.tv_new_task).visibility)
        assertFalse(row(list(all), 1).findViewById<View>(R.id.tv_new_task).isShown)
        assertEquals("沪B12345", text(row(rows(west, 4), 0), R.id.tv_plate_no))
        // The banner names the plate, the reason and the area; tapping it opens the leader detail.
        banner(listOf("违章车辆提醒", "新违章车辆 沪B12345：线路错误（西城片区）"))
        assertEquals(LeaderUnAllocatedDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun allocationByAnotherLeaderReachesTheMembersList() {
        // A member account; the allocation comes from a leader account signed in separately.
        val home = home("13800000011")
        val todo = page<MemberNotInterceptFragment>(home.supportFragmentManager)
        rows(todo, 2)
        gatewayLoggedIn(home)

        // Allocating this record to user 11 must put it on top of the open member list, marked as
        // new.
        postAs("13800000001", "/x/api/peccancy/leader/allocate", """{"user_id":11,"peccancy_no":"100000000031"}""")
        val top = row(rows(todo, 3), 0)
        assertEquals("沪A52445", text(top, R.id.tv_plate_no))
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.tv_new_task).visibility)
        banner(listOf("违章车辆提醒", "沪A52445 已分配给 李队员，请及时拦截"))
        assertEquals(MemberNotInterceptDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordIgnoredElsewhereLeavesTheLeadersList() {
        val home = home("13800000001")
        val all = page<UnAllocatedFragment>(page<LeaderUnAllocatedFragment>(home.supportFragmentManager).childFragmentManager) { it.areaId == null }
        val rv = rows(all, 10)
        gatewayLoggedIn(home)

        // Another account ignores the record; the leader's list drops it and the next record moves
        // to the top.
        postAs("13800000004", "/x/api/peccancy/drop", """{"peccancy_no":"100000000031","reason":"误报"}""")
        waitUntil { rv.adapter!!.itemCount == 9 }
        assertEquals("沪A95319", text(row(rv, 0), R.id.tv_plate_no))
        banner(listOf("忽略提醒", "沪A52445 已忽略：误报"))
        assertEquals(IgnoredDetailActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** The top banner shows [lines] (title, content); a tap on it opens the detail. */
    private fun banner(lines: List<String>) {
        // The banner is the latest dialog once it shows; tapping cl_notification must dismiss it
        // and start the detail the caller checks.
        waitUntil { (ShadowDialog.getLatestDialog() as? MessageDialog)?.isShowing == true }
        val banner = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(lines, listOf(banner.titleView!!.text.toString(), banner.contentView!!.text.toString()))
        banner.findViewById<View>(R.id.cl_notification).performClick()
        assertTrue(!banner.isShowing)
    }

    /** Another device: [phone] signs in and posts [json] to [path] through the server's HTTP API. */
    private fun postAs(phone: String, path: String, json: String) {
        // loadKey fetches the server key, the password is encrypted with it for loginPwd, and the
        // access token from the reply is sent as a Bearer header.
        var token: String? = null
        LoginApi.loadKey { key, _ ->
            LoginApi.loginPwd(LoginApi.LoginPwdReq(phone, RSACrypt.encode("abc123", key!!.hash, key.key))) { res, _ -> token = res!!.access_token }
        }
        waitUntil { token != null }
        // The post runs synchronously on the test thread; a reply without code 0 fails the test.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use {
            assertTrue(it.body!!.string().contains("\"code\":0"))
        }
    }
    /** A row bound again to another item (as recycling does) follows only that item, not the one it showed before. */
    @Test
    fun aRecycledRowFollowsOnlyItsNewItem() {
        // The activity only supplies a context for inflating the rows.
        val activity = Robolectric.buildActivity(RemarkActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val shown = { row: RecyclerView.ViewHolder, id: Int -> row.itemView.findViewById<View>(id).visibility == View.VISIBLE }

        // One holder bound to two leader items in turn, as a recycled row would be.
        val leaderRow = LeaderVehicleAdapter().onCreateViewHolder(parent, VehicleType.UNALLOCATED.value) as LeaderVehicleAdapter.UnAllocatedVH
        val leaderItems = List(2) { ItemLeaderVM().apply { isNewL.value = false } }
        leaderItems.forEachIndexed { i, vm -> leaderRow.bind(vm, i) { _, _ -> } }
        // Flagging the first item after the rebind must leave the marker hidden, since the row now
        // shows the second item.
        leaderItems[0].isNewL.value = true
        assertFalse(shown(leaderRow, R.id.tv_new_task))

        val memberRow = MemberVehicleAdapter().onCreateViewHolder(parent, VehicleType.NOT_INTERCEPT_MEMBER.value) as MemberVehicleAdapter.MemberNotInterceptVH
        val memberItems = List(2) { ItemMemberVM().apply { model.status = 1; isNewL.value = false } }
        memberItems.forEachIndexed { i, vm -> memberRow.bind(vm, i) { _, _ -> } }
        memberItems[0].isNewL.value = true
        // The same check for a member row.
        assertFalse(shown(memberRow, R.id.tv_new_task))

        // The staff row takes its layout id as view type; selecting the first member after the
        // rebind must not show its check mark.
        val staffRow = AllocationAdapter().onCreateViewHolder(parent, R.layout.item_allocation_blue) as AllocationAdapter.BlueVH
        val staff = List(2) { ItemAllocationVM(UserModel()) }
        staff.forEachIndexed { i, vm -> staffRow.bind(vm, i) { _, _ -> } }
        staff[0].selectedL.value = true
        assertFalse(shown(staffRow, R.id.fl_checked))
    }
}
