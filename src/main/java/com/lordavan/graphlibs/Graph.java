package com.lordavan.graphlibs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pie ring view: a background ring, and one arc a GraphData, each taking its share of
 * maxValue - minValue of the full circle, one after another from -90 degrees.
 */
public class Graph extends View {
    private final List<GraphData> data = new ArrayList<>();
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float minValue = 0f;
    private float maxValue = 100f;
    private float devideSize = 0f;

    public Graph(Context context) {
        this(context, null);
    }

    public Graph(Context context, AttributeSet attrs) {
        super(context, attrs);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setForegroundShapeWidthInDp(int width) {
        foregroundPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
    }

    public void setBackgroundShapeWidthInDp(int width) {
        backgroundPaint.setStrokeWidth(width * getResources().getDisplayMetrics().density);
    }

    public void setDevideSize(float devideSize) {
        this.devideSize = devideSize;
    }

    public void setShapeForegroundColor(int color) {
        foregroundPaint.setColor(color);
    }

    public void setShapeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setData(Collection<GraphData> graphData) {
        data.clear();
        data.addAll(graphData);
        float start = -90f;
        for (GraphData item : data) {
            // each slice gets a Paint of its own, since setPaint overwrites the Paint's colour
            item.setPaint(new Paint(foregroundPaint));
            float sweep = (item.getValue() / (maxValue - minValue)) * 360f - devideSize;
            item.setStartAngle(start);
            item.setSweepAngle(sweep);
            start += sweep + devideSize;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(foregroundPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth()) / 2f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(rect, 0f, 360f, false, backgroundPaint);
        // every path runs from -90 degrees to its slice's end, so the last slice goes first and
        // each earlier one is drawn over it
        for (int i = data.size() - 1; i >= 0; i--) {
            canvas.drawPath(data.get(i).generatePath(1f, rect), data.get(i).getPaint());
        }
    }
}
