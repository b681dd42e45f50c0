/*
 * Shows a modal dialog in which the user types the current password and then a new password twice.
 * The current password is checked by comparing its MD5 against a hash read from the login
 * preferences. A confirmed new password is passed in plain text to a caller-supplied listener, and
 * then the dialog closes. All validation lives in the confirm click handler; each failed check
 * shows a toast and leaves the dialog open. The listener is cleared on detach, so callers register
 * it through setModifyListener on the returned instance.
 */
package prironor.com.lnsinotechschool.main.fragment.uploadava;

import android.content.Context;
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

import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class ModifyPwdFragment extends DialogFragment {

    private EditText etPassWord,etNewPassWord,etNewPassWordAgain;
    private Button confirmTv, cancelTv;
    /**
     * Hash of the current password, loaded from preferences when the view is created and compared
     * against the MD5 of the old-password field.
     */
    private String passWordMD5="";
    private OnModifyListener mListener;

    /**
     * Shows the dialog right away under an empty tag; the Bundle carries no arguments, so callers
     * configure the instance this method returns.
     */
    public static ModifyPwdFragment newInstance(FragmentManager fm) {
        ModifyPwdFragment fragment = new ModifyPwdFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        fragment.show(fm, "");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_modify_pws_layout, container, false);
        etPassWord = view.findViewById(R.id.etPassWord);
        confirmTv = view.findViewById(R.id.confirmTv);
        cancelTv = view.findViewById(R.id.cancelTv);
        etNewPassWord = view.findViewById(R.id.etNewPassWord);
        etNewPassWordAgain = view.findViewById(R.id.etNewPassWordAgain);
        PreferencesUtils preferencesUtils = new PreferencesUtils(getContext(),PreferencesUtils.SCHOOL_LOGININFO);
        // Read on every view creation, so the check uses whatever hash is stored when the dialog
        // opens.
        passWordMD5 = preferencesUtils.getString("passWordMD5","");

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each input is trimmed, so whitespace-only input counts as empty and surrounding
                // spaces never become part of the new password.
                String pwd = etPassWord.getText().toString().trim();
                String newPwd = etNewPassWord.getText().toString().trim();
                String newPwdAgain = etNewPassWordAgain.getText().toString().trim();
                // Checks run in order: old, new, confirm. Only the first empty field gets a toast,
                // and the handler returns without checking the rest.
                if (TextUtils.isEmpty(pwd)){
                    ToastUtils.makeText(getContext(),"请输入旧密码",true).show();
                    return;
                }
                if (TextUtils.isEmpty(newPwd)){
                    ToastUtils.makeText(getContext(),"请输入新密码",true).show();
                    return;
                }
                if (TextUtils.isEmpty(newPwdAgain)){
                    ToastUtils.makeText(getContext(),"请确认新密码",true).show();
                    return;
                }
                // The old password is verified before the new pair is compared. For example, with
                // a correct old password, new "abc" and confirm "abd", only the confirm field is
                // cleared and the dialog stays open.
                if (passWordMD5.equals(MiaxisUtils.md5(pwd))){
                    if (newPwd.equals(newPwdAgain)){
                        // The dialog is dismissed even when no listener is set, in which case the
                        // new password goes nowhere.
                        if (null != mListener){
                            mListener.onNewPwd(newPwd);
                        }
                        ModifyPwdFragment.this.dismiss();
                    }else{
                        ToastUtils.makeText(getContext(),"密码不一致请重新输入",true).show();
                        etNewPassWordAgain.setText("");
                        return;
                    }
                }else{
                    ToastUtils.makeText(getContext(),"密码错误请重新输入",true).show();
                    etPassWord.setText("");
                    etNewPassWordAgain.setText("");
                    return;
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog to the default display width, centres it and turns off
        // cancel-on-touch-outside, so tapping beside the dialog does not close it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        params.width = wm.getDefaultDisplay().getWidth();
        params.gravity = Gravity.CENTER;
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached dialog no longer calls back into its caller.
        mListener = null;
    }

    public void setModifyListener(OnModifyListener listener){
        mListener = listener;
    }

    public interface OnModifyListener{
        void onNewPwd(String newPassWord);
    }
}
