/* Stand-in for TimePickerDialog's OnDateSetListener: the sure button was pressed with this time in milliseconds. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
