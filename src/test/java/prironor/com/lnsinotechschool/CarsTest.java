/*
 * Robolectric tests cover car management as the admin user: the paged car list, adding a car with
 * its photos, the car detail with its lock history, uploading a driving licence, and the
 * expiring-car lists reached from the main screen's badges. main waits until the badges are
 * loaded, and open taps a view and follows the screen that starts after it. Dialog helpers act on
 * whatever dialog opened last: choose picks a list item, clickText taps a button by its text,
 * pickFromAlbum answers the album pick with a fresh JPEG, confirmPicture accepts the prepared
 * upload, and answered waits out the loading dialog. Results are checked in the list's rows and in
 * the server's cars table, which car searches by TCO_ID.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import prironor.com.lnsinotechschool.activity.car.CarManagerActivity;
import prironor.com.lnsinotechschool.activity.cardetail.CarDetailActivity;
import prironor.com.lnsinotechschool.activity.uploadcarcontract.UploadCarContractActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cars: the list, adding one, its detail and photos, its driving licence, and the expiring cars. */
public class CarsTest extends AppTest {

    private MainActivity main() {
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        // A badge still at "0" means the counts have not arrived yet. Waiting here lets the
        // expiring-list test trust the badge values.
        waitFor(() -> !"0".equals(text(main, R.id.asExpireTv)));
        return main;
    }

    /** Taps the view and follows the screen the app opens after its permission check. */
    private Activity open(Activity from, int id) {
        click(from, id);
        // The peek leaves the intent queued so follow can take it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    private RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycle_view);
    }

