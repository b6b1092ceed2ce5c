// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private int[] mColors = { Color.rgb(100, 149, 237) };

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Bar i is drawn in colors[i % colors.length]. */
    public void setColors(int[] colors) {
        mColors = colors;
    }

    public int[] getColors() {
        return mColors;
    }
}
