/*
 * A dialog that collects search filters for the drop-out list: student name, ID card number, start
 * date and end date. Each date field opens a picker whose callback formats the chosen date as
 * yyyy-MM-dd and checks it against the other date before storing it. The query button requires
 * both dates or neither, then hands all four values to the static OnQueryListener and dismisses.
 * newInstance sets that listener and shows the dialog in one call.
 */
package prironor.com.lnsinotechschool.activity.applydrop;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.lnsinotechschool.widget.timerpicker.MyDateTimePickerDlg;
import prironor.com.school.R;

public class StudentQuitFragment extends DialogFragment {

    private static final String ARG_SUBJECT = "subject";
    private static final String ARG_HISTORY = "history";
    private String subject = "";
    private String history = "";

    private EditText stuNameTv, stuIdCardTv;
    private TextView conditionStarttimeTv, conditionEndtimeTv;
    private Button reliminaryQueryBt;
    private Button reliminaryDismissBt;

    /**
     * Static, so it is shared by every instance. newInstance sets it, onAttach replaces it only
     * when the host activity implements OnQueryListener, and onDetach clears it.
     */
    private static OnQueryListener mListener;

    /**
     * These fields hold the last accepted dates and stay "" until a date is chosen. They are what
     * gets passed to the listener, not the text of the views.
     */
    private String startTime = "";
    private String endTime = "";

    public interface OnQueryListener {
        void onInteractionConfirm(String stuName, String idCard, String startTime, String endTime);
    }

    /**
     * The listener is stored before show, so it is in place when the dialog attaches. show commits
     * a fragment transaction, so the views are built after this method returns.
     */
    public static StudentQuitFragment newInstance(FragmentManager fm, OnQueryListener listener) {
        mListener = listener;
        StudentQuitFragment f = new StudentQuitFragment();
        f.setArguments(new Bundle());
        f.show(fm, null);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame around the dialog, styled with custom_dlg.
        setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The window's gravity and width are handled in
        // onActivityCreated.
        View view = inflater.inflate(R.layout.frg_stu_quit_query_layout, null);

        stuNameTv = (EditText) view.findViewById(R.id.stuNameTv);
        stuIdCardTv = (EditText) view.findViewById(R.id.stuIdCardTv);
        conditionStarttimeTv = (TextView) view.findViewById(R.id.conditionStarttimeTv);
        conditionEndtimeTv = (TextView) view.findViewById(R.id.conditionEndtimeTv);
        reliminaryQueryBt = (Button) view.findViewById(R.id.reliminary_query_bt);
        reliminaryDismissBt = (Button) view.findViewById(R.id.reliminary_dismiss_bt);

        conditionStarttimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker offers years from 2010 to the current year. The callback is
                // registered through a static setter after show.
                MyDateTimePickerDlg.instance(false, false, true, true, true, 2010, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)).show(StudentQuitFragment.this.getFragmentManager(), null);
                MyDateTimePickerDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {

                    @Override
                    public void onDateTimeSet(int year, int month, int day, int hour, int minutes) {
                        // The year is padded to four digits and the month and day to two, so month
                        // 3 becomes "03". The month is used exactly as the picker delivers it, and
                        // the hour and minutes are dropped.
                        String time_start = String.format("%04d-%02d-%02d", year, month, day);

                        // The check runs only once an end date has been chosen. A rejected pick
                        // shows a toast and keeps the previous start date and its text.
                        if(!endTime.equals("")){
                            if(MiaxisUtils.compare_date(time_start, endTime) == -1){
                                ToastUtils.makeText(getActivity(), "开始时间不能大于结束时间", true).show();
                                return;
                            }
                        }

                        startTime = time_start;
                        conditionStarttimeTv.setText(startTime);
                    }

                    @Override
                    public void onDateTimeCancel() {

                    }
                });
            }
        });

        conditionEndtimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDateTimePickerDlg.instance(false, false, true, true, true, 2010, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)).show(StudentQuitFragment.this.getFragmentManager(), null);
                MyDateTimePickerDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {

                    @Override
                    public void onDateTimeSet(int year, int month, int day, int hour, int minutes) {
                        String time_end = String.format("%04d-%02d-%02d", year, month, day);

                        // Mirrors the start-date check: the stored start is compared with the new
                        // end, and a -1 result rejects the pick and keeps the previous end date.
                        if(!startTime.equals("")){
                            if(MiaxisUtils.compare_date(startTime, time_end) == -1){
                                ToastUtils.makeText(getActivity(), "开始时间不能大于结束时间", true).show();
                                return;
                            }
                        }

                        endTime = time_end;
                        conditionEndtimeTv.setText(endTime);
                    }

                    @Override
                    public void onDateTimeCancel() {

                    }
                });
            }
        });

        reliminaryQueryBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These checks read the text views rather than the fields, and either both dates
                // must be set or neither.
                if(!TextUtils.isEmpty(conditionStarttimeTv.getText().toString()) && TextUtils.isEmpty(conditionEndtimeTv.getText().toString())){
                    MiaxisUtils.showToast("结束时间不能为空");
                    return;
                }

                if(!TextUtils.isEmpty(conditionEndtimeTv.getText().toString()) && TextUtils.isEmpty(conditionStarttimeTv.getText().toString())){
                    MiaxisUtils.showToast("开始时间不能为空");
                    return;
                }

                // After onDetach the listener can be null, and then the dialog only dismisses. The
                // name and ID card are passed as typed, possibly empty.
                if (mListener != null) {
                    mListener.onInteractionConfirm(stuNameTv.getText().toString(),
                            stuIdCardTv.getText().toString(), startTime, endTime);
                }
                StudentQuitFragment.this.dismiss();
            }
        });

        reliminaryDismissBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentQuitFragment.this.dismiss();
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_SUBJECT, subject);
        outState.putString(ARG_HISTORY, history);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Centres the window and sets its width to 90% of the display width. Touching outside does
        // not cancel it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        Display d = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        params.gravity = Gravity.CENTER;
        params.width = (int) (d.getWidth() * 0.9f);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an implementing host, the listener set by newInstance stays in place.
        if (context instanceof OnQueryListener) {
            mListener = (OnQueryListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once this is cleared, a later dialog gets a listener only through newInstance or an
        // implementing host.
        mListener = null;
    }
}
