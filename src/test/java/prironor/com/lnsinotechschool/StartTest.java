/*
 * Covers a first start and login against the test server: the splash's policy notice (accept,
 * deny, its two links), the guide, the splash delay across a pause, the login area list, wrong and
 * right passwords, the main screen's counts, and permission-gated entries. The login-info
 * preferences read by prefs are the state these tests seed and check, and the flags
 * isConfirmPolicy and firstIn decide whether the splash shows the notice or goes straight to
 * login. Delays are crossed with advance, and started screens are inspected through the shadow's
 * next started intent rather than run.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.GuideViewDemoActivity;
import prironor.com.lnsinotechschool.activity.HtmlLoadDetailActivity;
import prironor.com.lnsinotechschool.activity.SplashActivity;
import prironor.com.lnsinotechschool.activity.coachmanager.CoachManagerActivity;
import prironor.com.lnsinotechschool.login.LoginActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, policy notice, guide, login and the main screen. */
public class StartTest extends AppTest {

    /**
     * A new wrapper on the login-info preferences file each call, so values the app wrote are read
     * back from the file.
     */
    private PreferencesUtils prefs() {
        return new PreferencesUtils(context(), PreferencesUtils.SCHOOL_LOGININFO);
    }

    private Dialog noticeOf(Activity splash) {
        // 2100 ms is enough for the splash to put up its notice; the assertion fails the test if
        // no dialog is showing.
        advance(2100);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice != null && notice.isShowing());
        return notice;
    }

    @Test
    public void acceptingTheNoticeSavesItAndOpensTheGuide() {
        Activity splash = launch(SplashActivity.class);
        Dialog notice = noticeOf(splash);
        notice.findViewById(R.id.onAcceptBt).performClick();
        advance(2100);
        // Accepting stores the policy flag, which makes a later start skip the notice.
        assertTrue(prefs().getBoolean("isConfirmPolicy", false));
        assertEquals(GuideViewDemoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyingTheNoticeExits() {
        Activity splash = launch(SplashActivity.class);
        Dialog notice = noticeOf(splash);
        // A one-element array lets the anonymous security manager record the exit call.
        final boolean[] exited = {false};
        SecurityManager before = System.getSecurityManager();
        // checkExit throws, so the app's exit call is caught instead of ending the test JVM;
        // checkPermission is overridden to allow everything else, including putting the old
        // manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            notice.findViewById(R.id.onDeniedBt).performClick();
        } finally {
            // Restored in finally, so an exception from the click cannot leave this manager
            // installed for later tests.
            System.setSecurityManager(before);
        }
        assertTrue(exited[0]);
        // Denying leaves the policy flag unset, so the notice would show again on the next start.
        assertTrue(!prefs().getBoolean("isConfirmPolicy", false));
    }

    @Test
    public void theNoticeLinksOpenTheirDocuments() {
        Activity splash = launch(SplashActivity.class);
        TextView info = noticeOf(splash).findViewById(R.id.infoText);
        Spanned text = (Spanned) info.getText();
        // Each link should open the HTML page screen with a title contained in the link's own text
        // and a web URL; the page is then launched to check its toolbar shows that title.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(info);
            Intent opened = shadowOf(splash).getNextStartedActivity();
            assertEquals(HtmlLoadDetailActivity.class.getName(), opened.getComponent().getClassName());
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            String title = opened.getStringExtra("titleName");
            assertTrue(linked + " opens " + title, linked.contains(title));
            assertTrue(opened.getStringExtra("url").startsWith("http"));
            HtmlLoadDetailActivity page = (HtmlLoadDetailActivity) launch(HtmlLoadDetailActivity.class, opened);
            assertEquals(title, text(page, R.id.tv_toolbar));
        }
        // Exactly two links are required, so the loop above cannot pass by finding none.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void theGuidesLastPageOpensLoginAndALaterStartGoesStraightThere() {
        GuideViewDemoActivity guide = launch(GuideViewDemoActivity.class);
        ViewPager pages = guide.findViewById(R.id.guidePages);
        // Index 2 is the last guide page. Unlike the start walk, this loop has no null check, so
        // every attached page must have an enter view.
        pages.setCurrentItem(2, false);
        advance(100);
        View enter = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View e = pages.getChildAt(i).findViewById(R.id.enter_tv);
            if (e.getVisibility() == View.VISIBLE) enter = e;
        }
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // With the policy accepted and the guide already seen, the splash should show no dialog
        // and open login once its delay is over.
        prefs().putBoolean("isConfirmPolicy", true);
        prefs().putBoolean("firstIn", false);
        Activity splash = launch(SplashActivity.class);
        advance(4200);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashLeftDuringItsDelayOpensTheNextScreenOnlyOnceBack() {
        prefs().putBoolean("isConfirmPolicy", true);
        prefs().putBoolean("firstIn", false);
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is stopped 1000 ms in and held stopped for 4200 ms, longer than its delay,
        // and must start nothing meanwhile.
        advance(1000);
        c.pause().stop();
        advance(4200);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        // Once started and resumed again, login opens within 2100 ms.
        c.start().resume();
        advance(2100);
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // The controller is taken through to destroy so the activity does not outlive the test.
        c.pause().stop().destroy();
    }

    private LoginActivity loginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        // A filled area name shows the area list has loaded; tests that log in or pick an area
        // need it first.
        waitFor(() -> text(login, R.id.tvChooseArea).length() > 0);
        return login;
    }

    private void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.policyChecked)).setChecked(true);
        click(login, R.id.login_bt);
    }

    @Test
    public void theAreaListLoadsAndAnAreaCanBeChosen() {
        LoginActivity login = loginScreen();
        // The first area is shown before any choice.
        assertEquals("沈阳市", text(login, R.id.tvChooseArea));
        click(login, R.id.tvChooseArea);
        android.support.v7.app.AlertDialog areas = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        areas.getListView().performItemClick(null, 1, 1);
        assertEquals("大连市", text(login, R.id.tvChooseArea));
        // Picking the second area stores its login code and points the request URL preference at
        // the test server's base URL.
        assertEquals("2102", prefs().getString("loginCode", ""));
        assertEquals(server.baseUrl(), new PreferencesUtils(context(), "URL").getString("request_url", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        logIn(login, "admin", "654321");
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // A failed login saves no user id.
        assertEquals("", prefs().getString("id", ""));
    }

    @Test
    public void theRightPasswordSavesTheUserAndOpensTheMainScreen() {
        LoginActivity login = loginScreen();
        logIn(login, "admin", "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok).performClick();
        // A good login stores the user's id and real name but leaves the saved password empty.
        assertEquals("101", prefs().getString("id", ""));
        assertEquals("王校长", prefs().getString("realName", ""));
        assertEquals("", prefs().getString("passWord", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenShowsItsTabsAndTheServersCounts() {
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        com.flyco.tablayout.CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getChildCount());
        Map<String, String> p = new HashMap<>();
        p.put("userId", "101");
        // The expected numbers come from the server's own answer for user 101, so the check does
        // not depend on fixed counts.
        com.alibaba.fastjson.JSONObject counts = (com.alibaba.fastjson.JSONObject) server.answer("getStatistics", p);
        waitFor(() -> text(main, R.id.unReadMsgTv).equals(counts.getString("MSG_CT")));
        assertEquals(counts.getString("INSPECTION_CT"), text(main, R.id.asExpireTv));
        assertEquals(counts.getString("INSURANCE_CT"), text(main, R.id.insuranceExpireTv));
        assertEquals(counts.getString("COMPREHENSIVE_CT"), text(main, R.id.synDetectionTv));
        assertEquals(counts.getString("CONNECT_CT"), text(main, R.id.devOnlineTv));
        tabs.getChildAt(2).performClick();
        advance(100);
        // The third tab shows the logged-in user's real name in its title.
        assertEquals("王校长", text(main, R.id.titleNameTv));
    }

    @Test
    public void aGatedEntryOpensWhenAllowed() {
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.coachTv);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CoachManagerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGatedEntryShowsTheServersRefusal() {
        // The clerk user is refused at the gated entry: the server's message is shown as a toast
        // and no screen starts.
        loggedIn("clerk");
        MainActivity other = launch(MainActivity.class);
        click(other, R.id.coachTv);
        waitFor(() -> "您没有该功能的权限".equals(toast()));
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