    private int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    private View row(Activity a, int position) {
        list(a).scrollToPosition(position);
        // The 50 ms advance lets the RecyclerView lay out the scrolled position. Without it the
        // holder lookup gives null.
        advance(50);
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private String plate(Activity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.tv_car_num_tv)).getText().toString();
    }

    /**
     * A linear scan of the server table that gives null when no car has the id. Callers chain
     * getString onto the result, so a wrong id ends in a NullPointerException.
     */
    private JSONObject car(String id) {
        for (Object o : server.table("cars")) {
            if (id.equals(((JSONObject) o).getString("TCO_ID"))) return (JSONObject) o;
        }
        return null;
    }

    private void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    private void clickText(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The first view whose text matches is tapped. If none is found, get(0) throws.
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** In the open photo dialog, picks "从相册选择" and answers with a new picture from the album. */
    private void pickFromAlbum(Activity a) throws IOException {
        // Item 1 of the photo-source dialog is the album, which must start an ACTION_PICK for a
        // result.
        choose(1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 40 by 30 bitmap is written as a JPEG to a temp file, standing as the album's answer.
        File photo = File.createTempFile("car", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Confirms the upload dialog once it has prepared the picture. */
    private void confirmPicture() {
        // The size label starts with "原图大小" only once the dialog has processed the picture. Before
        // that, the latest dialog may not be the upload dialog at all.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowUploadPicTypeDlg
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload_type_big)).getText().toString().startsWith("原图大小"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dlg_ok).performClick();
    }

    /** Waits until a request sent with a loading dialog (after another dialog) is answered. */
    private void answered() {
        // The loading dialog is the last one opened after the upload dialog, and it closes when
        // the server answers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCarListShowsTheSchoolsCarsPageByPageAndRefreshes() {
        Activity cars = open(main(), R.id.carManagerTv);
        // The first page holds 10 cars, with car 13 on top.
        waitFor(() -> count(cars) == 10);
        assertEquals("辽A1013学", plate(cars, 0));

        View frame = cars.findViewById(R.id.pulltorefresh_frame);
        row(cars, 9);
        // After the scroll to the last row, dragging up 200 px from mid-height loads the next
        // page: 10 + 3 = 13.
        drag(frame, frame.getHeight() / 2f, frame.getHeight() / 2f - 200);
        waitFor(() -> count(cars) == 13);
        assertEquals("辽A1234学", plate(cars, 12));

        // The plate is changed only on the server, so seeing it on screen proves a reload.
        car("13").put("TCO_LICNUM", "辽A8888学");
        row(cars, 0);
        // At the top, dragging down 400 px refreshes. The refresh reloads only the first page, so
        // the count is back to 10.
        drag(frame, frame.getHeight() / 2f, frame.getHeight() / 2f + 400);
        waitFor(() -> "辽A8888学".equals(plate(cars, 0)));
        assertEquals(10, count(cars));
    }

    @Test
    public void anAddedCarIsStoredWithItsPhotosAndShowsInTheList() throws IOException {
        CarManagerActivity cars = (CarManagerActivity) open(main(), R.id.carManagerTv);
        waitFor(() -> count(cars) == 10);
        Activity add = open(cars, R.id.common_title_add_pic_btn);

        click(add, R.id.txtRight);
        // Saving an empty form puts an error on the plate field.
        assertEquals("请填写车牌号", ((EditText) add.findViewById(R.id.carNoEt)).getError().toString());

        // texts and values are parallel arrays of nine entries, and each value goes into the field
        // at the same index.
        int[] texts = {R.id.carNoEt, R.id.carModelEt, R.id.carProductEt, R.id.carBrandEt, R.id.carShelfNoEt, R.id.carEngineNoEt,
                R.id.SALIPoliceNumberEt, R.id.insurancePayEt, R.id.insuranceEffTimeEt};
        String[] values = {"辽A6666学", "FV7160", "一汽大众", "捷达", "LFV2A21K000000666", "E000666", "PDZA2026000666", "3800", "1"};
        for (int i = 0; i < texts.length; i++) {
            ((EditText) add.findViewById(texts[i])).setText(values[i]);
        }
        click(add, R.id.carColorTv);
        // Colour item 1 is stored as TCO_PLATECOLOR "2", as asserted below.
        choose(1);
        click(add, R.id.carTeachTypeTv);
        // Teaching-type item 5 is stored as "C1".
        choose(5);
        // Each date field opens a picker, which is confirmed with its default date through its
        // "确定" button.
        for (int id : new int[]{R.id.carBuyDateTv, R.id.insurancePayTimeTv, R.id.checkDateTv, R.id.checkNextDateTv,
                R.id.checkDate2Tv, R.id.checkNextDate2Tv}) {
            click(add, id);
            clickText(ShadowDialog.getLatestDialog(), "确定");
        }
        // Each of the four photo slots is picked, confirmed and uploaded, and its answer is
        // awaited before the next slot opens its dialog.
        for (int slot : new int[]{R.id.carPhotoLi, R.id.carDriveFrontLi, R.id.carDriveBackLi, R.id.carDriveDetectLi}) {
            click(add, slot);
            pickFromAlbum(add);
            confirmPicture();
            answered();
        }
        click(add, R.id.txtRight);
        waitFor(() -> "车辆新增成功".equals(toast()));

        // The new car gets id 15, and each of its four photo fields holds a URL under the server's
        // files/ path.
        JSONObject added = car("15");
        assertEquals("辽A6666学", added.getString("TCO_LICNUM"));
        assertEquals("2", added.getString("TCO_PLATECOLOR"));
        assertEquals("C1", added.getString("TCO_PERDRITYPE"));
        for (String photo : new String[]{"TCO_PHOTO_PATH", "TCO_FILE_INFO", "TCO_FILE_INFO2", "TCO_FILE_INFO3"}) {
            assertTrue(photo, added.getString(photo).startsWith(server.baseUrl() + "files/"));
        }
        // The add screen's result code is handed back to the list, which reloads and shows the new
        // car first.
        shadowOf(cars).receiveResult(shadowOf(cars).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
        waitFor(() -> "辽A6666学".equals(plate(cars, 0)));
    }

    private CarDetailActivity firstCarsDetail() {
        Activity cars = open(main(), R.id.carManagerTv);
        waitFor(() -> count(cars) == 10);
        // The tap goes to ll_content inside the row, which opens the detail.
        row(cars, 0).findViewById(R.id.ll_content).performClick();
        return (CarDetailActivity) follow(cars);
    }

    @Test
    public void aCarsDetailShowsItsBaseInfoAndLockHistory() {
        CarDetailActivity detail = firstCarsDetail();
        assertEquals("辽A1013学", text(detail, R.id.tv_car_carnum));
        assertEquals("沈阳通达驾校", text(detail, R.id.tv_school_name));
        assertEquals("黄色", text(detail, R.id.tv_car_no_color));
        assertEquals("锁定", text(detail, R.id.tv_car_lock_status));

        ((ViewPager) detail.findViewById(R.id.viewPage)).setCurrentItem(1);
        ListView locks = detail.findViewById(R.id.list_view);
        waitFor(() -> locks.getAdapter() != null && locks.getAdapter().getCount() == 3);
        // getView builds row 0 straight from the adapter, with no layout pass. The newest entry
        // comes first.
        View newest = locks.getAdapter().getView(0, null, locks);
        assertEquals("2026-11-02 09:30:00", ((TextView) newest.findViewById(R.id.tv_operate_time)).getText().toString());
        assertEquals("锁定", ((TextView) newest.findViewById(R.id.tv_lock_unlock_status)).getText().toString());
    }

    @Test
    public void anUploadedDrivingLicenceIsStoredAndTheDetailClosesForTheListToReload() throws IOException {
        CarDetailActivity detail = firstCarsDetail();
        Activity upload = open(detail, R.id.uploadPicBt);
        assertTrue(upload instanceof UploadCarContractActivity);
        click(upload, R.id.takePicBt);
        // takePicBt opens the photo-source dialog, which pickFromAlbum answers.
        pickFromAlbum(upload);
        confirmPicture();
        click(upload, R.id.txtRight);
        waitFor(() -> "上传成功".equals(toast()));
        assertTrue(car("13").getString("TCO_FILE_INFO").startsWith(server.baseUrl() + "files/"));

        // The upload screen's result is handed back to the detail, which then finishes with result
        // code 1, so the list can reload.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(upload).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertEquals(1, shadowOf(detail).getResultCode());
    }

    @Test
    public void theExpiringCarListsHoldTheCarsTheirBadgesCount() {
        MainActivity main = main();
        // Each pair is an entry row and its badge text: license expiry, insurance expiry and
        // combined inspection.
        int[][] entries = {{R.id.asExpireRl, R.id.asExpireTv}, {R.id.insuranceExpireRl, R.id.insuranceExpireTv},
                {R.id.synDetectionRl, R.id.synDetectionTv}};
        for (int[] entry : entries) {
            // parseInt throws if the badge is not a number, and each badge must be above zero.
            int badge = Integer.parseInt(text(main, entry[1]));
            assertTrue(badge > 0);
            Activity expiring = open(main, entry[0]);
            // Each list must hold exactly as many cars as its badge counts, and its first row
            // shows a date in yyyy-MM-dd form.
            waitFor(() -> count(expiring) == badge);
            assertTrue(((TextView) row(expiring, 0).findViewById(R.id.tv_car_time_tv)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        }
    }

    @Test
    public void aPhotoReplacedInTheDetailOfAnExpiringCarIsStoredForThatCar() throws IOException {
        Activity expiring = open(main(), R.id.insuranceExpireRl);
        // One car's insurance is expiring, and its detail shows 辽A5678学.
        waitFor(() -> count(expiring) == 1);
        row(expiring, 0).performClick();
        CarDetailActivity detail = (CarDetailActivity) follow(expiring);
        waitFor(() -> "辽A5678学".equals(text(detail, R.id.tv_car_carnum)));

        ((ViewPager) detail.findViewById(R.id.viewPage)).setCurrentItem(2);
        advance(50);
        click(detail, R.id.modifyPic2Bt);
        // ProgressDialog extends AlertDialog, so the second check rules out a loading dialog and
        // waits for the photo-source dialog itself.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        pickFromAlbum(detail);
        click(detail, R.id.uploadPic2Bt);
        waitFor(() -> "上传成功".equals(toast()));
        // The new photo is saved on car 2, the one opened from the expiring list, and not on the
        // list's first car.
        assertTrue(car("2").getString("TCO_FILE_INFO").startsWith(server.baseUrl() + "files/"));
    }
}
