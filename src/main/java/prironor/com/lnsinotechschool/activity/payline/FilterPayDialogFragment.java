/*
 * Shows a titleless dialog with a spinner of three audit states and turns the chosen state into a
 * status code string. The host creates and shows it through newInstance, then registers a
 * listener. The OK button hands the code to that listener and closes the dialog, while Cancel only
 * closes it. Each time the dialog starts, its window is widened to most of the screen.
 */
package prironor.com.lnsinotechschool.activity.payline;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import prironor.com.school.R;

/**
 * @说明 筛选支付的dialog
 */
public class FilterPayDialogFragment extends DialogFragment implements View.OnClickListener{

    private Button mBtnCancel;
    private Button mBtnOk;
    private Spinner mSpinner;
    /**
     * These are the spinner entries, and an entry's array index is the status code sent on OK, so
     * reordering them changes the codes.
     */
    private String [] mAuditStatus = new String[]{"待审核","审核通过","拒绝"};
    private OnSelectedResultListener mListener;

    /**
     * Shows the dialog at once and returns it, so the caller attaches its listener after show; the
     * bundle set as arguments is empty.
     */
    public static FilterPayDialogFragment newInstance(FragmentManager fragmentManager){
        FilterPayDialogFragment fragment = new FilterPayDialogFragment();
        fragment.setArguments(new Bundle());
        fragment.show(fragmentManager,null);
        return fragment;
    }

    public void setOnListener(OnSelectedResultListener listener){
        this.mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the view is attached, so that the dialog window is created without
        // a title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_filter_pay_dialog,container,false);
        initViews(rootView);
        initValues();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the listener is dropped, an OK click after detach reaches no host, because onClick
        // checks for null.
        mListener = null;
    }

    private void initViews(View rootView){
        this.mBtnCancel = (Button)rootView.findViewById(R.id.btn_cancel);
        this.mBtnOk = (Button)rootView.findViewById(R.id.btn_bind);
        this.mSpinner = (Spinner) rootView.findViewById(R.id.spinner_status);
        this.mBtnOk.setOnClickListener(this);
        this.mBtnCancel.setOnClickListener(this);
    }

    private void initValues(){
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item,mAuditStatus);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_bind:
                // The loop maps the selected label to its index. Index 0 always sets "0" first and
                // a later match overwrites it, so choosing the third entry gives "0" and then "2",
                // while choosing the first leaves "0".
                String find = mSpinner.getSelectedItem().toString();
                String str = "";
                for(int i = 0;i < mAuditStatus.length;i++){
                    if(TextUtils.equals(find,mAuditStatus[i]) && i != 0){
                        str = String.valueOf(i);
                    }else if(i == 0){
                        str = "0";    //规定0查询的是待审核的
                    }
                }
                if(mListener != null)
                    mListener.onSuccess(str);
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null && dialog.getWindow() != null){
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is 90% of the display width, so 1080 px gives 972 px, and the height
            // follows the content.
            dialog.getWindow().setLayout((int)(0.9*displayMetrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnSelectedResultListener{
        void onSuccess(String str);
    }

}
