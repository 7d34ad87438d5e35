/*
 * Shows statistics for one chosen day: a line chart of counts by date, a pie chart of counts per
 * area, and a paged list. The view model's timeL holds the chosen date string. Each non-null value
 * posted to it updates the date label and sends the three requests; the first value is the current
 * day at start, and later values come from the calendar. The list pages through vm.page and
 * vm.hasMore. The fragment's isLoading flag stops the two end-of-scroll listeners from asking for
 * another page before the pending reply arrives.
 */
package com.ralvotro.trunk.modules.account

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.isVisible
import com.ralvotro.trunk.base.extension.observe
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.functional.getDateTime
import com.ralvotro.trunk.base.functional.getTimeStamp
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.view.EmptyRecyclerView
import com.ralvotro.trunk.modules.account.adapter.CmyStaticsAdapter
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.account.model.AreaStatics
import com.ralvotro.trunk.modules.account.model.VehicleStatics
import com.ralvotro.trunk.modules.account.viewmodel.SirStaticsVM
import com.ralvotro.trunk.modules.common.PercentFormatter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.android.synthetic.main.fragment_sir_statics.view.*
import unnamed.s2px
import java.util.Random

/**
 * The date, page number and hasMore flag live in SirStaticsVM. The fragment keeps only the
 * in-flight flag and the list adapter.
 */
class SirStaticsFragment : BaseVMFragment<SirStaticsVM>(R.layout.fragment_sir_statics) {


    /**
     * Starts true so no load-more can fire before the first refreshList reply sets it to false.
     */
    var isLoading: Boolean = true
    /**
     * Its collection is replaced on refresh and appended to on load-more, so positions stay in
     * server page order.
     */
    val adapter: CmyStaticsAdapter = CmyStaticsAdapter()

    /**
     * The observer is the only place that starts a full reload. Posting a non-null date to timeL
     * writes it to the label and sends the vehicle, area and list requests for that date.
     */
    override fun createVM(): SirStaticsVM {
        return ViewModelProvider(this).get(SirStaticsVM::class.java).apply {
            observe(timeL) {
                if (it != null) {
                    requireView().findViewById<TextView>(R.id.tv_time).text = it
                    getVehicleStatics()
                    getAreaStatics()
                    refreshList()
                }
            }
        }
    }

    override fun initializeData() {

    }

    /**
     * Wires the adapter, the date picker and both load-more triggers, then posts today's date so
     * the observer runs the first load.
     */
    override fun initializeView() {
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_empty).adapter = adapter
        adapter.itemClickListener = { item, position ->

        }

        // Tapping the date card toggles the picker card between visible and invisible.
        requireView().findViewById<CardView>(R.id.card_time).setOnClickListener {
            val isVisible = requireView().findViewById<CardView>(R.id.card_time_picker).isVisible()
            if (isVisible) {
                requireView().findViewById<CardView>(R.id.card_time_picker).invisible()
            } else {
                requireView().findViewById<CardView>(R.id.card_time_picker).visible()
            }
        }
        vm.timeL.value = (System.currentTimeMillis() / 1000).getDateTime()


