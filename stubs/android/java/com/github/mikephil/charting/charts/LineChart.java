// Stand-in for MPAndroidChart 3.1.0's LineChart: draws each data set as straight lines through its
// points (no fill under them, which the app turns off), with point circles and values, over the x axis (grid lines and labels from its
// formatter's getAxisLabel, at the top or bottom) and the left/right y axes. Pinch zoom is kept as
// a setting only: the stand-in does not zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    /**
     * Without a formatter, numbers show at most one decimal (3.0 as 3); the library's default
     * value formatter always shows one, and its axis formatter fits its decimals to the label
     * step.
     */
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("#.#");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected int legendCount(LineData data) {
        return data.getDataSets().size();
    }

    @Override
    protected String legendLabel(LineData data, int index) {
        return data.getDataSets().get(index).getLabel();
    }

    @Override
    protected int legendColor(LineData data, int index) {
        return data.getDataSets().get(index).getColor();
    }

    @Override
    protected void drawData(Canvas canvas, LineData data, RectF area) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // A lone x value spans x to x + 1, which puts its points on the left edge; the library
        // widens a zero range by 1 on each side.
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        // 10 % room above and below the data, as the library's axis spacing.
        float yRange = yMax > yMin ? yMax - yMin : Math.max(Math.abs(yMax), 1f);
        yMin -= yRange * 0.1f;
        yMax += yRange * 0.1f;

        // Labels run evenly over the padded range: data 0 to 10, padded to -1 to 11, gives -1,
        // 1.4, 3.8, 6.2, 8.6 and 11 for six labels; the library rounds the step and starts at a
        // multiple of it.
        List<Float> yValues = spread(yMin, yMax, axisLeft.getLabelCount());
        float leftWidth = labelWidth(axisLeft, yValues);
        // The right axis reuses these values and ignores its own label count; the library computes
        // each axis from its own count.
        float rightWidth = labelWidth(axisRight, yValues);
        axisPaint.setTextSize(xAxis.getTextSize() * density);
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? axisPaint.getFontSpacing() : 0;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float pad = 8 * density;
        RectF plot = new RectF(area.left + leftWidth + pad, area.top + pad + (xTop ? xLabelHeight : 0),
                area.right - rightWidth - pad, area.bottom - pad - (xTop ? 0 : xLabelHeight));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        drawYAxis(canvas, axisLeft, yValues, yMin, yMax, plot, plot.left - pad / 2f, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, yValues, yMin, yMax, plot, plot.right + pad / 2f, Paint.Align.LEFT);
        drawXAxis(canvas, xMin, xMax, plot, xTop);

        for (ILineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, xMin, xMax, yMin, yMax, plot);
        }
    }

    private static List<Float> spread(float min, float max, int count) {
        List<Float> values = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            values.add(min + k * (max - min) / (count - 1));
        }
        return values;
    }

    private float labelWidth(YAxis axis, List<Float> values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        axisPaint.setTextSize(axis.getTextSize() * density);
        float width = 0;
        for (float v : values) {
            width = Math.max(width, axisPaint.measureText(formatter(axis).getAxisLabel(v, axis)));
        }
        return width;
    }

    private static ValueFormatter formatter(AxisBase axis) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
    }

    private void setUpGrid(AxisBase axis) {
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(axis.getGridColor());
        gridPaint.setStrokeWidth(axis.getGridLineWidth() * density);
        gridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, float min, float max, RectF plot,
                           float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        axisPaint.setTextSize(axis.getTextSize() * density);
        axisPaint.setColor(axis.getTextColor());
        axisPaint.setTextAlign(align);
        float baseline = -(axisPaint.descent() + axisPaint.ascent()) / 2f;
        for (float v : values) {
            float y = plot.bottom - (v - min) / (max - min) * plot.height();
            if (axis.isDrawGridLinesEnabled()) {
                setUpGrid(axis);
                Path grid = new Path();
                grid.moveTo(plot.left, y);
                grid.lineTo(plot.right, y);
                canvas.drawPath(grid, gridPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(formatter(axis).getAxisLabel(v, axis), labelX, y + baseline, axisPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            setUpGrid(axis);
            gridPaint.setPathEffect(null);
            float x = align == Paint.Align.RIGHT ? plot.left : plot.right;
            canvas.drawLine(x, plot.top, x, plot.bottom, gridPaint);
        }
    }

    /** Labels every granularity step (widened so about labelCount fit). */
    private List<Float> xPositions(float min, float max) {
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float step = (float) Math.ceil((max - min) / xAxis.getLabelCount() / granularity) * granularity;
        step = Math.max(step, granularity);
        List<Float> values = new ArrayList<>();
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step * 1e-3f; v += step) {
            values.add(v);
        }
        return values;
    }

    private void drawXAxis(Canvas canvas, float min, float max, RectF plot, boolean top) {
        if (!xAxis.isEnabled()) {
            return;
        }
        axisPaint.setTextSize(xAxis.getTextSize() * density);
        axisPaint.setColor(xAxis.getTextColor());
        axisPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = top ? plot.top - axisPaint.descent() : plot.bottom - axisPaint.ascent();
        for (float v : xPositions(min, max)) {
            float x = plot.left + (v - min) / (max - min) * plot.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                setUpGrid(xAxis);
                Path grid = new Path();
                grid.moveTo(x, plot.top);
                grid.lineTo(x, plot.bottom);
                canvas.drawPath(grid, gridPaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(formatter(xAxis).getAxisLabel(v, xAxis), x, labelY, axisPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            setUpGrid(xAxis);
            gridPaint.setPathEffect(null);
            float y = top ? plot.top : plot.bottom;
            canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, float xMin, float xMax, float yMin, float yMax, RectF plot) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = plot.left + (e.getX() - xMin) / (xMax - xMin) * plot.width();
            ys[i] = plot.bottom - (e.getY() - yMin) / (yMax - yMin) * plot.height();
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, linePaint);

        linePaint.setStyle(Paint.Style.FILL);
        float radius = set.getCircleRadius() * density;
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
        valuePaint.setTextSize(set.getValueTextSize() * density);
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // Circles and values are drawn for every entry; the library draws no values once the data
        // holds 100 or more entries, its default limit.
        for (int i = 0; i < count; i++) {
            linePaint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, linePaint);
            if (set.isDrawCircleHoleEnabled()) {
                linePaint.setColor(0xFFFFFFFF);
                canvas.drawCircle(xs[i], ys[i], radius / 2f, linePaint);
            }
            canvas.drawText(formatter.getFormattedValue(set.getEntryForIndex(i).getY()), xs[i],
                    ys[i] - radius - valuePaint.descent(), valuePaint);
        }
    }
}
