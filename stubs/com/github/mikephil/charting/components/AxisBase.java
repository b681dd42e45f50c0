/* Stand-in for MPAndroidChart 3.0's AxisBase: an axis's label formatter, label count, fixed range and line settings. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    private int mLabelCount = 6;
    private boolean mCustomAxisMax;
    private boolean mCustomAxisMin;
    private float mAxisMaximum;
    private float mAxisMinimum;
    private boolean mGridDashedLine;
    private boolean mDrawLimitLinesBehindData;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /**
     * Only the flag is kept: the dash lengths and phase are ignored here, whereas MPAndroidChart
     * builds a dash effect from them for the grid lines.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashedLine = true;
    }

    public boolean isGridDashedLineEnabled() {
        return mGridDashedLine;
    }

    /** No limit lines can be added through this stand-in, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLinesBehindData;
    }
}
