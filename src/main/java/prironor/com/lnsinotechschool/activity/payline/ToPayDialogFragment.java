package prironor.com.lnsinotechschool.activity.payline;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import prironor.com.school.R;

/**
 * @说明 订单审核的dialog：选择审核通过("1")或拒绝("2")，可填写原因
 */
public class ToPayDialogFragment extends DialogFragment implements View.OnClickListener {

    private RadioGroup mRgStatus;
    private EditText mEtReason;
    private OnCheckPayListener mListener;

    public static ToPayDialogFragment newInstance(FragmentManager fragmentManager) {
        ToPayDialogFragment fragment = new ToPayDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.show(fragmentManager, null);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnCheckPayListener) {
            mListener = (OnCheckPayListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_to_pay_dialog, container, false);
        mRgStatus = (RadioGroup) rootView.findViewById(R.id.rg_status);
        mEtReason = (EditText) rootView.findViewById(R.id.et_reason);
        Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) rootView.findViewById(R.id.btn_bind);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_bind:
                // 审核通过为"1"，拒绝为"2"，与筛选中的状态码一致
                String status = mRgStatus.getCheckedRadioButtonId() == R.id.rb_refuse ? "2" : "1";
                if (mListener != null) {
                    mListener.onCheckResult(mEtReason.getText().toString().trim(), status);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            dialog.getWindow().setLayout((int) (0.9 * displayMetrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnCheckPayListener {
        void onCheckResult(String reason, String status);
    }
}
