// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Per data set: its points joined by a line, a circle with a hole at each point and the value
     * above it. Entries with x index -1 are skipped; a size of 0 leaves that part out.
     */
    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            // A line width of 0 or less leaves the line out in this stub; the library clamps
            // widths to 0.2–10 dp, so it always draws a line.
            if (set.getLineWidth() > 0) {
                Path path = new Path();
                boolean first = true;
                for (Entry e : set.getEntries()) {
                    if (e.getXIndex() < 0) {
                        continue;
                    }
                    if (first) {
                        path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
                    } else {
                        path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
                    }
                    first = false;
                }
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
                mPaint.setColor(set.getColor());
                canvas.drawPath(path, mPaint);
            }
            float radius = set.getCircleSize() * mDensity;
            float textSize = set.getValueTextSize() * mDensity;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getEntries()) {
                if (e.getXIndex() < 0) {
                    continue;
                }
                float x = xPos(e.getXIndex());
                float y = yPos(e.getVal());
                if (radius > 0) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, mPaint);
                    mPaint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
                if (textSize > 0) {
                    mPaint.setTextSize(textSize);
                    // The value labels are always dark gray here, whereas the library draws them
                    // in the data set's value text color.
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawText(format(e.getVal()), x, y - radius - 2 * mDensity, mPaint);
                }
            }
        }
    }
}
