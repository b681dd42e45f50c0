/*
 * Launch screen that fades in a background image. When the fade ends, it either asks the user to
 * accept the policy dialog or goes straight on. After acceptance, a delayed Runnable opens the
 * guide on first launch or the login screen otherwise. onStart and onStop cancel and re-post that
 * Runnable, so navigation never fires while the screen is stopped.
 */
package prironor.com.lnsinotechschool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import prironor.com.lnsinotechschool.AppManager;
import prironor.com.lnsinotechschool.dialog.NoticeDialog;
import prironor.com.lnsinotechschool.login.LoginActivity;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.school.R;

public class SplashActivity extends AppCompatActivity implements NoticeDialog.PolicyClickListener {

    private ImageView mSplashIv;
    private NoticeDialog dialog;
    private PreferencesUtils mPreference;
    /**
     * Created when the activity is constructed on the main thread, so posted Runnables run on the
     * UI thread.
     */
    private final Handler mHandler = new Handler();
    private Runnable mEnterRunnable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        mSplashIv = (ImageView) findViewById(R.id.loginBgIv);
        mPreference = new PreferencesUtils(this,PreferencesUtils.SCHOOL_LOGININFO);
        // Fades alpha from 0.3 to 1.0 over 2000 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(2000);
        mSplashIv.startAnimation(alphaAnimation);
        // Attached after startAnimation; this still works because the end callback fires about 2 s
        // later.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the policy is accepted it is never asked again. Otherwise the dialog's
                // callback takes over navigation.
                if(mPreference.getBoolean("isConfirmPolicy", false)){
                    enter();
                }else{
                    dialog = new NoticeDialog(SplashActivity.this);
                    dialog.setListener(SplashActivity.this);
                    // Neither Back nor an outside touch closes the dialog, so the user must pick
                    // an option.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 进入
     */
    private void enter() {
        // Read once when enter() runs; the Runnable uses this captured value.
        boolean isFirstIn = mPreference.getBoolean("firstIn", true);
        mEnterRunnable = new Runnable() {
            @Override
            public void run() {
                // The first launch clears the flag before opening the guide, so later launches go
                // to login.
                if (isFirstIn) {
                    mPreference.putBoolean("firstIn",false);
                    Intent mainIntent = new Intent(SplashActivity.this, GuideViewDemoActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else {
                    Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        };
        // For a returning user, the screen shows for about 4 s: a 2 s fade plus this 2 s delay.
        mHandler.postDelayed(mEnterRunnable, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null until enter() has run. After that, returning to the screen restarts the full 2 s
        // wait rather than resuming it.
        if (mEnterRunnable != null) {
            mHandler.removeCallbacks(mEnterRunnable);
            mHandler.postDelayed(mEnterRunnable, 2000);
        }
    }

    @Override
    protected void onStop() {
        if (mEnterRunnable != null) {
            // Prevents the Runnable from starting an activity while this screen is in the
            // background.
            mHandler.removeCallbacks(mEnterRunnable);
        }
        super.onStop();
    }



    @Override
    public void onConfirmPolicyCallBack(int option) {
        // Option 1 records acceptance and proceeds, and option 2 exits the app. Any other value
        // only dismisses the dialog.
        if (option == 1) {
            mPreference.putBoolean("isConfirmPolicy", true);
            enter();
        }else if (option == 2){
            AppManager.getInstance().AppExit(this);
        }
        if(dialog != null){
            dialog.dismiss();
        }

    }
}
