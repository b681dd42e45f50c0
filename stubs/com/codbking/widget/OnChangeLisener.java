/* Stand-in for PickTime's OnChangeLisener: the date in the DatePickDialog changed. */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
