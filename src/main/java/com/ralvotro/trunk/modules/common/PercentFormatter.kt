package com.ralvotro.trunk.modules.common

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * Pie slice values as percent with one decimal, e.g. 12.5 gives "12.5 %"; while the chart does
 * not use percent values, the plain number.
 */
class PercentFormatter(private val pieChart: PieChart?) : ValueFormatter() {
    private val format = DecimalFormat("###,###,##0.0")

    override fun getFormattedValue(value: Float): String {
        return format.format(value.toDouble()) + " %"
    }

    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        return if (pieChart != null && pieChart.isUsePercentValuesEnabled) {
            getFormattedValue(value)
        } else {
            format.format(value.toDouble())
        }
    }
}
