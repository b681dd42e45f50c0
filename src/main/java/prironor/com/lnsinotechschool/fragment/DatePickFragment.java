/*
 * Dialog with a single-date picker opened at the current month. A pick arrives as a dash-separated
 * string, and the month and day are zero-padded to two digits. The result goes to the listener
 * through onButtonPressed, and then the dialog closes. The listener comes from setListener or, in
 * onAttach, from the host context when it implements OnPickResultListener; onDetach clears it.
 */
package prironor.com.lnsinotechschool.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import java.util.Calendar;

import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class DatePickFragment extends DialogFragment {
    private OnPickResultListener mListener;

    public static DatePickFragment newInstance(FragmentManager fm) {
        DatePickFragment fragment = new DatePickFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Shown at once with an empty tag, and the instance is returned so the caller can set a
        // listener.
        fragment.show(fm, "");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_date_pick, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        Calendar c = Calendar.getInstance();
        DatePicker picker = (DatePicker) view.findViewById(R.id.datePicker);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March is 2 and becomes 3.
        picker.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        picker.setMode(DPMode.SINGLE);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                String[] results = date.split("-");
                // Any other part count shows a toast and leaves the dialog open.
                if (results.length != 3) {
                    MiaxisUtils.showToast("选择时间异常");
                    return;
                }
                String year = results[0];
                String month = results[1];
                String day = results[2];
                String format = year;
                // A month "3" becomes "03" while "12" stays as it is. parseInt throws
                // NumberFormatException on non-numeric text, and the year is never padded.
                if (Integer.parseInt(month) < 10) {
                    format = format + "-" + "0" + results[1];
                } else {
                    format = format + "-" + month;
                }
                if (Integer.parseInt(day) < 10) {
                    format = format + "-" + "0" + results[2];
                } else {
                    format = format + "-" + day;
                }
                onButtonPressed(format);
                // Dismissed only after the listener has run, so the listener receives the date
                // first.
                dismiss();
            }
        });
    }

    public void setListener(OnPickResultListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the picked date. The host context may implement it, or it can be
     * set with {@link #setListener(OnPickResultListener)}.
     */
    public interface OnPickResultListener {
        void onDateResult(String dateTime);
    }

    public void onButtonPressed(String dateTime) {
        // With no listener, the formatted date is dropped.
        if (mListener != null) {
            mListener.onDateResult(dateTime);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // When the host context implements the interface, it replaces any listener already set.
        if (activity instanceof OnPickResultListener) {
            mListener = (OnPickResultListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach no listener is held, so no result reaches any caller until a listener is
        // set again.
        mListener = null;
    }

}
