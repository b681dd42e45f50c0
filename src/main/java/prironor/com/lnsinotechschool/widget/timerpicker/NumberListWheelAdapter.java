/*
 * Shows a fixed array of Integers on a wheel, one item per element. Each item is rendered through
 * an optional String.format pattern, and the longest rendered string sets the maximum length.
 */
package prironor.com.lnsinotechschool.widget.timerpicker;

/**
 * Number list wheel adapter.
 */
public class NumberListWheelAdapter implements WheelAdapter {

    private Integer[] mWheelNumberList;

    private String format;

    public NumberListWheelAdapter(Integer[] wheelNumberList) {
        this(wheelNumberList, null);
    }

    /**
     * Constructor
     *
     * @param mWheelNumberList the numbers shown on the wheel
     * @param format           the format string
     */
    public NumberListWheelAdapter(Integer[] mWheelNumberList, String format) {
        this.mWheelNumberList = mWheelNumberList;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // An empty array gives 0 items.
        return mWheelNumberList.length;
    }

    @Override
    public String getItem(int index) {
        // Without a format the plain decimal form is used, so 7 shows as "7".
        if (format != null) {
            return String.format(format, mWheelNumberList[index]);
        }
        return Integer.toString(mWheelNumberList[index]);
    }

    @Override
    public int getMaximumLength() {
        // Measures the rendered strings, not the numbers. For {5, 10, 100} with "%02d", the items
        // are "05", "10" and "100", so the result is 3; an empty array gives 0.
        int maxLength = 0;
        for (int i = 0; i < mWheelNumberList.length; i++) {
            maxLength = Math.max(maxLength, getItem(i).length());
        }
        return maxLength;
    }

}
