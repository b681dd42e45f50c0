/*
 * Collects student search conditions in a dialog: name, ID card, subject, the Finallay.itemCx
 * choice, history flag and a start/end date range. newInstance stores the listener in a static
 * field, puts the subject and history codes into the arguments and shows the dialog. onCreate
 * reads those codes, and saved state takes precedence over the arguments. onCreateView turns the
 * codes into labels and wires up the pickers, which write back to the subject, history, startTime
 * and endTime fields. The query button requires both dates or neither, hands every value to the
 * listener and dismisses.
 */
package prironor.com.lnsinotechschool.activity.studentmanager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.lnsinotechschool.widget.timerpicker.MyDateTimePickerDlg;
import prironor.com.school.R;

/**
 * 学员查询对话框
 */
public class StudentQueryFragment extends DialogFragment {

    private static final String ARG_SUBJECT = "subject";
    private static final String ARG_HISTORY = "history";

    /**
     * Static, so all instances share it. newInstance sets it, onAttach can replace it, and
     * onDetach clears it.
     */
    private static OnQueryListener mListener;
    private EditText stuNameTv;
    private EditText stuIdCardTv;

    private TextView stuSubjectTv;
    private TextView stuCxTv;
    private TextView stuHistoryTv;

    private TextView conditionStarttimeTv;
    private TextView conditionEndtimeTv;

    private Button reliminaryQueryBt;
    private Button reliminaryDismissBt;

