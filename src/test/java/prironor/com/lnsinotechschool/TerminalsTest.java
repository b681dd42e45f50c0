/*
 * Covers the alarm, terminal and repair screens, each opened from the work screen or launched
 * directly after logging in as admin. Rows are read by inflating them straight from the ListView
 * adapters, and server state is checked through the fake server's tables and answers. Several
 * screens hold their lists in fragments, which are looked up by type and position in the support
 * fragment manager; the list view is fetched again each time so reads follow the current page.
 * Many helpers and checks depend on the seeded data, such as the alarm IDs, the repair IDs and the
 * three terminals, two of which have map positions.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import cn.aigestudio.datepicker.views.DatePicker;
import prironor.com.lnsinotechschool.activity.applyrepair.ApplyRepairActivity;
import prironor.com.lnsinotechschool.activity.carwarning.CarWarningActivity;
import prironor.com.lnsinotechschool.activity.carwarning.CarWarningListActivity;
import prironor.com.lnsinotechschool.activity.devicerepair.DevRepairListActivity;
import prironor.com.lnsinotechschool.activity.devicerepair.DevRepairListFragment;
import prironor.com.lnsinotechschool.activity.repairdetail.RepairDetailActivity;
import prironor.com.lnsinotechschool.activity.routereplay.RouteReplayActivity;
import prironor.com.lnsinotechschool.activity.sendnotify.SendNotifyActivity;
import prironor.com.lnsinotechschool.activity.terminalmanager.TerminalListFragment;
import prironor.com.lnsinotechschool.activity.terminalmanager.TerminalManagerActivity;
import prironor.com.lnsinotechschool.activity.terminalmanager.TerminalMapFragment;
import prironor.com.lnsinotechschool.fragment.ChooseCoachFragment;
import prironor.com.lnsinotechschool.widget.NoScrollViewPager;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alarms, terminals and repairs. */
public class TerminalsTest extends AppTest {

    /**
     * Asks the adapter for a new view with no recycled one, so rows can be read even when the
     * ListView has not laid them out.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * A hidden text view reads as "", so a hidden count and an empty one compare the same.
     */
    private static String rowText(ListView list, int i, int id) {
        TextView t = row(list, i).findViewById(id);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /**
     * Returns -1 when there is no adapter, which keeps "no adapter at all" apart from an empty
     * list.
     */
    private static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Scans the table in order and returns the first match, or null when none matches. value must
     * not be null.
     */
    private JSONObject record(String table, String key, String value) {
        for (Object o : server.table(table)) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    /**
     * Keeps only fragments of the given type in manager order, so index picks the nth of them; too
     * high an index throws. The repair tabs are told apart this way by their status index.
     */
    private <F extends Fragment> F fragment(Activity a, Class<F> type, int index) {
        List<F> found = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
        }
        return found.get(index);
    }

    /**
     * Uses the default time zone, the same day the app shows in its date fields.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Taps today in the date picker the screen has just opened. */
    private void pickToday(FragmentActivity a) {
        // The pause lets the picker dialog be added, and it is looked up under the empty tag.
        advance(100);
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
        DatePicker picker = f.getDialog().findViewById(R.id.datePicker);
        // A fixed 700×800 layout makes each day cell 100 pixels square, so a tap position can be
        // computed.
        picker.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 700, 800);
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // The index is the weekday offset of the 1st (Sunday is 0) plus the day minus one. For a
        // month starting on Wednesday (offset 3), the 10th is cell 12: column 5, row 1, tapped at
        // x=550, y=350. The y value adds two 100-pixel rows before the grid.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP event, with no preceding down event, is enough here to pick the cell.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cell % 7 * 100 + 50, (2 + cell / 7) * 100 + 50, 0));
        advance(100);
    }

    // Alarms

    @Test
    public void alarmCountsFollowTheStatusAndDates() {
        CarWarningActivity stats = (CarWarningActivity) fromWork(R.id.tvWarning);
        ListView types = stats.findViewById(R.id.listView);
        // There are twelve alarm types. Row 3 (speeding) counts 2, row 6 counts 1, and row 11
        // shows nothing.
        waitFor(() -> count(types) == 12);
        assertEquals("超速报警", rowText(types, 3, R.id.warningType));
        assertEquals("2", rowText(types, 3, R.id.warningNum));
        assertEquals("1", rowText(types, 6, R.id.warningNum));
        assertEquals("", rowText(types, 11, R.id.warningNum));

        ((Spinner) stats.findViewById(R.id.spinnerStatus)).setSelection(1);
        advance(100);
        click(stats, R.id.btnSearch);
        waitFor(() -> "1".equals(rowText(types, 11, R.id.warningNum)));
        assertEquals("1", rowText(types, 3, R.id.warningNum));
        assertEquals("", rowText(types, 6, R.id.warningNum));

        // With today as the start date, none of the counted alarms remains, so the rows go blank.
        click(stats, R.id.tvStartTime);
        pickToday(stats);
        assertEquals(today(), text(stats, R.id.tvStartTime));
        click(stats, R.id.btnSearch);
        waitFor(() -> "".equals(rowText(types, 11, R.id.warningNum)));
        assertEquals("", rowText(types, 3, R.id.warningNum));
    }

