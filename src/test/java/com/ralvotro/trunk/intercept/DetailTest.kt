/*
 * Checks the violation detail screens that a leader, a sir and members reach through Router. It
 * covers a completed record filled from the server, the screens its warn rows, images and player
 * open, deep links with a good and a bad status, and a map preview without a record. It also
 * checks which screen each account gets for statuses 0 to 4. Screens come from the inherited open
 * and next helpers: open starts an activity from a plain screen in front, and next builds whatever
 * Android was last asked to start.
 */
package com.ralvotro.trunk.intercept

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.AuthStatus
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.modules.account.TotalViolationDetailActivity
import com.ralvotro.trunk.modules.common.PhotoPagerActivity
import com.ralvotro.trunk.modules.common.player.PlayerActivity
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.intercept.IgnoredDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderCompletedDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderInterceptingActivity
import com.ralvotro.trunk.modules.intercept.LeaderNotInterceptDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderUnAllocatedDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberCompletedDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberInterceptingActivity
import com.ralvotro.trunk.modules.intercept.MemberNotInterceptDetailActivity
import com.ralvotro.trunk.modules.intercept.SirDetailActivity
import com.ralvotro.trunk.modules.intercept.SirPreviewMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

class DetailTest : ScreenTest() {

    /** A leader opens a completed record from its number alone; the screen fills from the server. */
    @Test
    fun detailShowsTheServerRecordAndOpensItsPartsAndWarnRows() {
        signIn("13800000001")
        // Only the number and status 3 are passed; plate, address and the other fields arrive from
        // the server, hence the wait on the plate before any reading.
        val d = open<LeaderCompletedDetailActivity>("100000000004", 3)!!
        waitUntil { d.text(R.id.tv_plate_no) == "沪A95319" }
        assertEquals("违章详情", d.text(R.id.tv_normal))
        assertEquals("东城建国东路269号", d.text(R.id.tv_address))
        assertEquals("安运危化品运输公司", d.text(R.id.tv_company))
        // record_at is in seconds, so it is multiplied by 1000 for Date; the expected text then
        // joins the screen's separate day and hour views with a space.
        val at = Date(d.vm.vehicleDetail!!.record_at * 1000)
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").format(at), d.text(R.id.tv_time_day) + " " + d.text(R.id.tv_time_hour))
        assertEquals(listOf("非法时段", "非法闯禁"), texts(d.findViewById(R.id.flow_tag)))
        // The same plate's open violation 028 warns above this one (the current row).
        val rows = d.findViewById<RecyclerView>(R.id.rv_driving)
        assertEquals(listOf("西城虹桥路53号", "东城建国东路269号"), texts(rows))
        assertEquals(2, d.findViewById<RecyclerView>(R.id.rv_images).adapter!!.itemCount)
        assertEquals(2, d.findViewById<RecyclerView>(R.id.rv_record).adapter!!.itemCount)

        // The first warn row belongs to the other open record, so its tap opens the common
        // violation detail, recognised by that record's address once loaded.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val common = next<TotalViolationDetailActivity>()!!
        waitUntil { common.text(R.id.tv_address) == "西城虹桥路53号" }

        // Tapping the second image opens the pager at index 1 over both images, not at the start.
        d.findViewById<RecyclerView>(R.id.rv_images).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val pager = next<PhotoPagerActivity>()!!.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        assertEquals(2, pager.adapter!!.count)

        d.findViewById<View>(R.id.ll_player).performClick()
        val player = next<PlayerActivity>()!!
        waitUntil { player.vm.model != null }
        // The video path contains the record number, tying the player to this record.
        assertTrue(player.vm.model!!.url.endsWith("/video/100000000004/0.mp4"))
    }

    /** A trunk://peccancyVehicle/get link opens its record's screen; one whose status is no number is refused. */
    @Test
    fun aDeepLinkOpensItsRecordAndABadStatusIsRefused() {
        signIn("13800000001")
        // Router needs an activity in front to start the next screen from.
        front()
        // A status that is not a number makes openSchema return false, while status=3 starts the
        // completed screen read by next().
        assertFalse(Router.openSchema(Uri.parse("trunk://peccancyVehicle/get?peccancy_no=100000000004&status=done")))
        assertTrue(Router.openSchema(Uri.parse("trunk://peccancyVehicle/get?peccancy_no=100000000004&status=3")))
        val d = next<LeaderCompletedDetailActivity>()!!
        waitUntil { d.text(R.id.tv_plate_no) == "沪A95319" }
    }

    /** A sir's map preview opened without a record shows 暂无车辆轨迹 and leaves no progress up. */
    @Test
    fun aPreviewWithoutARecordShowsNoTrack() {
        signIn("13800000004")
        front()
        // With a null record the map must show the no-track frame and hide the progress frame.
        Router.openSirPreviewMapActivity(null)
        val m = next<SirPreviewMapActivity>()!!
        waitUntil { true }
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.fl_no_track).visibility)
        assertEquals(View.GONE, m.findViewById<View>(R.id.fl_progress).visibility)
    }

    /** Router.openViolationDetailActivity: the screen by user type and status (null = none). */
    @Test
    fun theScreenIsChosenByRoleAndStatus() {
        // Each list is indexed by status 0 to 4. A null entry means Router starts nothing for that
        // account and status, so nextStartedActivity is null too and the two nulls compare equal,
        // as for the first member account at status 0.
        val table = mapOf(
            "13800000004" to listOf(SirDetailActivity::class, SirDetailActivity::class, LeaderInterceptingActivity::class,
                LeaderCompletedDetailActivity::class, IgnoredDetailActivity::class),
            "13800000001" to listOf(LeaderUnAllocatedDetailActivity::class, LeaderNotInterceptDetailActivity::class,
                LeaderInterceptingActivity::class, LeaderCompletedDetailActivity::class, IgnoredDetailActivity::class),
            "13800000011" to listOf(null, MemberNotInterceptDetailActivity::class, MemberInterceptingActivity::class,
                MemberCompletedDetailActivity::class, IgnoredDetailActivity::class),
            "13800000021" to listOf(MemberNotInterceptDetailActivity::class, null, MemberInterceptingActivity::class,
                MemberCompletedDetailActivity::class, IgnoredDetailActivity::class))
        val started = shadowOf(RuntimeEnvironment.getApplication())
        for ((phone, screens) in table) {
            // Reset before each sign-in so every account in the table signs in from the NONE
            // state.
            DataCenter.status = AuthStatus.NONE.value
            signIn(phone)
            front()
            // The list position is used as the status, so the fourth entry is what status 3 must
            // open.
            screens.forEachIndexed { status, screen ->
                Router.openViolationDetailActivity(VehicleDetailModel().apply { peccancy_no = "1"; this.status = status })
                // The message names the account and status, so a failure points at the exact table
                // cell.
                assertEquals("$phone status $status", screen?.java?.name, started.nextStartedActivity?.component?.className)
            }
        }
    }
}
