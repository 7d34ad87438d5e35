/*
 * Checks two pages opened from the home screen against the stub server. One is
 * SirCompletedActivity's statistics: trend line, per-area pie, company ranking and day picker. The
 * other is UserLocationsActivity's map markers. The statistics test reseeds so the seed records
 * fall outside the last week, adds ten of today's violations through the server, and checks each
 * part against those counts. The locations test reads marker positions from the map overlays and
 * their labels from TextViews caught by an inflater factory installed before setup.
 */
package com.ralvotro.trunk.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MarkerOptions
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.tabs.TabLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.ralvotro.trunk.R
import com.ralvotro.trunk.ServerTest
import com.ralvotro.trunk.base.view.Map
import com.ralvotro.trunk.modules.account.SirCompletedActivity
import com.ralvotro.trunk.modules.account.UserLocationsActivity
import com.ralvotro.trunk.modules.home.common.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

class SirTest : ServerTest() {

    /**
     * The view followed by all its descendants, depth first with each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()

    /**
     * Calls the day view's getDate by reflection and adds 1 to CalendarDay's month before
     * LocalDate.of.
     */
    private fun dayOf(dayView: View) = (dayView.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(dayView) as CalendarDay)
        .let { LocalDate.of(it.year, it.month + 1, it.day) }

    @Test
    fun statisticsAreDrawnFromTheServersCounts() {
        // The seed's records are moved out of the last week; today's come from the cameras below.
        reseed { pageSize(2)(it).replace(Regex("\"ago_min\": (\\d+)")) { m -> "\"ago_min\": ${m.groupValues[1].toInt() + 20000}" } }
        signIn("13800000004")
        // The day the cameras' records below are stamped with (the server reads the same clock).
        val today = LocalDate.now()
        // Ten violations in all: area A01 gets 4 + 1 = 5, A02 gets 3 and A03 gets 2, which are the
        // pie's slices below.
        for ((plate, area, n) in listOf(Triple("沪A17602", "A01", 4), Triple("沪A16328", "A02", 3), Triple("沪A19494", "A03", 2), Triple("沪A38140", "A01", 1)))
            repeat(n) { server.addViolation(plate, area) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.fl_completed).performClick()
        assertEquals(SirCompletedActivity::class.java.name, started())
        val sir = Robolectric.buildActivity(SirCompletedActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Tab 1 holds the statistics.
        sir.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val ranking = { sir.findViewById<RecyclerView>(R.id.rv_empty) }
        val line = { sir.findViewById<LineChart>(R.id.line_chart) }
        val pie = { sir.findViewById<PieChart>(R.id.pie_chart) }
        // With page size 2, only two ranking rows load at first.
        waitUntil { ranking() != null && rows(ranking()) == 2 && line().data != null && pie().data != null }
        assertEquals(today.toString(), sir.findViewById<TextView>(R.id.tv_time).text)

        val set = line().data.dataSets[0]
        assertEquals("运量趋势", set.label)
        // Seven days ending today, and only today's point carries the 10 new violations.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 10f), (0 until set.entryCount).map { set.getEntryForIndex(it).y })
        // The label at index 6 is today's date without its year, in MM-dd form.
        assertEquals(today.toString().substring(5), line().xAxis.valueFormatter.getAxisLabel(6f, line().xAxis))

        val slices = pie().data.dataSet
        val entries = (0 until slices.entryCount).map { slices.getEntryForIndex(it) }
        assertEquals(listOf("东城片区：5辆", "西城片区：3辆", "南港片区：2辆"), entries.map { it.label })
        // Each slice is turned into its share in percent before formatting, e.g. 5 / 10 * 100 = 50
        // gives "50.0 %".
        assertEquals(listOf("50.0 %", "30.0 %", "20.0 %"), entries.map { slices.valueFormatter.getPieLabel(it.value / 10 * 100, it) })
        assertEquals("违章总数\n10辆", pie().centerText.toString())

        val nested = sir.findViewById<NestedScrollView>(R.id.nestedView)
        // A frame first gives the views their measured heights, so the scroll below reaches the
        // real bottom.
        frame()
        nested.scrollTo(0, nested.getChildAt(0).measuredHeight - nested.measuredHeight)
        // Reaching the bottom of the outer scroll view loads the ranking's second page.
        waitUntil { rows(ranking()) == 4 }
        frame()
        assertEquals(listOf("1", "顺达渣土运输有限公司", "4辆", "2", "恒通建材物流有限公司", "3辆", "3", "宏远工程车队", "2辆",
            "4", "安运危化品运输公司", "1辆"), texts(ranking()))
        // The first three ranks each have their own row layout, and every rank after that uses
        // item_cmy_other.
        assertEquals(listOf(R.layout.item_cmy_first, R.layout.item_cmy_second, R.layout.item_cmy_third, R.layout.item_cmy_other),
            (0 until 4).map { ranking().adapter!!.getItemViewType(it) })

        // A day picked in the calendar reloads the three parts for that day.
        sir.findViewById<View>(R.id.card_time).performClick()
        // Lets the opened picker lay out its day views before they are searched.
        frame()
        val yesterday = today.minusDays(1)
        // The shown day view whose date is yesterday.
        all(sir.findViewById(R.id.calendarView)).first { it.javaClass.simpleName == "DayView" && it.isShown && dayOf(it) == yesterday }.performClick()
        // Waits until the line chart labels its last point with yesterday.
        waitUntil { line().xAxis.valueFormatter.getAxisLabel(6f, line().xAxis) == yesterday.toString().substring(5) }
        // The seed records now lie two weeks back and the new violations are today's, so all seven
        // days up to yesterday count zero.
        assertEquals(List(7) { 0f }, (0 until 7).map { line().data.dataSets[0].getEntryForIndex(it).y })
        assertEquals(yesterday.toString(), sir.findViewById<TextView>(R.id.tv_time).text)
        // Picking a day also closes the picker card.
        assertNotEquals(View.VISIBLE, sir.findViewById<View>(R.id.card_time_picker).visibility)
    }

    @Test
    fun userLocationsAreMarkersWithTheUsersNames() {
        signIn("13800000001")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.fl_location).performClick()
        assertEquals(UserLocationsActivity::class.java.name, started())
        val controller = Robolectric.buildActivity(UserLocationsActivity::class.java, shadowOf(home).nextStartedActivity)
        // Keeps the text views the screen inflates (the markers' among them), to read what each marker shows.
        val textViews = ArrayList<TextView>()
        // Set before setup so it sees every inflation; returning null for other tags leaves them
        // to the default inflater.
        controller.get().layoutInflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                if (name == "TextView") TextView(context, attrs).also { textViews += it } else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
        }
        val screen = controller.setup().get()
        val overlays = { screen.findViewById<Map>(R.id.map).map!!.overlays }
        // Four markers, one for each user with a location.
        waitUntil { overlays().size == 4 }
        assertEquals("人员总揽", screen.findViewById<TextView>(R.id.tv_normal).text)
        // Marker positions in the order the markers were added.
        assertEquals(listOf(31.2312 to 121.4751, 31.228 to 121.4702, 31.2201 to 121.4033, 31.233 to 121.476),
            overlays().map { (it.options as MarkerOptions).position.let { p -> p.latitude to p.longitude } })
        // Each marker's label joins the user's name and the elapsed time with two spaces.
        assertEquals(listOf("李队员  3分钟前", "张队员  12分钟前", "陈队员  7分钟前", "孙驻点  30分钟前"),
            textViews.filter { it.id == R.id.tv_main_content }.map { it.text.toString() })
    }
}
