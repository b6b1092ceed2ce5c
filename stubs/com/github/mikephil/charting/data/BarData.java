// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    public BarData(List<String> xVals, BarDataSet dataSet) {
        super(xVals, Collections.singletonList(dataSet));
    }
}
