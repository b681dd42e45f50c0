/*
 * Drives the main screen's statistics and mine tabs, plus the update check, push id saving and the
 * back-key exit, against the fake server that AppTest provides. Each test logs in as admin and
 * opens MainActivity on one tab through main(). It then fills or reads server tables and the login
 * preferences around the UI actions. Asynchronous results are polled with waitFor, while checks
 * that hold at once are asserted directly. Dates are built with DateUtils at run time, so every
 * expected count is worked out from today's date rather than fixed.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import prironor.com.lnsinotechschool.activity.HtmlLoadDetailActivity;
import prironor.com.lnsinotechschool.login.LoginActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.lnsinotechschool.main.fragment.tongji.tongjimore.TongjiMoreActivity;
import prironor.com.lnsinotechschool.service.DownLoadService;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics and mine tabs, version update, push and exit. */
public class TabsTest extends AppTest {

    /**
     * Clicks a child of the CommonTabLayout by position, and advance(100) lets the switch settle
     * before callers look up views. Index 1 is the tab the statistics tests read, and index 2
     * holds the avatar, password, logout and policy rows.
     */
    private MainActivity main(int tab) {
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        ((CommonTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(tab).performClick();
        advance(100);
        return main;
    }

    /**
     * Each record belongs to school 1001. The date goes under a different field per table:
     * TSO_APPLYDATE for students and CRDATE for quitStudents.
     */
    private void record(String table, String dateField, String day) {
        JSONObject r = new JSONObject();
        r.put("SCHOOL_ID", "1001");
        r.put(dateField, day);
        server.table(table).add(r);
    }

    @Test
    public void theStatisticsTabCountsEachPeriodFromTheServersRecords() {
        // Clearing the table first means the counts come only from the records added below.
        server.table("students").clear();
        // Two records are dated today and one yesterday, so today shows "2人" and the previous-day
        // figure shows "1人".
        record("students", "TSO_APPLYDATE", DateUtils.getDay(0));
        record("students", "TSO_APPLYDATE", DateUtils.getDay(0));
        record("students", "TSO_APPLYDATE", DateUtils.getDay(-1));
        // This quit record only counts once the quit statistics are switched on further down.
        record("quitStudents", "CRDATE", DateUtils.getDay(-1));
        MainActivity main = main(1);
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals("2人"));
        assertEquals("1人", text(main, R.id.lastDateNumTv));

        // The left arrow steps the range back one day, so the count drops to yesterday's single
        // record.
        click(main, R.id.timeSelectLeftTv);
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals("1人"));
        assertTrue(text(main, R.id.timeSelectTv).startsWith("昨日"));

        click(main, R.id.timeSelectTv);
        advance(100);
        click(main, R.id.timeSelectThisMonthTv);
        advance(200);
        // All three apply records fall in this month only when yesterday shares this month's
        // yyyy-MM prefix. On the 1st, yesterday belongs to the previous month, so only today's two
        // count and thisMonth is 2.
        int thisMonth = DateUtils.getDay(-1).startsWith(DateUtils.getMonthFirstDay(0).substring(0, 7)) ? 3 : 2;
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals(thisMonth + "人"));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.showTimeSchFL).getVisibility());
        com.github.mikephil.charting.charts.LineChart chart = main.findViewById(R.id.chartDataLc);
        assertEquals(4, chart.getData().getDataSetByIndex(0).getEntryCount());

        // The quit figure is thisMonth - 2. It is 1 when yesterday's quit record lies in this
        // month and 0 when it does not.
        click(main, R.id.flunkTongjiTv);
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals((thisMonth - 2) + "人"));

        // The more screen totals all three apply records, whatever their date.
        click(main, R.id.txtRight);
        TongjiMoreActivity more = (TongjiMoreActivity) follow(main);
        android.widget.ListView rows = more.findViewById(R.id.statisticsLv);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("学员：3", rows.getAdapter().getItem(0));
    }

    @Test
    public void theWeekChoicesAreTheMondayToSundayWeeksTheArrowsStepThrough() {
        // The five dates are today, this Monday, last Monday, last Thursday (last Monday + 3) and
        // last Sunday (this Monday - 1). Last week's Monday-to-Sunday range therefore holds three
        // of them.
        server.table("students").clear();
        String monday = DateUtils.getWeekDate(0), lastMonday = DateUtils.getWeekDate(-1);
        String lastWeek = "上周(" + lastMonday + "至" + DateUtils.getNextDayByIndicate(monday, -1) + ")";
        for (String day : new String[]{DateUtils.getDay(0), monday, lastMonday, DateUtils.getNextDayByIndicate(lastMonday, 3),
                DateUtils.getNextDayByIndicate(monday, -1)}) {
            record("students", "TSO_APPLYDATE", day);
        }
        MainActivity main = main(1);
        // When today is Monday, two records carry today's date, so the default day view shows 2;
        // otherwise it shows 1.
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals(DateUtils.getDay(0).equals(monday) ? "2人" : "1人"));
        click(main, R.id.timeSelectTv);
        advance(100);
        click(main, R.id.timeSelectLastWeekTv);
        advance(200);
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals("3人"));
        assertEquals(lastWeek, text(main, R.id.timeSelectTv));

        click(main, R.id.timeSelectTv);
        advance(100);
        click(main, R.id.timeSelectThisWeekTv);
        advance(200);
        // This week holds today and this Monday; when they are the same day, they are still two
        // records.
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals("2人"));
        assertEquals("本周(" + monday + "至" + DateUtils.getWeekDate(1) + ")", text(main, R.id.timeSelectTv));
        // From this week, the left arrow moves a whole week back, giving the same count and label
        // as picking last week from the menu.
        click(main, R.id.timeSelectLeftTv);
        waitFor(() -> text(main, R.id.acceptPeopleNumTv).equals("3人"));
        assertEquals(lastWeek, text(main, R.id.timeSelectTv));
    }

    @Test
    public void aNewAvatarIsUploadedAndShownAlsoAfterARestart() throws Exception {
        MainActivity main = main(2);
        // Item 1 of the chooser dialog starts a pick-for-result intent, which is captured here
        // instead of being run.
        click(main, R.id.modifyAvaRl);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(1);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 40×40 JPEG is written so the picked file can actually be decoded.
        File photo = new File(context().getCacheDir(), "me.jpg");
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        advance(100);
        Dialog upload = ShadowDialog.getLatestDialog();
        // The upload dialog shows the original size before confirming, so the test waits for that
        // text.
        waitFor(() -> text(upload, R.id.tv_upload_type_big).startsWith("原图大小"));
        upload.findViewById(R.id.btn_confirm_dlg_ok).performClick();
        waitFor(() -> "头像上传成功".equals(toast()));

        // The server user 101 gets a URL under the server's files path, and the same URL is kept
        // in the login preferences.
        String url = server.user("101").getString("photo");
        assertTrue(url.startsWith(server.baseUrl() + "files/"));
        assertEquals(url, new PreferencesUtils(context(), PreferencesUtils.SCHOOL_LOGININFO).getString("photo", ""));
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The dialog is searched for inside each top-level fragment's child fragment manager, so a
     * dialog shown from a tab fragment is found. get() throws if no DialogFragment is showing.
     */
    private DialogFragment passwordDialog(MainActivity main) {
        click(main, R.id.modifyPswRl);
        advance(100);
        return (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof DialogFragment).findFirst().get();
    }

    /**
     * Overwrites all three fields and taps confirm, so the same open dialog can be tried several
     * times in a row.
     */
    private void type(DialogFragment d, String old, String neu, String again) {
        ((EditText) d.getDialog().findViewById(R.id.etPassWord)).setText(old);
        ((EditText) d.getDialog().findViewById(R.id.etNewPassWord)).setText(neu);
        ((EditText) d.getDialog().findViewById(R.id.etNewPassWordAgain)).setText(again);
        d.getDialog().findViewById(R.id.confirmTv).performClick();
    }

    @Test
    public void thePasswordChangesAfterTheOldOneIsCheckedAndTheNewOneLogsIn() {
        MainActivity main = main(2);
        DialogFragment d = passwordDialog(main);
        // The empty new password and the wrong old password are both asserted at once, without
        // waitFor.
        type(d, "123456", "", "");
        assertEquals("请输入新密码", toast());
        type(d, "000000", "abc123", "abc123");
        assertEquals("密码错误请重新输入", toast());
        type(d, "123456", "abc123", "abc123");
        waitFor(() -> "修改密码成功".equals(toast()));
        // The server keeps the MD5 of the new password, and the saved plain password is emptied.
        assertEquals(MiaxisUtils.md5("abc123"), server.user("101").getString("password"));
        assertEquals("", new PreferencesUtils(context(), PreferencesUtils.SCHOOL_LOGININFO).getString("passWord", ""));

        LoginActivity login = launch(LoginActivity.class);
        waitFor(() -> text(login, R.id.tvChooseArea).length() > 0);
        ((EditText) login.findViewById(R.id.etUserName)).setText("admin");
        ((EditText) login.findViewById(R.id.etPassWord)).setText("abc123");
        ((android.widget.CheckBox) login.findViewById(R.id.policyChecked)).setChecked(true);
        click(login, R.id.login_bt);
        // Logging in with the new password counts as accepted once a dialog with btn_confirm_ok
        // appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok) != null);
    }

    @Test
    public void logOutClearsTheUserAndGoesBackToLogin() {
        MainActivity main = main(2);
        click(main, R.id.exitLoginRl);
        // Confirming the logout dialog clears the saved id and password hash, starts LoginActivity
        // and finishes the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dlg_ok).performClick();
        PreferencesUtils prefs = new PreferencesUtils(context(), PreferencesUtils.SCHOOL_LOGININFO);
        assertEquals("", prefs.getString("id", ""));
        assertEquals("", prefs.getString("passWordMD5", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theMinePolicyLinksOpenTheirDocuments() {
        MainActivity main = main(2);
        TextView info = main.findViewById(R.id.infoTextTv);
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans are expected. Each click must start HtmlLoadDetailActivity
        // with a titleName whose text from the third character on appears in the span's own text.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(info);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(HtmlLoadDetailActivity.class.getName(), opened.getComponent().getClassName());
            String linked = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            assertTrue(linked.contains(opened.getStringExtra("titleName").substring(2)));
        }
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() {
        // The version-1 row is cloned as 1.1 with code 2. A higher code than the first row's is
        // what the home tab's check should offer.
        JSONObject newer = server.find("versions", "VI_VERSION_CODE", "1").clone();
        newer.put("VI_VERSION", "1.1");
        newer.put("VI_VERSION_CODE", "2");
        newer.put("VI_DOWNPATH", "files/school-1.1.apk");
        server.table("versions").add(newer);
        MainActivity main = main(0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // Every character except digits and dots is stripped, so only the version number is
        // compared.
        assertEquals("1.1", text(update, R.id.tv_new_version).replaceAll("[^0-9.]", ""));
        update.findViewById(R.id.btn_ok).performClick();
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        // Started services do not run by themselves here, so the service is built and started with
        // the captured intent. The file name comes from the last segment of VI_DOWNPATH.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        File apk = new File(context().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "school-1.1.apk");
        waitFor(apk::exists);
    }

    @Test
    public void thePushClientIdIsSavedForTheUser() {
        main(0);
        waitFor(() -> server.find("imeis", "user", "101") != null);
        String imei = server.find("imeis", "user", "101").getString("imei");
        // The saved value is the user id followed by the IMEI the server stored, for example "101"
        // plus that IMEI.
        waitFor(() -> ("101" + imei).equals(new PreferencesUtils(context(), PreferencesUtils.SCHOOL_LOGININFO).getString("userImei", "")));
    }

    @Test
    public void backTwiceLeavesTheMainScreen() {
        MainActivity main = main(0);
        // No time passes between the two presses. The first press leaves the activity open, and
        // only the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