    /**
     * Holds "1" to "4" for one subject, or "" for all. These codes, not the labels, are passed to
     * the listener.
     */
    private String subject = "";//"subject"参数
    private String history = "";//"history"参数
    /**
     * Index order must match chooseIsHistory: 0 gives "0", 1 gives "1", 2 (全部) gives "".
     */
    private String[] itemHistory = {"否", "是","全部"};
    /**
     * Index order must match chooseSubject: index i below 4 gives code i+1, and 4 (全部) gives "".
     */
    private String[] itemSubject = {"科目一", "科目二","科目三","科目四","全部"};
    /**
     * Both dates are "" until picked, then zero-padded year-month-day strings. onSaveInstanceState
     * writes only subject and history.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Creates the dialog, shows it and returns it.
     *
     * @param manager   fragment manager used to show the dialog
     * @param subject   preselected subject ("1" to "4", otherwise all)
     * @param isHistory preselected history flag ("0", "1", otherwise all)
     * @param listener  receives the query conditions
     * @return the shown dialog
     */
    public static StudentQueryFragment newInstance(FragmentManager manager, String subject, String isHistory, OnQueryListener listener) {
        // Assigned before show(). The show transaction commits asynchronously, so onAttach runs
        // later and can still overwrite this value.
        mListener = listener;
        StudentQueryFragment fragment = new StudentQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SUBJECT, subject);
        bundle.putString(ARG_HISTORY, isHistory);
        fragment.setArguments(bundle);
        fragment.show(manager, null);
        return fragment;

    }

    public StudentQueryFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame, so only the custom_dlg style and the
        // layout shape the dialog.
        setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
        if (getArguments() != null) {
            subject = getArguments().getString(ARG_SUBJECT);
            history = getArguments().getString(ARG_HISTORY);
        }
        // Checked after the arguments, so a subject or history changed inside the dialog survives
        // recreation in place of the initial values.
        if (savedInstanceState != null) {
            subject = savedInstanceState.getString(ARG_SUBJECT);
            history = savedInstanceState.getString(ARG_HISTORY);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are dropped. The width is set on
        // the window in onActivityCreated instead.
        View view = inflater.inflate(R.layout.frg_stu_condition_query_layout, null);
        stuNameTv = (EditText) view.findViewById(R.id.stuNameTv);
        stuIdCardTv = (EditText) view.findViewById(R.id.stuIdCardTv);
        stuSubjectTv = (TextView) view.findViewById(R.id.stuSubjectTv);
        stuCxTv = (TextView) view.findViewById(R.id.stuCxTv);
        stuHistoryTv = (TextView) view.findViewById(R.id.stuHistoryTv);
        conditionStarttimeTv = (TextView) view.findViewById(R.id.conditionStarttimeTv);
        conditionEndtimeTv = (TextView) view.findViewById(R.id.conditionEndtimeTv);
        reliminaryQueryBt = (Button) view.findViewById(R.id.reliminary_query_bt);
        reliminaryDismissBt = (Button) view.findViewById(R.id.reliminary_dismiss_bt);

        // Any history value other than "1" or "0", including "" or null, shows 全部.
        if ("1".equals(history)) {
            stuHistoryTv.setText(itemHistory[1]);
        } else if ("0".equals(history)) {
            stuHistoryTv.setText(itemHistory[0]);
        } else {
            stuHistoryTv.setText(itemHistory[2]);
        }
        // Maps the subject code to its label, for example "3" shows 科目三. Any other value shows 全部,
        // which matches the "" code chooseSubject stores for that label.
        if (subject.equals("1")) {
            stuSubjectTv.setText("科目一");
        } else if (subject.equals("2")) {
            stuSubjectTv.setText("科目二");
        }else if (subject.equals("3")) {
            stuSubjectTv.setText("科目三");
        }else if (subject.equals("4")) {
            stuSubjectTv.setText("科目四");
        } else {
            stuSubjectTv.setText("全部");
        }

        stuSubjectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSubject();
            }
        });
        stuHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseIsHistory();
            }
        });
        stuCxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseCx();
            }
        });
        conditionStarttimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 首先显示一个时间选择对话框
                final MyDateTimePickerDlg dateTimeDlg = MyDateTimePickerDlg.instance(false, false,
                        true, true, true, 1900, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
                dateTimeDlg.show(getFragmentManager(), null);
                dateTimeDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        // Zero-pads to a four-digit year and two-digit month and day. The month is
                        // used exactly as the picker delivers it.
                        String date = String.format("%04d-%02d-%02d",
                                year, monthOfYear, dayOfMonth);
                        // Only checked once an end date exists. A -1 result from
                        // compare_date(candidate, endTime) is reported as start after end, and
                        // startTime is left unchanged.
                        if (!endTime.equals("")) {
                            if (MiaxisUtils.compare_date(date, endTime) == -1) {
                                ToastUtils.makeText(getActivity(), "开始时间不能大于结束时间", true).show();
                            } else {
                                startTime = date;
                                conditionStarttimeTv.setText(startTime);
                            }
                        } else {
                            startTime = date;
                            conditionStarttimeTv.setText(startTime);
                        }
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
                // 首先显示一个时间选择对话框
                final MyDateTimePickerDlg dateTimeDlg = MyDateTimePickerDlg.instance(false, false,
                        true, true, true, 1900, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
                dateTimeDlg.show(getFragmentManager(), null);
                dateTimeDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        String date = String.format("%04d-%02d-%02d",
                                year, monthOfYear, dayOfMonth);
                        if (!startTime.equals("")) {
                            // Arguments are ordered start first, end second, the same as in the
                            // start picker. On -1 the previous endTime stays.
                            if (MiaxisUtils.compare_date(startTime, date) == -1) {
                                ToastUtils.makeText(getActivity(), "开始时间不能大于结束时间", true).show();
                            } else {
                                endTime = date;
                                conditionEndtimeTv.setText(endTime);
                            }
                        } else {
                            endTime = date;
                            conditionEndtimeTv.setText(endTime);
                        }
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
                // Reads the displayed texts, not the fields. It passes when both dates are set or
                // both are empty. When both are empty, startTime and endTime reach the listener as
                // "".
                if (!TextUtils.isEmpty(conditionStarttimeTv.getText().toString()) && TextUtils.isEmpty(conditionEndtimeTv.getText().toString())) {
                    MiaxisUtils.showToast("结束时间不能为空");
                } else if (!TextUtils.isEmpty(conditionEndtimeTv.getText().toString()) && TextUtils.isEmpty(conditionStarttimeTv.getText().toString())) {
                    MiaxisUtils.showToast("开始时间不能为空");
                } else {
                    if (mListener != null) {
                        // subject and history are sent as codes, but cx is sent as the visible
                        // label text, because chooseCx keeps no separate code.
                        mListener.onInteractionConfirm(stuNameTv.getText().toString(), stuIdCardTv.getText().toString(), subject, stuCxTv.getText().toString(), startTime, endTime, history);
                    }
                    // Dismisses even when no listener is registered, so the conditions are then
                    // simply discarded.
                    dismiss();
                }
            }
        });

        reliminaryDismissBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
        // Changes the dialog window's attribute object directly. For example, a 1080 px wide
        // screen gives a dialog width of 972 px.
        WindowManager.LayoutParams wmLayoutParams = getDialog().getWindow().getAttributes();
        WindowManager wm = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);

        int screenWidth = wm.getDefaultDisplay().getWidth();
        wmLayoutParams.gravity = Gravity.CENTER;
        wmLayoutParams.width = (int) (screenWidth * 0.90f);
        // Touching outside does not close the dialog. Only the two buttons or back dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements OnQueryListener takes precedence over the listener passed to
        // newInstance, because attaching happens after that assignment.
        if (context instanceof OnQueryListener) {
            mListener = (OnQueryListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared static reference so it does not hold the detached host. Any listener
        // from newInstance is lost too, so a recreated dialog reports only to a host that
        // implements the interface.
        mListener = null;
    }

    /**
     * 接口
     */
    public interface OnQueryListener {
        /**
         * stuName, stuIdCard and cx are raw texts and may be empty. subject and isHistory are
         * codes where "" means all. starttime and endtime are both dates or both "".
         */
        void onInteractionConfirm(String stuName, String stuIdCard, String subject, String cx, String starttime, String endtime, String isHistory);
    }

    /**
     * Only the label changes here. The chosen value is read back from stuCxTv when the query
     * button is pressed.
     */
    private void chooseCx() {
        /**
         * 选择车型
         */
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("选择车型");
            builder.setIcon(android.R.drawable.ic_dialog_info);

            builder.setItems(Finallay.itemCx, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    stuCxTv.setText(Finallay.itemCx[which]);
                }
            });
            builder.create().show();
    }

    private void chooseSubject() {
        new AlertDialog.Builder(getActivity()).setTitle("选择科目").setIcon(android.R.drawable.ic_dialog_info)
                .setItems(itemSubject, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Label and code are updated together, so onCreateView would show the same
                        // label again for the stored code.
                        stuSubjectTv.setText(itemSubject[which]);
                        if (which == 0) {
                            subject = "1";
                        } else if (which == 1) {
                            subject = "2";
                        }else if (which == 2) {
                            subject = "3";
                        }else if (which == 3) {
                            subject = "4";
                        }  else if (which == 4) {
                            subject = "";
                        }
                        // Closes the list dialog after a pick. The query dialog stays open.
                        dialog.cancel();
                    }
                }).create().show();
    }

    private void chooseIsHistory() {
        new AlertDialog.Builder(getActivity()).setTitle("历史学员").setIcon(android.R.drawable.ic_dialog_info)
                .setItems(itemHistory, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same pattern as chooseSubject: the label comes from itemHistory and the
                        // code mirrors its index.
                        stuHistoryTv.setText(itemHistory[which]);
                        if (which == 0) {
                            history = "0";
                        } else if (which == 1) {
                            history = "1";
                        } else if (which == 2) {
                            history = "";
                        }
                        dialog.cancel();
                    }
                }).create().show();
    }

}
