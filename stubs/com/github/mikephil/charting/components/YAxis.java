// Stand-in for MPAndroidChart 2.x written for this app: only the members this app calls.
package com.github.mikephil.charting.components;

/** Only the axis side enum is used; the charts draw a single left y axis. */
public class YAxis {

    public enum AxisDependency { LEFT }
}
