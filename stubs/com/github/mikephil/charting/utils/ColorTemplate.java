// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] PASTEL_COLORS = {
            Color.rgb(174, 198, 232), Color.rgb(255, 187, 120), Color.rgb(152, 223, 138),
            Color.rgb(255, 152, 150), Color.rgb(197, 176, 213)
    };
}
