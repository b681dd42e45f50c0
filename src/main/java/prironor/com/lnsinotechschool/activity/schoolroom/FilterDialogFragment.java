/*
 * Dialog for filtering classrooms by type and audit status. Two spinners keep the chosen codes in
 * fields as the user selects. The OK button hands both codes to the host activity's
 * OnSelectedResultListener and closes the dialog. The listener is taken in onAttach and cleared in
 * onDetach. newInstance builds the fragment and shows it at once, and onStart widens the window
 * after it exists.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import prironor.com.school.R;

public class FilterDialogFragment extends DialogFragment implements View.OnClickListener{
    private Spinner mSpinnerType, mSpinnerStatus;
    private Button mBtnCancel, mBtnOk;
    /**
     * Only three types are offered, so typeSelected ranges from "1" to "3".
     */
    private String[] mTypes = {"理论教室", "模拟训练教学室", "通用"};
    /**
     * Status codes equal the index without an offset, "0" to "2", as the list adapter's status
     * switch expects.
     */
    private String[] mStatus = {"待审核", "审核通过", "审核不通过"};
    private OnSelectedResultListener mListener;
    /**
     * Both defaults match the first spinner entries, so OK gives consistent codes even before any
     * selection.
     */
    private String typeSelected = "1"; //1-理论教室 2-模拟训练教学室 3-通用
    private String statusSelected = "0"; //0-待审核 1-审核通过 2-审核不通过

    public FilterDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the dialog with a null tag and returns it, so callers need not call show again.
     */
    public static FilterDialogFragment newInstance(FragmentManager fragmentManager) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.show(fragmentManager,null);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog title before the inflated view becomes its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dialog_filter, container, false);
        initViews(view);
        initValues();
        return view;
    }

    /**
     * With no listener attached, a press sends nothing.
     */
    public void onButtonPressed(String type, String status) {
        if (mListener != null) {
            mListener.onSuccess(type, status);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements the interface gets results. Any other host leaves
        // mListener null.
        if (context instanceof OnSelectedResultListener) {
            mListener = (OnSelectedResultListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding a detached activity.
        mListener = null;
    }

    private void initViews(View view) {
        mSpinnerType = view.findViewById(R.id.spinnerType);
        mSpinnerStatus = view.findViewById(R.id.spinnerStatus);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnOk = view.findViewById(R.id.btn_bind);

        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    private void initValues() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerType.setAdapter(adapter);
        //选中Spinner条目的监听器
        mSpinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeSelected = String.valueOf(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mStatus);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerStatus.setAdapter(adapter1);
        //选中Spinner条目的监听器
        mSpinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as the status code.
                statusSelected = String.valueOf(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bind:
                // The listener is called before dismiss, while the fragment is still attached and
                // mListener is set. Cancel only dismisses and reports nothing.
                onButtonPressed(typeSelected, statusSelected);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        // The window is only sized here, once the dialog exists. It takes 90% of the screen width,
        // e.g. 1080 px gives 972 px, and its height wraps the content.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            window.setLayout((int) (dm.widthPixels * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives the type and status codes chosen when OK is pressed.
     */
    public interface OnSelectedResultListener {
        void onSuccess(String type, String status);
    }
}
