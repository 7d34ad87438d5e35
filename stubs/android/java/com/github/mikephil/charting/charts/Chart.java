// Stand-in for MPAndroidChart 3.1.0's Chart: a view that keeps its data and draws it in onDraw
// (each chart type its own plain shapes), with a legend of colour squares and labels; without
// data it draws the no-data text in the info paint.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart<T> extends View {
    public static final int PAINT_INFO = 7;

    protected final float density;
    private T data;
    private String noDataText = "No chart data available.";
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    /**
     * The description is kept but never drawn here; the library draws its text, when enabled, at
     * the bottom right of the chart.
     */
    private final Description description = new Description();
    private float extraBottomOffset;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12 * density);
    }

    public T getData() {
        return data;
    }

    /** Takes the data; call invalidate() to draw it. */
    public void setData(T data) {
        // A null argument is stored and brings back the no-data text; the library's setData logs
        // an error for null and keeps the data it had.
        this.data = data;
    }

    /** Drops the data, so the no-data text shows. */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    /** The paint for {@link #PAINT_INFO} (the no-data text); null for any other. */
    public Paint getPaint(int which) {
        // The library also returns its description paint for PAINT_DESCRIPTION; this stub has no
        // such constant and gives null there.
        return which == PAINT_INFO ? infoPaint : null;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** In dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Draws the data in area (the view less padding, legend and offsets). */
    protected abstract void drawData(Canvas canvas, T data, RectF area);

    protected abstract int legendCount(T data);

    protected abstract String legendLabel(T data, int index);

    protected abstract int legendColor(T data, int index);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            if (!TextUtils.isEmpty(noDataText)) {
                float y = getHeight() / 2f - (infoPaint.descent() + infoPaint.ascent()) / 2f;
                canvas.drawText(noDataText, getWidth() / 2f, y, infoPaint);
            }
            return;
        }
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - extraBottomOffset * density);
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        drawData(canvas, data, area);
    }

    /** Draws the legend at its alignment and takes its room off area. */
    private void drawLegend(Canvas canvas, RectF area) {
        int count = legendCount(data);
        if (count == 0) {
            return;
        }
        legendPaint.setTextSize(legend.getTextSize() * density);
        // Each colour square is as tall as the legend text; the library sizes it by the legend's
        // form size, 8 dp unless set.
        float square = legendPaint.getTextSize();
        float gap = square / 2f;
        float lineHeight = legendPaint.getFontSpacing();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[count];
        float blockWidth = 0;
        for (int i = 0; i < count; i++) {
            String label = legendLabel(data, i);
            widths[i] = square + gap + (label == null ? 0 : legendPaint.measureText(label));
            blockWidth = vertical ? Math.max(blockWidth, widths[i]) : blockWidth + widths[i] + 2 * gap;
        }
        float blockHeight = vertical ? count * lineHeight : lineHeight;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = area.centerX() - blockWidth / 2f;
                break;
            case RIGHT:
                x = area.right - blockWidth;
                break;
            default:
                x = area.left;
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = area.top;
                break;
            case CENTER:
                y = area.centerY() - blockHeight / 2f;
                break;
            default:
                y = area.bottom - blockHeight;
        }
        float textOffset = lineHeight / 2f - (legendPaint.descent() + legendPaint.ascent()) / 2f;
        for (int i = 0; i < count; i++) {
            legendPaint.setColor(legendColor(data, i));
            float top = y + (lineHeight - square) / 2f;
            canvas.drawRect(x, top, x + square, top + square, legendPaint);
            String label = legendLabel(data, i);
            if (label != null) {
                legendPaint.setColor(legend.getTextColor());
                canvas.drawText(label, x + square + gap, y + textOffset, legendPaint);
            }
            if (vertical) {
                y += lineHeight;
            } else {
                x += widths[i] + 2 * gap;
            }
        }
        if (vertical) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                area.left += blockWidth + gap;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                area.right -= blockWidth + gap;
            }
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            area.top += blockHeight;
        } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
            area.bottom -= blockHeight;
        }
    }
}
