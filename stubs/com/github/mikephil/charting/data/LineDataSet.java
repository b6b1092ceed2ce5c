// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** Sizes and widths are in dp; LineChart scales them by the screen density. */
public class LineDataSet extends DataSet<Entry> {

    private int mColor = Color.rgb(100, 149, 237);
    private float mLineWidth = 1f;
    private int mCircleColor = Color.rgb(100, 149, 237);
    private int mCircleColorHole = Color.WHITE;
    private float mCircleSize = 4f;
    private float mValueTextSize = 9f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColor(int color) {
        mColor = color;
    }

    /**
     * This stub keeps any width as given, in dp; the library limits it to 0.2–10 dp and converts
     * it to pixels when it is set.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleColorHole(int color) {
        mCircleColorHole = color;
    }

    public void setCircleSize(float size) {
        mCircleSize = size;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public int getColor() {
        return mColor;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public int getCircleColorHole() {
        return mCircleColorHole;
    }

    public float getCircleSize() {
        return mCircleSize;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }
}
