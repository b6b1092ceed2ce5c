// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/** Shared part of BarDataSet and LineDataSet: the entries. */
public abstract class DataSet<T extends Entry> {

    private final List<T> mEntries;

    public DataSet(List<T> entries, String label) {
        mEntries = entries;
    }

    /** There is only one (left) y axis, so this has nothing to change. */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
    }

    /** No legend is drawn, so the label is not kept. */
    public void setLabel(String label) {
    }

    public List<T> getEntries() {
        return mEntries;
    }
}
