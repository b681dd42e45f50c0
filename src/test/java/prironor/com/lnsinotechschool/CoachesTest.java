/*
 * Robolectric tests cover the coach, assessor and safety-officer screens reached from the Work tab
 * through fromWork: listing, adding a coach, the detail pages, replacing avatars, uploading a
 * contract, and jumping through the assessor side bar. The list helpers read the tv_student text
 * of the rows currently laid out, and row finds one of them by name. Photo steps chain in a fixed
 * order: the source dialog is answered from the gallery with a small JPEG from picture, then the
 * upload dialog is confirmed once its preview is ready, and the main looper is idled after each
 * step so posted work runs. Results are checked against the screens and the server's coaches and
 * examiners tables.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import prironor.com.lnsinotechschool.activity.SecurityDetailActivity;
import prironor.com.lnsinotechschool.activity.assessor.AssessorManagerActivity;
import prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail.AssessorManagerDetailActivity;
import prironor.com.lnsinotechschool.activity.coachdetail.coachdetail.CoachDetailActivity;
import prironor.com.lnsinotechschool.activity.coachmanager.CoachManagerActivity;
import prironor.com.lnsinotechschool.activity.securitymanager.SecurityManagerActivity;
import prironor.com.lnsinotechschool.activity.uploadcoachcontract.UploadCoachContractActivity;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coaches (list, add, detail, avatar, lock history, contract), assessors and safety officers. */
public class CoachesTest extends AppTest {

