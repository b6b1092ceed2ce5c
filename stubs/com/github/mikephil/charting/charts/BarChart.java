// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One bar per entry, up to its value, in the set's colours taken in turn. */
    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        float half = mSlotWidth * 0.4f;
        for (BarDataSet set : mData.getDataSets()) {
            int[] colors = set.getColors();
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                if (e.getXIndex() < 0) {
                    continue;
                }
                float x = xPos(e.getXIndex());
                mPaint.setColor(colors[i % colors.length]);
                canvas.drawRect(x - half, yPos(e.getVal()), x + half, mBottom, mPaint);
            }
        }
    }
}
