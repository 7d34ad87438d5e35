package com.ralvotro.trunk.intercept

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.view.SelectPhotoLayout
import com.ralvotro.trunk.modules.home.common.RemarkActivity
import com.ralvotro.trunk.modules.intercept.MemberCompletedDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberInterceptingActivity
import com.ralvotro.trunk.modules.intercept.MemberNotInterceptDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberPreviewMapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class MemberInterceptTest : ScreenTest() {

    @Before
    fun memberSignsIn() {
        signIn("13800000011")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** 开始拦截 on an allocated record: it moves to 拦截中 and the intercepting screen opens. */
    @Test
    fun memberStartsAnInterception() {
        val d = open<MemberNotInterceptDetailActivity>("100000000011", 1)!!
        waitUntil { d.text(R.id.tv_plate_no) == "沪A82226" }
        d.findViewById<View>(R.id.bn_intercept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bn_ok).performClick()
        waitUntil { d.isFinishing }
        assertEquals(2, server.statusOf("100000000011"))
        val s = next<MemberInterceptingActivity>()!!
        assertEquals("正在拦截", s.text(R.id.tv_normal))
        assertEquals("沪A82226", s.text(R.id.tv_plate_no))
    }

    /** The same start from the member's preview map: map and detail close, the intercepting screen opens. */
    @Test
    fun memberStartsFromThePreviewMap() {
        val (d, m) = detailAndMap("100000000009", "沪A17747")
        assertEquals("地图预览", m.text(R.id.tv_normal))
        m.findViewById<View>(R.id.bn_leader_start_intercept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bn_ok).performClick()
        waitUntil { m.isFinishing && d.isFinishing }
        assertEquals(2, server.statusOf("100000000009"))
        assertEquals("沪A17747", next<MemberInterceptingActivity>()!!.text(R.id.tv_plate_no))
    }

    /** A start the server refuses keeps the detail and its preview map open, and opens no intercepting screen. */
    @Test
    fun aRefusedStartStaysOnTheScreen() {
        val (d, m) = detailAndMap("100000000027", "沪A16328")
        for ((screen, button) in listOf(d to R.id.bn_intercept, m to R.id.bn_leader_start_intercept)) {
            val toasts = ShadowToast.shownToastCount()
            screen.findViewById<View>(button).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.bn_ok).performClick()
            waitUntil { ShadowToast.shownToastCount() > toasts }
            assertEquals("违章记录不存在", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
            assertTrue(screen.findViewById<View>(button).isEnabled)
        }
        assertNull(next<MemberInterceptingActivity>())
        assertEquals(0, server.statusOf("100000000027"))
    }

    /** Photos that arrive before the tile row's first layout (as to a recreated screen) keep the camera tile last. */
    @Test
    fun photosBeforeTheFirstLayoutKeepTheCameraTileLast() {
        val tiles = SelectPhotoLayout(front())
        var asked = 0
        tiles.setOnSelectPhotoListener(object : SelectPhotoLayout.OnSelectPhotoClickListener {
            override fun onCameraSelect() { asked++ }
            override fun onPhotoDelete(view: ImageView, mData: List<String>, position: Int) {}
            override fun onPhotoClick(imageView: ImageView, mData: List<String>, index: Int) {}
        })
        // Eight photos fill the row (its default), before it is ever laid out.
        repeat(8) { tiles.addFile(picture("b$it.png")) }
        tiles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        tiles.layout(0, 0, 720, tiles.measuredHeight)
        assertEquals(View.GONE, tiles.getChildAt(8).visibility)
        tiles.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(View.VISIBLE, tiles.getChildAt(7).visibility)
        tiles.getChildAt(7).performClick()
        assertEquals(1, asked)
    }

    /** A photo picked (compressed, uploaded) and a remark, then 完成拦截: the record is intercepted with both. */
    @Test
    fun finishWithAPhotoAndARemark() {
        val s = open<MemberInterceptingActivity>("100000000012", 2)!!
        val done = s.findViewById<View>(R.id.bn_intercept)
        waitUntil { s.text(R.id.tv_plate_no) == "沪A21889" }
        // No route for this record: the trajectory's reply shows 暂无车辆轨迹.
        waitUntil { s.findViewById<View>(R.id.fl_no_track).visibility == View.VISIBLE }
        assertFalse(done.isEnabled)

        s.findViewById<View>(R.id.fl_edit).performClick()
        val remark = next<RemarkActivity>()!!
        remark.findViewById<EditText>(R.id.et_order_remark).setText("司机已配合检查")
        remark.findViewById<View>(R.id.tv_menu_completed).performClick()
        waitUntil { texts(s.findViewById(R.id.fl_mark)) == listOf("司机已配合检查") }
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.fl_mark).visibility)

        pick(s, picture("a.png"))
        waitUntil { done.isEnabled }
        val url = s.vm.list.single().url
        done.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bn_ok).performClick()
        waitUntil { s.isFinishing }
        assertEquals(3, server.statusOf("100000000012"))

        val c = open<MemberCompletedDetailActivity>("100000000012", 3)!!
        waitUntil { c.findViewById<RecyclerView>(R.id.rv_record).adapter!!.itemCount == 1 }
        assertEquals(url, c.vm.vehicleDetail!!.handle_images!![0].url)
        assertEquals("司机已配合检查", c.vm.vehicleDetail!!.handle_note)
    }

    /** Four photos at most: the camera tile goes at four and returns on a delete, which drops that photo's upload. */
    @Test
    fun atMostFourPhotosAndADeleteDropsItsOwnUpload() {
        val s = open<MemberInterceptingActivity>("100000000012", 2)!!
        val tiles = s.findViewById<ViewGroup>(R.id.selectPhotoLayout)
        waitUntil { tiles.childCount == 1 }
        val urls = (1..4).map { n ->
            pick(s, picture("p$n.png"))
            waitUntil { s.vm.list.size == n }
            s.vm.list[0].url
        }
        assertEquals(View.GONE, tiles.getChildAt(4).visibility)
        // Tiles are newest first, so the first photo is the fourth tile.
        tiles.getChildAt(3).findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(urls.drop(1).reversed(), s.vm.list.map { it.url })
        assertEquals(View.VISIBLE, tiles.getChildAt(3).visibility)
    }

    /** The member's detail of [no] once it shows [plate], and the preview map its 位置 icon opens. */
    private fun detailAndMap(no: String, plate: String): Pair<MemberNotInterceptDetailActivity, MemberPreviewMapActivity> {
        val d = open<MemberNotInterceptDetailActivity>(no, 1)!!
        waitUntil { d.text(R.id.tv_plate_no) == plate }
        d.findViewById<View>(R.id.iv_location).performClick()
        return d to next<MemberPreviewMapActivity>()!!
    }

    /** Taps the camera tile (always last) and answers the picker it opens with [file]. */
    private fun pick(s: MemberInterceptingActivity, file: File) {
        val tiles = s.findViewById<ViewGroup>(R.id.selectPhotoLayout)
        tiles.getChildAt(tiles.childCount - 1).performClick()
        val asked = shadowOf(s).nextStartedActivityForResult
        assertEquals(11, asked.requestCode)
        shadowOf(s).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
