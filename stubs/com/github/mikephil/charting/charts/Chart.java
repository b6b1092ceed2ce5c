// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/**
 * Shared part of BarChart and LineChart. It keeps the data, lays out one x slot per label and a
 * y scale from 0 to the largest value, and draws the axes, the x labels and the description.
 * Subclasses draw the data itself in drawData.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private String mDescription = "";

    /** Plot area and scale, set by onDraw before it calls drawData. */
    protected float mLeft, mTop, mRight, mBottom, mSlotWidth, mYMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /** The chart drawn at the view's current size (also works while the view is INVISIBLE). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    protected float xPos(int xIndex) {
        return mLeft + (xIndex + 0.5f) * mSlotWidth;
    }

    protected float yPos(float value) {
        return mBottom - value / mYMax * (mBottom - mTop);
    }

    /** Whole numbers without decimals, others with one decimal. */
    protected static String format(float value) {
        float rounded = Math.round(value * 10) / 10f;
        return rounded == (int) rounded ? String.valueOf((int) rounded) : String.valueOf(rounded);
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 10 * mDensity;
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.DKGRAY);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Sin datos", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float max = mData.getYMax();
        mYMax = max > 0 ? max : 1;
        String top = format(mYMax);
        mLeft = mPaint.measureText(top) + 6 * mDensity;
        mTop = 2 * textSize;
        mRight = getWidth() - 4 * mDensity;
        mBottom = getHeight() - 2 * textSize;
        mSlotWidth = (mRight - mLeft) / mData.getXValCount();

        canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
        canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(top, mLeft - 3 * mDensity, mTop + textSize / 2, mPaint);
        canvas.drawText("0", mLeft - 3 * mDensity, mBottom, mPaint);

        // With many labels (DiagramaCaja) only every step-th one is drawn, so they do not overlap.
        List<String> labels = mData.getXVals();
        float widest = 0;
        for (String label : labels) {
            widest = Math.max(widest, mPaint.measureText(String.valueOf(label)));
        }
        int step = Math.max(1, (int) Math.ceil((widest + 4 * mDensity) / mSlotWidth));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < labels.size(); i += step) {
            canvas.drawText(String.valueOf(labels.get(i)), xPos(i), mBottom + 1.2f * textSize, mPaint);
        }
        if (!mDescription.isEmpty()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, mRight, textSize, mPaint);
        }
        drawData(canvas);
    }
}
