/*
 * Walks a first start in a single test, from the splash's policy notice through the guide, login
 * and its confirmation dialog to each main tab, saving a numbered PNG at every step. Native
 * graphics mode is what lets views draw real pixels into the bitmaps. Each step waits with advance
 * or waitFor before acting, and the saved files sort in the order they were taken.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import prironor.com.lnsinotechschool.activity.SplashActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.school.R;

/**
 * The README's start command (outside the default test run): the app in its host, from the launcher
 * activity through the screens a first start reaches, saving a picture of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * Increases with each picture and prefixes the file name, so the first file is 01_splash.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Activity splash = launch(SplashActivity.class);
        // Waits past the splash delay so the policy notice is showing before it is captured and
        // read.
        advance(2100);
        save(splash, "splash");
        Dialog notice = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so it is drawn from that window's decor view and not the
        // activity's.
        save(notice.getWindow().getDecorView(), "policy_notice");
        notice.findViewById(R.id.onAcceptBt).performClick();
        advance(2100);

        Activity guide = follow(splash);
        save(guide, "guide");
        android.support.v4.view.ViewPager pages = guide.findViewById(R.id.guidePages);
        // Page index 2 is the last guide page, the one carrying the enter button.
        pages.setCurrentItem(2, false);
        advance(100);
        save(guide, "guide_last_page");
        View enter = null;
        // Neighbouring pages can stay attached, so the visible enter button is searched for among
        // all of them, stopping at the first match.
        for (int i = 0; i < pages.getChildCount() && enter == null; i++) {
            View e = pages.getChildAt(i).findViewById(R.id.enter_tv);
            if (e != null && e.getVisibility() == View.VISIBLE) enter = e;
        }
        enter.performClick();
        advance(100);

        Activity login = follow(guide);
        // The area name is filled only after the area list has loaded, so login is not tried
        // before then.
        waitFor(() -> ((android.widget.TextView) login.findViewById(R.id.tvChooseArea)).length() > 0);
        ((EditText) login.findViewById(R.id.etUserName)).setText("admin");
        ((EditText) login.findViewById(R.id.etPassWord)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.policyChecked)).setChecked(true);
        save(login, "login");
        login.findViewById(R.id.login_bt).performClick();
        // Login has succeeded once its confirmation dialog with the OK button shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok) != null);
        Dialog ok = ShadowDialog.getLatestDialog();
        save(ok.getWindow().getDecorView(), "login_done");
        ok.findViewById(R.id.btn_confirm_ok).performClick();
        advance(100);

        MainActivity main = (MainActivity) follow(login);
        advance(1000);
        save(main, "main_work");
        com.flyco.tablayout.CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 0 was saved above as the work tab; this visits tabs 1 and 2 and names each picture
        // after its tab.
        for (int t = 1; t < 3; t++) {
            tabs.getChildAt(t).performClick();
            advance(1000);
            save(main, t == 1 ? "main_statistics" : "main_mine");
        }
    }

    private void save(Activity a, String name) throws Exception {
        save(a.getWindow().getDecorView(), name);
    }

    private void save(View v, String name) throws Exception {
        advance(50);
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects a zero
        // width or height, so 480 by 800 is used instead.
        int w = v.getWidth() > 0 ? v.getWidth() : 480, h = v.getHeight() > 0 ? v.getHeight() : 800;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d_%s.png", ++shot, name)))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
