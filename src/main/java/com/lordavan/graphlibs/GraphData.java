/*
 * Holds one chart segment's value, fixed color and start and sweep angles, and builds an arc path
 * from the top of a rectangle to the segment's end angle.
 */
package com.lordavan.graphlibs;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class GraphData {
    private Paint paint;
    private float value;
    private final int color;
    private float startAngle;
    private float sweepAngle;

    /**
     * Sets this segment's color on the passed Paint itself, so a Paint shared with other segments
     * takes this color.
     */
    void setPaint(Paint paint) {
        this.paint = paint;
        this.paint.setColor(color);
    }

    public GraphData(float value, int color) {
        this.value = value;
        this.color = color;
    }

    /**
     * The arc starts at -90 (top) and spans end angle plus 90, scaled by factor; for example,
     * start -90, sweep 90 and factor 0.5 give a 45-degree arc.
     */
    public Path generatePath(float factor, RectF rect) {
        float sweep = (getStartAngle() + getSweepAngle() - -90) * factor;
        Path path = new Path();
        path.addArc(rect, -90, sweep);
        return path;
    }

    int getColor() {
        return color;
    }

    Paint getPaint() {
        return paint;
    }

    float getStartAngle() {
        return startAngle;
    }

    float getSweepAngle() {
        return sweepAngle;
    }

    float getValue() {
        return value;
    }

    void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
