// Stand-in for MPAndroidChart 3.1.0's PieChart: draws one slice per entry (a ring when the hole is
// on), each value (as a percentage of the total with percent values on) through the data set's
// formatter's getPieLabel, inside its slice or outside with a line to it, and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieChart extends Chart<PieData> {
    private static final float HOLE_RATIO = 0.5f;

    private CharSequence centerText = "";
    private boolean drawHole = true;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(12 * density);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected int legendCount(PieData data) {
        return data.getDataSet() == null ? 0 : data.getDataSet().getEntryCount();
    }

    @Override
    protected String legendLabel(PieData data, int index) {
        return data.getDataSet().getEntryForIndex(index).getLabel();
    }

    @Override
    protected int legendColor(PieData data, int index) {
        return data.getDataSet().getColor(index);
    }

    @Override
    protected void drawData(Canvas canvas, PieData data, RectF area) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return;
        }
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.max(0f, set.getEntryForIndex(i).getValue());
        }
        valuePaint.setTextSize(set.getValueTextSize() * density);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float part1 = outside ? set.getValueLinePart1Length() : 0f;
        float part2 = outside ? set.getValueLinePart2Length() : 0f;
        float radius = Math.min(area.width() / 2f / (1 + part1 + part2), area.height() / 2f / (1 + part1))
                - (outside ? valuePaint.getTextSize() : 0f);
        if (total <= 0 || radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        // The hole is left empty by stroking a ring from half the radius outward; the library
        // fills whole slices, then paints a white hole and a translucent ring to 55 % over them.
        float ringRadius = drawHole ? radius * (1 + HOLE_RATIO) / 2f : radius;
        RectF oval = new RectF(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        slicePaint.setStyle(drawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        slicePaint.setStrokeWidth(radius * (1 - HOLE_RATIO));
        float spaceDegrees = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        ValueFormatter formatter = set.getValueFormatter();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float value = Math.max(0f, entry.getValue());
            float sweep = value / total * 360f;
            if (sweep > spaceDegrees) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + spaceDegrees / 2f, sweep - spaceDegrees, !drawHole, slicePaint);
            }
            String text = formatter.getPieLabel(usePercentValues ? value / total * 100f : value, entry);
            // Label and value share one line and one paint here; the library draws the entry label
            // on its own line below the value, in its entry-label paint, white by default.
            if (drawEntryLabels && entry.getLabel() != null) {
                text = entry.getLabel() + " " + text;
            }
            drawValue(canvas, set, text, Math.toRadians(angle + sweep / 2f), cx, cy, radius, outside);
            angle += sweep;
        }
        if (centerText.length() > 0) {
            // Lines break only at newlines; the library wraps the centre text to fit inside the
            // hole.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = centerTextPaint.getFontSpacing();
            float y = cy - lineHeight * lines.length / 2f - centerTextPaint.ascent();
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawValue(Canvas canvas, PieDataSet set, String text, double mid, float cx, float cy,
                           float radius, boolean outside) {
        float cos = (float) Math.cos(mid);
        float sin = (float) Math.sin(mid);
        valuePaint.setColor(set.getValueTextColor());
        float baseline = -(valuePaint.descent() + valuePaint.ascent()) / 2f;
        if (!outside) {
            float r = drawHole ? radius * (1 + HOLE_RATIO) / 2f : radius * 0.6f;
            valuePaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, cx + r * cos, cy + r * sin + baseline, valuePaint);
            return;
        }
        float x0 = cx + radius * cos;
        float y0 = cy + radius * sin;
        float x1 = cx + radius * (1 + set.getValueLinePart1Length()) * cos;
        float y1 = cy + radius * (1 + set.getValueLinePart1Length()) * sin;
        float direction = cos >= 0 ? 1f : -1f;
        float x2 = x1 + direction * radius * set.getValueLinePart2Length();
        linePaint.setColor(set.getValueLineColor());
        linePaint.setStrokeWidth(density);
        canvas.drawLine(x0, y0, x1, y1, linePaint);
        canvas.drawLine(x1, y1, x2, y1, linePaint);
        valuePaint.setTextAlign(direction > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
        canvas.drawText(text, x2 + direction * 2 * density, y1 + baseline, valuePaint);
    }
}
