/*
 * Shows a dialog that must stay open for five seconds: the OK button is disabled and shows the
 * seconds left until the countdown ends. Ticking the checkbox before pressing OK stores a flag in
 * the login preferences. While that flag is still unset, the dialog swallows the back key. The
 * dialog is sized to almost the full screen width, and the timer is cancelled when the fragment is
 * destroyed.
 */
package prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.school.R;

public class FirstTimeWarningFragment extends DialogFragment {
    private CheckBox mCheckbox;
    private Button mOk;
    private MyCountDown mCountDown;

    /**
     * Shows the dialog at once through the given FragmentManager, so the caller gets a fragment
     * that is already being displayed.
     */
    public static FirstTimeWarningFragment newInstance(FragmentManager fm) {
        FirstTimeWarningFragment fragment = new FirstTimeWarningFragment();
        fragment.setArguments(new Bundle());
        fragment.show(fm, null);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.frg_coach_warning, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Nothing is resized when no dialog or window exists, such as when the fragment is not
        // shown as a dialog.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 95% of the screen, so 1080 px gives 1026 px; the height follows the
        // content.
        dialog.getWindow().setLayout((int) (dm.widthPixels * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews(View view) {
        final PreferencesUtils preferencesUtils = new PreferencesUtils(getActivity(), PreferencesUtils.SCHOOL_LOGININFO);
        mCheckbox = (CheckBox) view.findViewById(com.solbenor.xzzlibrary.R.id.checkbox);
        mOk = (Button) view.findViewById(R.id.btn_ok);
        mOk.setEnabled(false);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written only when the box is ticked. An unticked OK closes the
                // dialog but keeps the back key blocked the next time it is shown.
                if (mCheckbox.isChecked()) {
                    preferencesUtils.putBoolean("isFirstCountTime", false);
                }
                dismiss();
            }
        });
        //开始倒计时
        mCountDown = new MyCountDown(5 * 1000, 1 * 1000);
        mCountDown.start();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
                    // Returning true consumes BACK while the flag is unset (it defaults to true),
                    // so the dialog can then be closed only through OK.
                    if (preferencesUtils.getBoolean("isFirstCountTime", true)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching mOk after the fragment is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }

    /**
     * 继承CountDownTimer 防范
     * 重写 父类的onTick() 方法
     * 重写 父类的onFinish() 方法
     */

    class MyCountDown extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Shows whole seconds left, rounded down: 4300 ms shows "4".
            mOk.setText(String.valueOf(l / 1000));
        }

        @Override
        public void onFinish() {
            mOk.setEnabled(true);
            mOk.setText("确认");
        }
    }
}