    @Test
    public void releasingAllAlarmsClearsTheSchoolsCounts() {
        loggedIn("admin");
        CarWarningActivity stats = launch(CarWarningActivity.class);
        ListView types = stats.findViewById(R.id.listView);
        waitFor(() -> "2".equals(rowText(types, 3, R.id.warningNum)));
        click(stats, R.id.txtRight);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowWarningDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dlg_ok).performClick();
        waitFor(() -> "".equals(rowText(types, 3, R.id.warningNum)) && "".equals(rowText(types, 6, R.id.warningNum)));
        assertEquals("解除报警成功", toast());
        // Only school 1001's alarms are set to STATUS 0; every other school's alarm stays at 1.
        for (Object o : server.table("alarms")) {
            JSONObject a = (JSONObject) o;
            assertEquals(a.getString("SCHOOL_ID").equals("1001") ? "0" : "1", a.getString("STATUS"));
        }
    }

    @Test
    public void releasingOneAlarmMovesItToTheReleasedList() {
        loggedIn("admin");
        CarWarningActivity stats = launch(CarWarningActivity.class);
        ListView types = stats.findViewById(R.id.listView);
        waitFor(() -> count(types) == 12);
        // Clicking position 3 opens that type's list, which holds two alarms before one is
        // released.
        types.performItemClick(null, 3, 3);
        CarWarningListActivity list = (CarWarningListActivity) follow(stats);
        ListView rows = list.findViewById(R.id.listView);
        waitFor(() -> count(rows) == 2);
        assertEquals("车牌号:辽A1234学", rowText(rows, 0, R.id.tvCarNum));
        row(rows, 0).findViewById(R.id.btnDeal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok).performClick();
        waitFor(() -> count(rows) == 1);
        assertEquals("车牌号:辽A5678学", rowText(rows, 0, R.id.tvCarNum));
        // Releasing the first row sets alarm 1 to 0 on the server and removes the row from the
        // unreleased list.
        assertEquals("0", record("alarms", "ID", "1").getString("STATUS"));

        // Launching the list directly with status 0 shows the released alarms. Their button reads
        // "已解除" and is disabled.
        Intent released = new Intent(context(), CarWarningListActivity.class).putExtra("type", "4")
                .putExtra("startTime", "").putExtra("endTime", "").putExtra("status", "0");
        ListView done = launch(CarWarningListActivity.class, released).findViewById(R.id.listView);
        waitFor(() -> count(done) == 2);
        TextView button = row(done, 0).findViewById(R.id.btnDeal);
        assertEquals("已解除", button.getText().toString());
        assertFalse(button.isEnabled());

        // After the last alarm is released the list has no adapter, so count is -1 and the no-data
        // view shows.
        row(rows, 0).findViewById(R.id.btnDeal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_ok).performClick();
        waitFor(() -> count(rows) == -1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_no_data).getVisibility());
    }

    // Terminals

    private TerminalManagerActivity terminals() {
        // Expects a logged-in user and waits until all three terminal rows are listed.
        TerminalManagerActivity t = launch(TerminalManagerActivity.class);
        waitFor(() -> count(terminalRows(t)) == 3);
        return t;
    }

    private ListView terminalRows(TerminalManagerActivity t) {
        // The pause lets the pager's fragments attach before the list view is fetched again.
        advance(50);
        return fragment(t, TerminalListFragment.class, 0).getView().findViewById(R.id.listView);
    }

    private BaiduMap mapOf(TerminalManagerActivity t) {
        return ((MapView) fragment(t, TerminalMapFragment.class, 0).getView().findViewById(R.id.baidu_map)).getMap();
    }

    @Test
    public void theTerminalsShowOnTheMapAndInTheList() {
        TerminalManagerActivity t = (TerminalManagerActivity) fromWork(R.id.deviceManagerTv);
        // The list has three terminals, but only two markers are drawn on the map.
        waitFor(() -> count(terminalRows(t)) == 3 && mapOf(t).getOverlays().size() == 2);
        List<Overlay> markers = mapOf(t).getOverlays();
        assertEquals(41.80512, ((Marker) markers.get(0)).getPosition().latitude, 1e-9);
        assertEquals(123.40215, ((Marker) markers.get(1)).getPosition().longitude, 1e-9);
        ListView rows = terminalRows(t);
        assertEquals("辽A1234学", rowText(rows, 0, R.id.tvCarNum));
        assertEquals("车载计程计时终端", rowText(rows, 0, R.id.tvType));
        assertEquals("暂无车牌号", rowText(rows, 2, R.id.tvCarNum));
        assertEquals("未注册", rowText(rows, 2, R.id.tvIsRegister));
        // The number of rows reading "不在线" must equal the CONNECT_CT the server reports for user
        // 101.
        int offline = 0;
        for (int i = 0; i < count(rows); i++) {
            if ("不在线".equals(rowText(rows, i, R.id.tvIsLine))) offline++;
        }
        assertEquals(1, offline);
        JSONObject counts = (JSONObject) server.answer("getStatistics", Collections.singletonMap("userId", "101"));
        assertEquals(String.valueOf(offline), counts.getString("CONNECT_CT"));
    }

    @Test
    public void aTerminalIsLocatedOnTheMap() {
        loggedIn("admin");
        TerminalManagerActivity t = terminals();
        NoScrollViewPager pages = t.findViewById(R.id.viewPage);
        // Page 1 holds the list. Tapping a plate switches back to page 0 and centres the map on
        // that terminal.
        pages.setCurrentItem(1);
        row(terminalRows(t), 1).findViewById(R.id.tvCarNum).performClick();
        waitFor(() -> pages.getCurrentItem() == 0);
        assertEquals(41.79030, mapOf(t).getMapStatus().target.latitude, 1e-9);
        assertEquals(123.40215, mapOf(t).getMapStatus().target.longitude, 1e-9);
    }

    @Test
    public void aTerminalsAlarmIsReleasedAndACaptureOrdered() {
        loggedIn("admin");
        TerminalManagerActivity t = terminals();
        View first = row(terminalRows(t), 0);
        // Releasing from the first row sets alarms 1 and 5 to 0 but leaves alarm 2 at 1. The
        // capture that follows is stored with that terminal's SIM.
        first.findViewById(R.id.cancelAlert).performClick();
        waitFor(() -> "解除警报成功".equals(toast()));
        assertEquals("0", record("alarms", "ID", "1").getString("STATUS"));
        assertEquals("0", record("alarms", "ID", "5").getString("STATUS"));
        assertEquals("1", record("alarms", "ID", "2").getString("STATUS"));

        first.findViewById(R.id.orderTakePic).performClick();
        waitFor(() -> "命令录像成功".equals(toast()));
        assertEquals("13800000001", server.table("captures").getJSONObject(0).getString("SIM"));
    }

    /** The route replay of the terminal list's row: its map, once the route has come. */
    private BaiduMap replay(TerminalManagerActivity t, int row, int overlays) {
        // Waits for the expected overlay count, which is 0 for a terminal without a route.
        row(terminalRows(t), row).findViewById(R.id.routeReplay).performClick();
        RouteReplayActivity replay = (RouteReplayActivity) opened(t);
        BaiduMap map = ((MapView) replay.findViewById(R.id.bmapView)).getMap();
        waitFor(() -> map.getOverlays().size() == overlays);
        return map;
    }

    /** The map's line, its start and end markers and its centre, as "lat,lng" texts. */
    private static String route(BaiduMap map) {
        // Overlay 0 is taken as the line, 1 as the start marker and 2 as the end marker. The line
        // points are printed exactly.
        List<String> texts = new ArrayList<>();
        for (LatLng p : ((Polyline) map.getOverlays().get(0)).getPoints()) texts.add(p.latitude + "," + p.longitude);
        for (LatLng p : new LatLng[]{((Marker) map.getOverlays().get(1)).getPosition(),
                ((Marker) map.getOverlays().get(2)).getPosition(), map.getMapStatus().target}) {
            // The markers and the centre are rounded to six decimals, so floating-point rest from
            // the centre calculation does not break the text.
            texts.add(Math.round(p.latitude * 1e6) / 1e6 + "," + Math.round(p.longitude * 1e6) / 1e6);
        }
        return texts.toString();
    }

    @Test
    public void routeReplayDrawsTheTerminalsRecordedRoute() {
        TerminalManagerActivity t = (TerminalManagerActivity) fromWork(R.id.deviceManagerTv);
        waitFor(() -> count(terminalRows(t)) == 3);
        BaiduMap two = replay(t, 1, 3);
        // Start and end equal the first and last points. The centre is the middle of the box:
        // latitudes 41.7882 and 41.79652 give 41.79236, and longitudes 123.4011 and 123.4142 give
        // 123.40765.
        assertEquals("[41.7882,123.4011, 41.79245,123.4089, 41.79652,123.4142, 41.7882,123.4011, 41.79652,123.4142, 41.79236,123.40765]", route(two));
        BaiduMap one = replay(t, 0, 3);
        assertEquals("[41.8021,123.4302, 41.80655,123.4379, 41.8094,123.44105, 41.81135,123.44358, "
                + "41.8021,123.4302, 41.81135,123.44358, 41.806725,123.43689]", route(one));
        // Row 2 has no recorded track, so no overlay is drawn and a toast reports it.
        BaiduMap none = replay(t, 2, 0);
        waitFor(() -> "暂无轨迹数据".equals(toast()));
        assertTrue(none.getOverlays().isEmpty());
    }

    @Test
    public void aNotificationIsSentToTheTerminal() {
        loggedIn("admin");
        TerminalManagerActivity t = terminals();
        // The send button is hidden on row 2. Sending from row 0 stores the message with that
        // terminal's SIM and closes the screen.
        assertEquals(View.GONE, row(terminalRows(t), 2).findViewById(R.id.sendMsg).getVisibility());
        row(terminalRows(t), 0).findViewById(R.id.sendMsg).performClick();
        SendNotifyActivity notify = (SendNotifyActivity) opened(t);
        ((EditText) notify.findViewById(R.id.etContent)).setText("请下午三点前回驾校");
        click(notify, R.id.btnSend);
        waitFor(() -> "下发消息成功!".equals(toast()));
        JSONObject sent = server.table("notifications").getJSONObject(0);
        assertEquals("13800000001", sent.getString("SIM"));
        assertEquals("请下午三点前回驾校", sent.getString("MSG"));
        assertTrue(notify.isFinishing());
    }

    // Repairs

    private ListView tab(DevRepairListActivity r, int status) {
        advance(50);
        // The fragment index is the tab position. Tab 0 lists repairs with no handling time, and
        // tab 2 lists ones that have a handling date.
        return fragment(r, DevRepairListFragment.class, status).getView().findViewById(R.id.listView);
    }

    private DevRepairListActivity repairs() {
        loggedIn("admin");
        DevRepairListActivity r = launch(DevRepairListActivity.class);
        // The seeded data puts two repairs in the first tab.
        waitFor(() -> count(tab(r, 0)) == 2);
        return r;
    }

    @Test
    public void theRepairTabsListByStatusAndByCoach() {
        DevRepairListActivity r = (DevRepairListActivity) fromWork(R.id.deviceRepairTv);
        waitFor(() -> count(tab(r, 0)) == 2 && count(tab(r, 1)) == 1 && count(tab(r, 2)) == 1);
        assertEquals("车牌号: 辽A1234学", rowText(tab(r, 0), 0, R.id.devCarNum));
        assertEquals("", rowText(tab(r, 0), 0, R.id.dealTime));
        assertEquals("故障描述: 终端频繁掉线", rowText(tab(r, 1), 0, R.id.devContent));
        assertEquals("处理时间:2025-05-12", rowText(tab(r, 2), 0, R.id.dealTime));

        // Choosing the coach in row 1 filters the first tab down to that coach's single repair.
        click(r, R.id.ivRight);
        waitFor(() -> hasCoachChooser(r));
        ListView coaches = fragment(r, ChooseCoachFragment.class, 0).getView().findViewById(R.id.selectLv);
        assertEquals("李教练", rowText(coaches, 1, android.R.id.text1));
        coaches.performItemClick(null, 1, 1);
        waitFor(() -> count(tab(r, 0)) == 1);
        assertEquals("车牌号: 辽A5678学", rowText(tab(r, 0), 0, R.id.devCarNum));
    }

    @Test
    public void aLongRepairListLoadsItsNextPageOnce() {
        JSONObject first = server.table("repairs").getJSONObject(0);
        // The ten clones of the first repair (IDs 5–14) land in the first tab. A single next-page
        // load then shows all twelve: the two seeded rows plus the ten clones.
        for (int i = 5; i <= 14; i++) {
            JSONObject r = (JSONObject) first.clone();
            r.put("AR_ID", String.valueOf(i));
            r.put("AR_CARNUM", "辽A" + i + "学");
            server.table("repairs").add(r);
        }
        loggedIn("admin");
        DevRepairListActivity r = launch(DevRepairListActivity.class);
        ListView pending = tab(r, 0);
        loadNextPage(pending);
        assertEquals(12, count(pending));
    }

    private boolean hasCoachChooser(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A chooser that exists but has not created its view yet does not count, so the
            // following lookup of its list is valid.
            if (f instanceof ChooseCoachFragment && f.getView() != null) return true;
        }
        return false;
    }

    @Test
    public void aPendingRepairIsShownAndCancelled() {
        DevRepairListActivity r = repairs();
        tab(r, 0).performItemClick(null, 0, 0);
        RepairDetailActivity detail = (RepairDetailActivity) follow(r);
        assertEquals("辽A1234学", text(detail, R.id.carNum));
        assertEquals("计时终端无法刷卡", text(detail, R.id.detailReason));
        assertEquals("2025-06-03", text(detail, R.id.detailCrTime));
        // Cancelling deletes repair 4 from the server entirely rather than changing its status.
        // The remaining pending row moves up.
        click(detail, R.id.btnCancel);
        waitFor(() -> count(tab(r, 0)) == 1);
        assertEquals("取消报修成功", toast());
        assertNull(record("repairs", "AR_ID", "4"));
        assertEquals("车牌号: 辽A5678学", rowText(tab(r, 0), 0, R.id.devCarNum));
    }

    @Test
    public void aRepairIsAppliedFor() {
        DevRepairListActivity r = repairs();
        click(r, R.id.toRePair);
        ApplyRepairActivity apply = (ApplyRepairActivity) follow(r);
        assertEquals("申请报修", text(apply, R.id.tv_toolbar));
        // An empty form sets an error on the model field and adds nothing, so the table keeps its
        // four rows.
        click(apply, R.id.btnCommit);
        assertEquals("请输入终端型号", ((EditText) apply.findViewById(R.id.repairModel)).getError().toString());
        assertEquals(4, server.table("repairs").size());

        ((EditText) apply.findViewById(R.id.repairModel)).setText("JT808-C3");
        ((EditText) apply.findViewById(R.id.repairFactory)).setText("沈阳华信电子");
        ((EditText) apply.findViewById(R.id.repairReason)).setText("屏幕不亮");
        ((EditText) apply.findViewById(R.id.repairTel)).setText("13800000009");
        ((EditText) apply.findViewById(R.id.repairCarNum)).setText("辽A9012学");
        ((Spinner) apply.findViewById(R.id.spinnerLevel)).setSelection(2);
        click(apply, R.id.btnCommit);
        waitFor(() -> count(tab(r, 0)) == 3);
        assertEquals("申请成功", toast());
        assertEquals("车牌号: 辽A9012学", rowText(tab(r, 0), 0, R.id.devCarNum));
        JSONObject added = record("repairs", "AR_CARNUM", "辽A9012学");
        // The new repair starts at status 0 and is dated today. Spinner position 2 is stored as
        // level "3", and the new repair is listed first.
        assertEquals("0", added.getString("AR_STATUS"));
        assertEquals("3", added.getString("AR_LEVEL"));
        assertEquals(today(), added.getString("AR_CRDATE"));
    }

    @Test
    public void aPendingRepairIsModified() {
        DevRepairListActivity r = repairs();
        tab(r, 0).performItemClick(null, 0, 0);
        RepairDetailActivity detail = (RepairDetailActivity) follow(r);
        click(detail, R.id.btnModify);
        ApplyRepairActivity edit = (ApplyRepairActivity) follow(detail);
        assertEquals("修改报修", text(edit, R.id.tv_toolbar));
        // The edit form is prefilled with level "2" and the original date. Saving keeps both and
        // the row count, so the record is changed in place.
        assertEquals("2", ((Spinner) edit.findViewById(R.id.spinnerLevel)).getSelectedItem());
        assertEquals("2025-06-03", text(edit, R.id.tv_date));
        ((EditText) edit.findViewById(R.id.repairReason)).setText("读卡器损坏");
        click(edit, R.id.btnCommit);
        waitFor(() -> "故障描述: 读卡器损坏".equals(rowText(tab(r, 0), 0, R.id.devContent)));
        assertEquals("修改报修信息成功", toast());
        JSONObject changed = record("repairs", "AR_ID", "4");
        assertEquals("2", changed.getString("AR_LEVEL"));
        assertEquals("2025-06-03", changed.getString("AR_CRDATE"));
        assertEquals(4, server.table("repairs").size());
    }
}
