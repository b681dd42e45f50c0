/* Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview): a support DialogFragment built by its Builder, showing
   Android's DatePicker limited to the min/max milliseconds (day field hidden for Type.YEAR_MONTH) under the title, with
   cancel and sure buttons; sure calls the OnDateSetListener with the chosen time in milliseconds. */
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener mCallBack;
    private String mCancelString = "取消";
    private String mSureString = "确定";
    private String mTitleString = "";
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds = System.currentTimeMillis();
    private Type mType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity(), null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        if (mMinMillseconds > 0) {
            picker.setMinDate(mMinMillseconds);
        }
        if (mMaxMillseconds > 0) {
            picker.setMaxDate(mMaxMillseconds);
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mCurrentMillseconds);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (mType == Type.YEAR_MONTH) {
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitleString)
                .setView(picker)
                .setNegativeButton(mCancelString, null)
                .setPositiveButton(mSureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        mCurrentMillseconds = calendar.getTimeInMillis();
                        if (mCallBack != null) {
                            mCallBack.onDateSet(TimePickerDialog.this, mCurrentMillseconds);
                        }
                    }
                })
                .create();
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mDialog.mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mDialog.mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mDialog.mTitleString = text;
            return this;
        }

        /** Unit labels belong to the wheels; the plain DatePicker shows its own. */
        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        /** Wheel looping and wheel styling do not apply to the plain DatePicker. */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            mDialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setType(Type type) {
            mDialog.mType = type;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