    /** The names the list shows, once it shows some. */
    private List<String> names(Activity a) {
        // Each poll advances the clock 20 ms so the list can lay out. Only attached children are
        // read, so rows scrolled out of view are left out.
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> {
            advance(20);
            return list.getChildCount() > 0;
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_student)).getText().toString());
        }
        return names;
    }

    /**
     * Only rows currently laid out are searched. A name off-screen or absent ends the test with an
     * AssertionError.
     */
    private View row(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_student);
            if (t.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** A picture file, as the gallery hands back. */
    private Uri picture() throws IOException {
        // The file has a fixed name in the cache dir, so each call overwrites the last picture.
        File f = new File(context().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** Chooses the gallery in the photo-source dialog and answers the pick with a picture. */
    private void pickFromGallery(Activity a) throws IOException {
        // Item 1 of the source dialog is the gallery. The pick is answered through the next
        // started activity, and idle then runs the work the result posts.
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        source.getListView().performItemClick(null, 1, 1);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the upload-size dialog once its preview is ready. */
    private void confirmUploadDialog() {
        // The dialog is captured before the wait, so a later dialog cannot take its place as the
        // latest.
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_upload_type_big)).getText().toString().startsWith("原图大小"));
        d.findViewById(R.id.btn_confirm_dlg_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(Activity a, int field, int item) {
        // The field's click opens the list dialog that the item is then picked from.
        click(a, field);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field)).setText(text);
    }

    @Test
    public void theCoachListShowsTheSchoolsCoaches() {
        Activity list = fromWork(R.id.coachTv);
        assertEquals(CoachManagerActivity.class, list.getClass());
        List<String> names = names(list);
        // The school has two coaches, checked without regard to their order.
        assertEquals(2, names.size());
        assertTrue(names.contains("张教练") && names.contains("李教练"));
    }

    @Test
    public void anAddedCoachIsStoredAndShowsInTheList() throws IOException {
        Activity list = fromWork(R.id.coachTv);
        names(list);
        click(list, R.id.common_title_add_pic_btn);
        Activity add = follow(list);

        // The agreement shows a warning whose OK button starts out disabled.
        click(add, R.id.agreeProtocolLi);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing() && !warning.findViewById(R.id.btn_ok).isEnabled());
        // After 5100 ms of clock time the button is enabled and can close the warning.
        advance(5100);
        warning.findViewById(R.id.btn_ok).performClick();
        // Saving before the form is filled only shows a toast.
        click(add, R.id.common_title_add_pic_btn);
        assertEquals("您有未填完的信息", toast());

        click(add, R.id.uploadAvaLi);
        pickFromGallery(add);
        confirmUploadDialog();
        type(add, R.id.coachNameTv, "孙教练");
        type(add, R.id.coachIdCardTv, "210102199003030035");
        type(add, R.id.coachDrivingTv, "210102199003030035");
        type(add, R.id.coachPhoneTv, "13812345678");
        type(add, R.id.nativePlaceTv, "辽宁沈阳");
        choose(add, R.id.coachSexTv, 0);
        choose(add, R.id.coachStatusTv, 0);
        choose(add, R.id.coachDrivingCxTv, 0);
        choose(add, R.id.coachTeachingCxTv, 0);
        // Training-type item 2 is stored as TCI_TYPE "3", as asserted below.
        choose(add, R.id.coachTrainTypeTv, 2);
        choose(add, R.id.healthTv, 0);
        choose(add, R.id.literacyTv, 3);
        choose(add, R.id.illegalityTv, 0);
        // Both time pickers are confirmed with their defaults, which is why the hire date is
        // expected to be today.
        click(add, R.id.coachEntrytimeTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_time_ok).performClick();
        advance(20);
        click(add, R.id.drivingCardTimeTv);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_time_ok).performClick();
        advance(20);
        // The save is tapped only once the last picker has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(add, R.id.common_title_add_pic_btn);
        waitFor(add::isFinishing);
        // The new coach is the last row of the table, and it carries the logged-in school's id
        // 1001.
        JSONObject coach = server.table("coaches").getJSONObject(server.table("coaches").size() - 1);
        assertEquals("孙教练", coach.getString("TCI_NAME"));
        assertEquals("1001", coach.getString("TCI_SCHOOL_ID"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), coach.getString("TCI_HIREDATE"));
        assertEquals("3", coach.getString("TCI_TYPE"));
        assertTrue(coach.getString("TCI_PHOTO_PATH").startsWith(server.baseUrl() + "files/"));
        // The list reloads after the add screen closes, and the new coach shows up there.
        waitFor(() -> names(list).contains("孙教练"));
    }

    private CoachDetailActivity coachDetail(String name) {
        Activity list = fromWork(R.id.coachTv);
        names(list);
        row(list, name).performClick();
        return (CoachDetailActivity) follow(list);
    }

    @Test
    public void theCoachDetailShowsTheCoachAndItsLockHistory() {
        CoachDetailActivity detail = coachDetail("张教练");
        assertEquals("张教练", text(detail, R.id.tv_name));
        assertEquals("2101000001", text(detail, R.id.tv_teach_country_num));
        assertEquals("已备案", text(detail, R.id.tv_register_status));
        assertEquals("已锁定", text(detail, R.id.tv_lock_status));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView locks = detail.findViewById(R.id.list_view);
        waitFor(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 3);
        // The advance lets the ListView lay out its children, which getChildAt reads. The newest
        // entry is a lock and the one before it an unlock.
        advance(20);
        View newest = locks.getChildAt(0);
        assertEquals("2024-06-02 09:30:00", ((TextView) newest.findViewById(R.id.tv_operate_time)).getText().toString());
        assertEquals("锁定", ((TextView) newest.findViewById(R.id.tv_lock_unlock_status)).getText().toString());
        assertEquals("解锁", ((TextView) locks.getChildAt(1).findViewById(R.id.tv_lock_unlock_status)).getText().toString());
    }

    @Test
    public void aNewAvatarOfACoachIsStored() throws IOException {
        // External storage is reported as mounted before the detail opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CoachDetailActivity detail = coachDetail("李教练");
        click(detail, R.id.uploadAvaIv);
        pickFromGallery(detail);
        // After the pick, the detail asks UCrop to crop with REQUEST_CROP, and the crop is
        // answered with the output URI.
        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        shadowOf(detail).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture()));
        waitFor(() -> "上传头像成功".equals(toast()));
        // Row 1 of the coaches table is 李教练, the coach opened here.
        assertTrue(server.table("coaches").getJSONObject(1).getString("TCI_PHOTO_PATH").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void anUploadedContractIsStoredAndShownNextTime() throws IOException {
        CoachDetailActivity detail = coachDetail("张教练");
        click(detail, R.id.uploadPicBt);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity contract = follow(detail);
        assertEquals(UploadCoachContractActivity.class, contract.getClass());
        RecyclerView grid = contract.findViewById(R.id.recycle_view);
        advance(20);
        // A contract-free grid shows a single item, whose plus icon leads to the photo-source
        // dialog.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.plusItemIv).performClick();
        advance(20);
        grid.getChildAt(0).findViewById(R.id.takePicBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickFromGallery(contract);
        confirmUploadDialog();
        click(contract, R.id.txtRight);
        waitFor(contract::isFinishing);
        assertEquals("上传成功", toast());
        String stored = server.table("coaches").getJSONObject(0).getString("TCI_PROTOCOL_PATH");
        // The stored path holds no comma, so exactly one file was saved.
        assertTrue(stored.startsWith(server.baseUrl() + "files/") && !stored.contains(","));

        click(detail, R.id.uploadPicBt);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity again = follow(detail);
        RecyclerView shown = again.findViewById(R.id.recycle_view);
        // Reopening shows two items, one more than the empty grid, so the saved contract is loaded
        // back.
        assertEquals(2, shown.getAdapter().getItemCount());
    }

    @Test
    public void theAssessorsAreGroupedByLetterAndTheSideBarJumps() {
        // Twenty assessors are added under letter D, with ids 90 to 919, to make the list long
        // enough to scroll.
        for (int i = 0; i < 20; i++) {
            JSONObject e = new JSONObject();
            e.put("EI_ID", "9" + i);
            e.put("EI_SCHOOL_ID", "1001");
            e.put("EI_NAME", "丁考核" + i);
            e.put("ZM", "D");
            server.table("examiners").add(e);
        }
        Activity list = fromWork(R.id.assessorTv);
        assertEquals(AssessorManagerActivity.class, list.getClass());
        // The C group sorts before D, so 陈考核 comes first.
        assertEquals("陈考核", names(list).get(0));
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The 20 added assessors plus the 3 already there make 23 rows.
        assertEquals(23, rows.getAdapter().getItemCount());

        View bar = list.findViewById(R.id.quickSideBarView);
        // The touch lands at the centre of the fourth of 27 equal slots (index 3), which the
        // checks below show to be D.
        float d = bar.getHeight() * (3.5f / 27);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, d, 0));
        advance(20);
        // The tips view shows while the bar is touched, and the list jumps so the D group's first
        // row is at the top.
        assertEquals(View.VISIBLE, list.findViewById(R.id.quickSideBarTipsView).getVisibility());
        assertEquals("丁考核0", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_student)).getText().toString());
        // Two rows come before the D group, so the first visible position is 2.
        assertEquals(2, ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aNewAvatarOfAnAssessorIsStored() throws IOException {
        Activity list = fromWork(R.id.assessorTv);
        names(list);
        // The tap goes to the name view inside the row, which opens the detail.
        row(list, "周考核").findViewById(R.id.tv_student).performClick();
        Activity detail = follow(list);
        assertEquals(AssessorManagerDetailActivity.class, detail.getClass());
        assertEquals("周考核", text(detail, R.id.tv_name));
        assertEquals("2101E00001", text(detail, R.id.tv_assessor_country_num));
        assertEquals("已备案", text(detail, R.id.tv_register_status));
        click(detail, R.id.uploadAvaIv);
        pickFromGallery(detail);
        confirmUploadDialog();
        waitFor(() -> "上传成功".equals(toast()));
        // Row 0 of the examiners table is 周考核, whose photo path is replaced.
        assertTrue(server.table("examiners").getJSONObject(0).getString("EI_PHOTO_PATH").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void theSafetyOfficersListOpensTheirDetail() {
        Activity list = fromWork(R.id.saftyTv);
        assertEquals(SecurityManagerActivity.class, list.getClass());
        // The officers must appear in exactly this order.
        assertEquals(Arrays.asList("黄安全", "吴安全"), names(list));
        row(list, "吴安全").findViewById(R.id.tv_student).performClick();
        Activity detail = follow(list);
        assertEquals(SecurityDetailActivity.class, detail.getClass());
        assertEquals("吴安全", text(detail, R.id.tv_name));
        assertEquals("2101S00001", text(detail, R.id.tv_security_country_num));
        assertEquals("13600000001", text(detail, R.id.tv_phone));
        assertEquals("已备案", text(detail, R.id.tv_register_status));
    }
}
