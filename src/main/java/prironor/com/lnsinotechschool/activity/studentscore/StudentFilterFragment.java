/*
 * Dialog that collects score-filter criteria: a subject from two spinner entries, a score, a
 * count, and start and end dates chosen through DatePickFragment. The host activity must implement
 * OnFilterStudentListener; onAttach enforces that and onDetach drops the reference. Tapping either
 * date label opens a date picker and records in type which label the picked date goes to. Tapping
 * the confirm button checks the dates, reports the values to the host and closes the dialog, and
 * onStart widens the dialog to 90% of the screen width.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import prironor.com.lnsinotechschool.fragment.DatePickFragment;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * 学员成绩筛选
 * Activities that contain this fragment must implement the
 * {@link StudentFilterFragment.OnFilterStudentListener} interface
 * to handle interaction events.
 * Use the {@link StudentFilterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StudentFilterFragment extends DialogFragment
        implements View.OnClickListener, DatePickFragment.OnPickResultListener
{
    private OnFilterStudentListener mListener;
    private Spinner spinnerSubject;
    private EditText etScore;
    private EditText etCount;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private Button btnSure;
    /**
     * Spinner labels; onPickResult maps the first one to subject code 1 and any other to 4.
     */
    private String[] mSubject = {"科目一", "科目四"};
    /**
     * Which date label receives the next picked date: 0 for start, 1 for end.
     */
    private int type = 0;

    public StudentFilterFragment()
    {
        // Required empty public constructor
    }

    /**
     * Creates the dialog and shows it at once on the given manager with an empty tag, so callers
     * need only this one call.
     */
    public static StudentFilterFragment newInstance(FragmentManager fm)
    {
        StudentFilterFragment fragment = new StudentFilterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.show(fm, "");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_student_filter, container, false);
        initViews(view);
        initValue();
        return view;
    }

    private void initViews(View view)
    {
        spinnerSubject = view.findViewById(R.id.spinnerSubject);
        etScore = view.findViewById(R.id.etScore);
        etCount = view.findViewById(R.id.etCount);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        btnSure = view.findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    private void initValue()
    {
        // Spinner rows come from mSubject, so its order decides which subject is listed first.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item,
                mSubject);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSubject.setAdapter(adapter);
    }

    /**
     * Forwards the values to the host only while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(String subjectCode, String score, String count, String startTime,
                                String endTime)
    {
        if (mListener != null)
        {
            mListener.onFilterStudentSucceed(subjectCode, score, count, startTime, endTime);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Throwing here means mListener is non-null for as long as the fragment stays attached.
        if (context instanceof OnFilterStudentListener)
        {
            mListener = (OnFilterStudentListener) context;
        } else
        {
            throw new RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvStartTime:
                // onDateResult reads type to decide which label the picked date is written to.
                type = 0;
                DatePickFragment.newInstance(getFragmentManager()).setListener(this);
                break;
            case R.id.tvEndTime:
                DatePickFragment.newInstance(getFragmentManager()).setListener(this);
                type = 1;
                break;
            case R.id.btnSure:
                onPickResult();
                break;
        }
    }

    private void onPickResult()
    {
        // The date texts are whatever onDateResult last wrote, or the layout's text if no date was
        // picked.
        String subject = spinnerSubject.getSelectedItem().toString();
        String score = etScore.getText().toString().trim();
        String count = etCount.getText().toString().trim();
        String startTime = tvStartTime.getText().toString();
        String endTime = tvEndTime.getText().toString();
        // Maps the spinner label to the code sent upstream: 科目一 gives 1 and any other label gives
        // 4.
        String subjectCode = TextUtils.equals(subject, "科目一") ? "1" : "4";
        // A start date without an end date is rejected, while an end date alone passes. When both
        // are set, a false result from DateUtils.compareDate rejects them. Each rejection shows a
        // toast and keeps the dialog open.
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime))
        {
            MiaxisUtils.showToast("结束时间不能为空！");
            return;
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !DateUtils.compareDate(startTime,endTime))
        {
            MiaxisUtils.showToast("开始时间不能大于结束时间！");
            return;
        }
        // Only a form that passed the checks reaches here; empty score and count go to the host as
        // empty strings.
        onButtonPressed(subjectCode, score, count, startTime, endTime);
        dismiss();
    }

    @Override
    public void onDateResult(String date)
    {
        // Any type other than 0 writes the end label.
        if (type == 0)
        {
            tvStartTime.setText(date);
        } else
        {
            tvEndTime.setText(date);
        }
    }

    public interface OnFilterStudentListener
    {
        void onFilterStudentSucceed(String subjectCode, String score, String count, String startTime,
                                    String endTime);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Sizing is skipped when the dialog or its window is null.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
        {
            //设置dialog宽度
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            Window window = dialog.getWindow();
            // Width is 90% of the display width in pixels, for example 972 on a screen 1080 pixels
            // wide; height wraps the content.
            window.setLayout((int) (0.9 * outMetrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
