/* Stand-in for QuickSideBar's OnQuickSideBarTouchListener: the touched letter changed / touching started or ended. */
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
