// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.List;

/** Shared part of BarData and LineData: the x labels and the data sets. */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<String> mXVals;
    private final List<T> mDataSets;

    protected ChartData(List<String> xVals, List<T> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** Largest value of any entry with a valid x index, 0 if there is none. */
    public float getYMax() {
        float max = 0f;
        for (T set : mDataSets) {
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() >= 0) {
                    max = Math.max(max, e.getVal());
                }
            }
        }
        return max;
    }

    /** Number of x slots: the label count, at least the largest x index + 1, at least 1. */
    public int getXValCount() {
        int count = Math.max(1, mXVals.size());
        for (T set : mDataSets) {
            for (Entry e : set.getEntries()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }
}
