/*
 * Wheel adapter for the consecutive integers from mMin to mMax inclusive, each shown via the
 * format when one is given.
 */
package prironor.com.lnsinotechschool.widget.timerpicker;

/**
 * The numbers min..max, optionally through a String.format pattern such as "%02d".
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int mMin;
    private final int mMax;
    private final String mFormat;

    public NumericWheelAdapter(int min, int max) {
        this(min, max, null);
    }

    public NumericWheelAdapter(int min, int max, String format) {
        mMin = min;
        mMax = max;
        mFormat = format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: 0..59 gives 60 items.
        return mMax - mMin + 1;
    }

    @Override
    public String getItem(int index) {
        // Index 0 maps to mMin. Indices are not range-checked here.
        int value = mMin + index;
        return mFormat != null ? String.format(mFormat, value) : Integer.toString(value);
    }

    @Override
    public int getMaximumLength() {
        // Compares only the first and last items. With "%02d" over 0..59 that is "00" and "59",
        // length 2.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