        // Preselects today so the calendar matches the date just posted to timeL.
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setSelectedDate(CalendarDay.today())
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .setOnDateChangedListener { widget, date, selected ->
                requireView().findViewById<CardView>(R.id.card_time_picker).invisible()
                // Picking a day hides the picker and posts that day in seconds. This replaces the
                // list and both charts through the observer.
                vm.timeL.value = date.calendar.time.time.div(1000).getDateTime()
            }

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_empty).layoutManager = linearLayoutManager
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_empty).setHasFixedSize(false)

        // Fires when the scroll view reaches its end. That happens when scrollY equals the child's
        // height minus the viewport height; for example, a 2400 px child in a 1600 px view ends at
        // scrollY 800.
        requireView().findViewById<NestedScrollView>(R.id.nestedView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val view: View = v.getChildAt(0)
            val diff: Int = view.measuredHeight - v.measuredHeight
            // isLoading is set before loadMoreList is called. A second trigger is therefore
            // ignored until the reply clears it, and nothing is requested once hasMore is false.
            if (scrollY == diff) {
                if (isLoading)
                    return@OnScrollChangeListener
                if (!vm.hasMore)
                    return@OnScrollChangeListener
                isLoading = true
                loadMoreList()
            }
        })
        // Second load-more trigger, gated the same way. It fires when the last adapter item is
        // fully visible after a scroll state change.
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_empty).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With an empty list both sides are -1, because RecyclerView reports NO_POSITION.
                // The check then passes, and only isLoading and hasMore decide whether a page is
                // requested.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.collection.size - 1) {
                    if (isLoading) {
                        return
                    }
                    if (!vm.hasMore) {
                        return
                    }
                    isLoading = true
                    loadMoreList()
                }
            }
        })
    }

    /**
     * Returns before showing progress when no date is set. hideProgress runs whether the reply
     * failed or not, and only a non-null list reaches the line chart.
     */
    fun getVehicleStatics() {
        val dateTime = vm.timeL.value ?: return
        val req = AccountApi.GetVehicleStaticsReq().apply {
            date = dateTime
        }
        showProgress()
        vm.getVehicleStatics(req) { res, err ->
            if (err != null)
                activity?.handleFailure(err)
            res?.run {
                list?.run {
                    setupLineChartData(this)
                }
            }
            hideProgress()
        }
    }


    /**
     * Same flow as getVehicleStatics, but the reply's list feeds the pie chart.
     */
    fun getAreaStatics() {
        val dateTime = vm.timeL.value ?: return
        val req = AccountApi.GetAreaStaticsReq().apply {
            date = dateTime
        }
        showProgress()
        vm.getAreaStatics(req) { res, err ->
            if (err != null)
                activity?.handleFailure(err)
            res?.run {
                list?.run {
                    setUpPieChartData(this)
                }
            }
            hideProgress()
        }
    }

    /**
     * Starts the list over at page 1 for the current date and replaces the whole collection, so no
     * rows from an earlier date remain.
     */
    fun refreshList() {
        val dateTime = vm.timeL.value ?: return
        val req = AccountApi.GetCmyStaticsReq().apply {
            date = dateTime
            page_num = 1
        }
        vm.page = 1
        showProgress()
        vm.getCmyStatics(req) { res, err ->
            if (err != null) {
                activity?.handleFailure(err)
            }
            res?.run {
                list?.run {
                    adapter.collection = this
                    adapter.notifyDataSetChanged()
                }
            }
            hideProgress()
            // A failed or empty reply leaves res null, so hasMore becomes false and no further
            // page is requested. Clearing isLoading reopens the load-more gate.
            vm.hasMore = res?.has_more ?: false
            isLoading = false
        }
    }


    /**
     * Asks for the page after vm.page. The page count only moves when a list arrives, so a failed
     * page is asked for again on the next trigger.
     */
    fun loadMoreList() {
        val dateTime = vm.timeL.value ?: return
        val req = AccountApi.GetCmyStaticsReq().apply {
            date = dateTime
            page_num = vm.page + 1
        }
        vm.getCmyStatics(req) { res, err ->
            // A reply for a date that another date has since replaced is dropped: that date's
            // refresh starts the list and the page count again.
            if (dateTime != vm.timeL.value) return@getCmyStatics
            if (err != null) {
                activity?.handleFailure(err)
                // After an error hasMore is false, so scrolling stops requesting pages until the
                // next refresh.
                vm.hasMore = false
            }
            res?.run {
                list?.run {
                    adapter.collection.addAll(this)
                    // Inserts only the new rows. For example, with 10 rows already shown and 10
                    // returned, the size becomes 20 and rows 10 to 19 are announced; the page then
                    // goes from 1 to 2.
                    adapter.notifyItemRangeInserted(adapter.collection.size - this.size, this.size)
                    vm.page++
                    vm.hasMore = res.has_more
                }
            }

            isLoading = false
        }
    }


    /**
     * An empty list clears the chart and shows "0" in the accent color at a larger text size. A
     * list whose counts are all zero passes this check and draws an empty chart with a total of 0.
     */
    private fun setUpPieChartData(list: ArrayList<AreaStatics>) {
        if (list.isEmpty()) {
            requireView().pie_chart.clear()
            requireView().pie_chart.setNoDataText("0")
            val paintText = requireView().pie_chart.getPaint(Chart.PAINT_INFO)
            requireView().pie_chart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
            paintText.textSize = 49F.s2px
            return
        }
        val dataSeting = ArrayList<PieEntry>()
        var totals = 0
        val colors = arrayListOf<Int>()
        for (statics in list) {
            // Areas with no count get neither a slice nor a color, so entries and colors stay
            // paired one to one.
            if (statics.peccancy_count == 0) continue
            totals += statics.peccancy_count
            val str = "${statics.area_name}：${statics.peccancy_count}辆"
            dataSeting.add(PieEntry(statics.peccancy_count.toFloat(), str))
            // Each slice gets a new random color on every redraw, so colors are not tied to areas.
            val color = Color.parseColor(getRandColor())
            colors.add(color)
        }

        val dataSet = PieDataSet(dataSeting, "")
        // 设置不同的颜色
        dataSet.colors = colors
        val data = PieData(dataSet)
        requireView().pie_chart.data = data
        // The center text shows the sum of the drawn counts.
        requireView().pie_chart.centerText = "违章总数\n${totals}辆"
        requireView().pie_chart.setCenterTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
        requireView().pie_chart.isDrawHoleEnabled = true
        requireView().pie_chart.legend.isEnabled = true
        requireView().pie_chart.description.isEnabled = false
        // Slices show their share of the total instead of the raw count; for example, counts 3 and
        // 1 show as 75% and 25%. Entry labels are not drawn on slices, so the area text appears
        // only in the legend.
        requireView().pie_chart.setUsePercentValues(true)
        requireView().pie_chart.setDrawEntryLabels(false)

        val legend = requireView().pie_chart.legend
        legend.orientation = Legend.LegendOrientation.VERTICAL //图例的方向
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueFormatter = PercentFormatter(requireView().pie_chart)

        dataSet.valueTextSize = 14f
        dataSet.valueTextColor = ContextCompat.getColor(activity, R.color.colorAccent)

        dataSet.valueLineColor = ContextCompat.getColor(activity, R.color.colorAccent)
        dataSet.valueLinePart1Length = 0.3f //比例线长度
        dataSet.valueLinePart2Length = 0.4f //弯折处长度
        dataSet.sliceSpace = 7f
        requireView().pie_chart.invalidate()      // 将图表重绘以显示设置的属性和数据

    }

    /**
     * Builds a "#RRGGBB" string from three random bytes. A single hex digit is zero-padded; for
     * example, channel 10 becomes "A" and then "0A". A fresh Random is made on each call.
     */
    fun getRandColor(): String {
        val R: String
        val G: String
        val B: String
        val random = Random()
        R = Integer.toHexString(random.nextInt(256)).toUpperCase()
        G = Integer.toHexString(random.nextInt(256)).toUpperCase()
        B = Integer.toHexString(random.nextInt(256)).toUpperCase()

        val R2 = if (R.length == 1) "0$R" else R
        val G2 = if (G.length == 1) "0$G" else G
        val B2 = if (B.length == 1) "0$B" else B

        return "#$R2$G2$B2"
    }


    /**
     * An empty list clears the chart and shows "0", as in the pie chart. Otherwise the points are
     * plotted from the reversed list, so the last item of the reply sits at x = 0.
     */
    private fun setupLineChartData(list: ArrayList<VehicleStatics>) {
        val mLineChart = requireView().line_chart
        mLineChart.extraBottomOffset = 10f
        if (list.isEmpty()) {
            requireView().line_chart.clear()
            requireView().line_chart.setNoDataText("0")
            val paintText = requireView().line_chart.getPaint(Chart.PAINT_INFO)
            paintText.textSize = 49F.s2px
            requireView().line_chart.setNoDataTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
            return
        }
        val setting = ArrayList<Entry>()
        val listR = list.reversed()
        listR.forEachIndexed { index, statics ->
            // a missing count aborts the whole chart setup
            val peccancyCount = statics.peccancy_count ?: return
            setting.add(Entry(index.toFloat(), peccancyCount.toFloat()))
        }
        // create a dataset and give it a type
        val set1 = LineDataSet(setting, "运量趋势")
        set1.color = ContextCompat.getColor(activity, R.color.colorAccent)
        set1.setCircleColor(ContextCompat.getColor(activity, R.color.colorAccent))
        set1.lineWidth = 1.5f
        set1.circleRadius = 3f
        set1.setDrawCircleHole(false)
        set1.valueTextSize = 14f
        set1.valueTextColor = ContextCompat.getColor(activity, R.color.colorAccent)
        set1.setDrawFilled(false)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        val xAis = requireView().line_chart.xAxis
        xAis.textColor = Color.BLACK
        xAis.textSize = 12f //设置字体
        xAis.isEnabled = true

        xAis.gridLineWidth = 0f
        xAis.setLabelCount(7, false)
        xAis.setDrawAxisLine(true)
        xAis.setDrawGridLines(true) //绘制网格线
        xAis.setDrawLabels(true)
        //设置x轴和线条比对齐的方法
        xAis.granularity = 1.0f

        //设置网格线宽度
        xAis.gridLineWidth = 0.5f
        xAis.gridColor = Color.parseColor("#9E9E9E")

        xAis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Maps an x value back through the reversed list to its date. The "yyyy-MM-dd"
                // string is parsed to milliseconds, cut to seconds and printed as "MM-dd". Values
                // outside the point range get an empty label.
                val index = value.toInt()

                return if (index < list.size && index >= 0) {
                    listR[index].date!!.getTimeStamp("yyyy-MM-dd").div(1000).getDateTime("MM-dd")
                } else {
                    ""
                }
            }

        }

        // The chart data is set after the axis setup, and invalidate then redraws with both.
        requireView().line_chart.data = data
        requireView().line_chart.description.isEnabled = false
        requireView().line_chart.legend.isEnabled = false //图例设置
        requireView().line_chart.setPinchZoom(true) //能否缩放
        //用虚线表示网格线 参数为(线长，多少个像素作为一个点 a />= 0.0),通过间隔数，绘制连续的点
        requireView().line_chart.xAxis.enableGridDashedLine(5f, 5f, 0f)
        requireView().line_chart.axisRight.enableGridDashedLine(5f, 5f, 0f)
        requireView().line_chart.axisLeft.enableGridDashedLine(5f, 5f, 0f)
        requireView().line_chart.xAxis.setLabelCount(list.size - 1)
        requireView().line_chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        requireView().line_chart.invalidate() // refresh


    }
}
