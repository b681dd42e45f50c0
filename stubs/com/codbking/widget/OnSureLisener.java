/* Stand-in for PickTime's OnSureLisener: the DatePickDialog's confirm button was pressed with this date. */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
