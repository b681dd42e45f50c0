package prironor.com.lnsinotechschool.widget.timerpicker;

/**
 * Supplies a WheelView with its item count, each item's text, and the longest text length for
 * sizing.
 */
public interface WheelAdapter
{

    /**
     * get the count of the WheelView
     * 
     * @return
     */
    public int getItemsCount();

    /**
     * get the item from a certain position.
     * 
     * @param index
     *            the positon
     * @return the text of a certain position.
     */
    public String getItem(int index);

    /**
     * get the max length of the item,its used for know how wide the
     * wheelview("wv_numeric") should be.
     * Example: 00-23returns 2; 001-366 returns 3
     * 
     * @return
     */
    public int getMaximumLength();
}
