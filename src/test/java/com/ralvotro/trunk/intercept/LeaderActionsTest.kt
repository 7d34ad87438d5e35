/*
 * Exercises a leader's actions on violation records. These are ignoring one record from two open
 * screens, allocating a record from its unallocated detail, and the preview map's route and member
 * marker. Each flow taps the screen's buttons and dialog, waits for the server's answer, then
 * checks the record's status through server.statusOf together with the toast, broadcast or map
 * overlays left behind.
 */
package com.ralvotro.trunk.intercept

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.PolylineOptions
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.view.Map
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.home.leader.LeaderAllocationActivity
import com.ralvotro.trunk.modules.intercept.IgnoredDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderAllocatedPreviewMapActivity
import com.ralvotro.trunk.modules.intercept.LeaderNotInterceptDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderUnAllocatedDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LeaderActionsTest : ScreenTest() {

    /** A typed reason ignores the record; a second screen still showing it ignores too (20003) and closes as done. */
    @Test
    fun ignoreMovesTheRecordToIgnoredAndASecondIgnoreCountsAsDone() {
        signIn("13800000001")
        // Two screens on one record let the test ignore it from the first, then try again from the
        // second, which still shows the record as unignored.
        val first = open<LeaderUnAllocatedDetailActivity>("100000000028", 0)!!
        val second = open<LeaderUnAllocatedDetailActivity>("100000000028", 0)!!
        waitUntil { first.text(R.id.tv_plate_no) == "沪A95319" && second.text(R.id.tv_plate_no) == "沪A95319" }

        first.findViewById<View>(R.id.bn_cancel).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The free-text reason with an empty field must be refused with a toast before any request
        // is sent.
        sheet.findViewById<View>(R.id.cl_other).performClick()
        sheet.findViewById<View>(R.id.bn_Sure).performClick()
        assertEquals("忽略原因不能为空", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_reject).setText("司机已补办通行证")
        sheet.findViewById<View>(R.id.bn_Sure).performClick()
        // Once a reason is typed, the first screen closes, the record's status becomes 4 and the
        // ignore broadcast is sent.
        waitUntil { first.isFinishing }
        assertEquals(4, server.statusOf("100000000028"))
        assertEquals("已忽略", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == BroadcastName.IGNORED.value })

        second.findViewById<View>(R.id.bn_cancel).performClick()
        ShadowDialog.getLatestDialog().run {
            // The second screen picks a listed reason; the server's already-ignored answer still
            // closes it, with its own toast.
            findViewById<View>(R.id.cl_second).performClick()
            findViewById<View>(R.id.bn_Sure).performClick()
        }
        waitUntil { second.isFinishing }
        assertEquals("该违章已忽略", ShadowToast.getTextOfLatestToast())

        val ignored = open<IgnoredDetailActivity>("100000000028", 4)!!
        waitUntil { ignored.text(R.id.tv_plate_no) == "沪A95319" }
        // The ignored screen shows the typed reason, so the reason picked on the second screen did
        // not replace it.
        assertEquals("司机已补办通行证", ignored.db.tvReason.text.toString())
    }

    /** 分配 opens the allocation screen with the record; once allocated there, the detail closes. */
    @Test
    fun allocateFromTheUnallocatedDetail() {
        signIn("13800000001")
        val d = open<LeaderUnAllocatedDetailActivity>("100000000031", 0)!!
        waitUntil { d.text(R.id.tv_plate_no) == "沪A52445" }
        d.findViewById<View>(R.id.bn_allocate).performClick()
        val a = next<LeaderAllocationActivity>()!!
        // The allocation screen carries the record handed over from the detail, checked by its
        // number.
        assertEquals("100000000031", a.vm.detail!!.peccancy_no)
        val staff = a.findViewById<RecyclerView>(R.id.rv_allocation)
        waitUntil { staff.findViewHolderForAdapterPosition(0) != null }
        // Picking the first staff row and confirming allocates, which closes the detail and moves
        // the status from 0 to 1.
        staff.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        a.findViewById<View>(R.id.bn_intercept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bn_ok).performClick()
        waitUntil { d.isFinishing }
        assertEquals(1, server.statusOf("100000000031"))
    }

    /** The map of an allocated record: the route as start marker + joined lines + end marker, and the member's place. */
    @Test
    fun previewMapShowsTheTrajectoryAndTheMembersLiveLocation() {
        signIn("13800000001")
        val d = open<LeaderNotInterceptDetailActivity>("100000000011", 1)!!
        waitUntil { d.text(R.id.tv_plate_no) == "沪A82226" }
        d.findViewById<View>(R.id.iv_location).performClick()
        val m = next<LeaderAllocatedPreviewMapActivity>()!!
        assertEquals("地图预览", m.text(R.id.tv_normal))
        val map = m.findViewById<Map>(R.id.map)
        // Lambdas, so each call rereads the overlays, which change as the member's location is
        // polled.
        val overlays = { map.map!!.overlays.map { it.options } }
        val markers = { overlays().filterIsInstance<MarkerOptions>().map { it.position.latitude to it.position.longitude } }
        // 李队员's last saved place (seed), polled every 3 s.
        waitUntil { (31.2312 to 121.4751) in markers() && overlays().filterIsInstance<PolylineOptions>().size == 4 }
        // Each polyline holds two points; for the four lines, i runs from 1 to 3, checking each
        // line starts where the previous one ends, so together they form one path.
        val lines = overlays().filterIsInstance<PolylineOptions>().map { it.points }
        for (i in 1 until lines.size) assertEquals(lines[i - 1][1], lines[i][0])
        // The path's first and last points must each carry a marker.
        val start = lines.first()[0]
        val end = lines.last()[1]
        assertTrue(markers().containsAll(listOf(start.latitude to start.longitude, end.latitude to end.longitude)))
        // A non-zero size shows the map view was actually laid out.
        assertTrue(map.width > 0 && map.height > 0)
    }
}
