/*
 * Robolectric tests cover electronic fences, training places and classrooms: their lists, detail
 * screens, add forms, photo upload, and capturing fence corners and a classroom position. Helpers
 * read list rows by binding every adapter position off screen, search a dialog's views by type and
 * text, and set a time in a time dialog. Tests feed positions by setting the SCHOOL_LOCATION
 * system property, which is cleared after every test. Results between activities are passed back
 * by hand with receiveResult, using the request intent and result code of the activity that
 * finished.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Text;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prironor.com.lnsinotechschool.activity.elecfence.ElecFenceActivity;
import prironor.com.lnsinotechschool.activity.elecfencedetail.ElecFencedetailActivity;
import prironor.com.lnsinotechschool.activity.placemanager.PlaceManagerActivity;
import prironor.com.lnsinotechschool.activity.schoolroom.SchoolroomActivity;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;
import prironor.com.lnsinotechschool.picker.activity.AlbumActivity;
import prironor.com.lnsinotechschool.service.LocationService;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fences, training places and classrooms. */
public class PlacesTest extends AppTest {

    /**
     * System properties last for the whole JVM, so a position set by one test would otherwise
     * still be set in the tests run after it.
     */
    @After
    public void forgetLocation() {
        System.clearProperty("SCHOOL_LOCATION");
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of a view in each row of a list, as the list's adapter shows it. */
    private List<String> rows(View list, int id) {
        // Rows are read through the adapter, not through on-screen children, so positions scrolled
        // out of view are included. A ListView inflates a fresh row for each position because
        // convertView is null. Any list that is not a ListView is cast to RecyclerView, and any
        // other type fails with ClassCastException.
        List<String> texts = new ArrayList<>();
        if (list instanceof ListView) {
            ListView l = (ListView) list;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                texts.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText().toString());
            }
        } else {
            RecyclerView r = (RecyclerView) list;
            RecyclerView.Adapter a = r.getAdapter();
            for (int i = 0; i < a.getItemCount(); i++) {
                // A new holder of each position's own view type is created and bound, so lists
                // mixing layouts still find the id in the right layout.
                RecyclerView.ViewHolder h = a.createViewHolder(r, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                texts.add(((TextView) h.itemView.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    /** Taps the row of a RecyclerView at the position, scrolled into view. */
    private void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row is scrolled to and time is advanced before the tap.
        list.scrollToPosition(position);
        advance(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        advance(100);
    }

    private <T extends View> T find(View root, Class<T> type, String text) {
        // A null text matches the first view of the type. A non-null text casts to TextView, so
        // text matching only works for TextView types such as Button. The search is depth-first
        // and returns the first match in child order, or null if nothing matches.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a time in the latest time dialog and confirms it. */
    private void pickTime(int hour, int minute) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Both the picker and the confirm button are found inside the dialog's decor view, so this
        // works whatever layout the dialog uses. The button is found by its label 确定.
        TimePicker picker = find(d.getWindow().getDecorView(), TimePicker.class, null);
        picker.setHour(hour);
        picker.setMinute(minute);
        find(d.getWindow().getDecorView(), Button.class, "确定").performClick();
    }

    @Test
    public void theFenceListOpensAnAreaWithItsInfoAndFence() {
        Activity list = fromWork(R.id.tv_electro_fence);
        ListView fences = list.findViewById(R.id.listView);
        waitFor(() -> fences.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("浑南科目二训练场", "于洪科目三考试路线"), rows(fences, R.id.elecPlaceTv));
        // Position 1 is the second fence, the one still under review.
        fences.performItemClick(null, 1, 1);
        Activity detail = follow(list);
        assertEquals("于洪科目三考试路线", text(detail, R.id.tv_teach_area_name));
        assertEquals("第三部分", text(detail, R.id.tv_area_type));
        assertEquals("待审核", text(detail, R.id.tv_audits_status));
        MapView map = detail.findViewById(R.id.baidu_map);
        // The fence is expected as the map's first overlay, a polygon of three corners.
        // Coordinates are compared with a 1e-9 tolerance because they are doubles.
        Polygon fence = (Polygon) map.getMap().getOverlays().get(0);
        assertEquals(3, fence.getPoints().size());
        assertEquals(41.8111, fence.getPoints().get(1).latitude, 1e-9);
        assertEquals(123.3221, fence.getPoints().get(1).longitude, 1e-9);
    }

    private File photo(String name) throws IOException {
        // Writes a 40x30 JPEG at quality 90 into the cache directory. try-with-resources closes
        // the stream before the file is used.
        File f = new File(context().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void paperPhotosPickedFromTheGalleryAreUploadedAndShown() throws IOException {
        loggedIn("admin");
        // The first fence record goes through a JSON round trip into an ElecFenceInfo and is
        // passed as the "bean" extra. This opens the detail screen directly, without the list.
        ElecFenceInfo area = JSON.parseObject(server.table("fences").getJSONObject(0).toJSONString(), ElecFenceInfo.class);
        Activity detail = launch(ElecFencedetailActivity.class,
                new Intent(context(), ElecFencedetailActivity.class).putExtra("bean", area));
        click(detail, R.id.uploadPicBt);
        waitFor(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // The detail screen starts the album for a result, and the album in turn starts a
        // GET_CONTENT gallery pick. Each request intent is kept so its result can be returned to
        // it.
        Intent toAlbum = shadowOf(detail).getNextStartedActivityForResult().intent;
        AlbumActivity album = launch(AlbumActivity.class, toAlbum);
        Intent gallery = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Two picked files travel as ClipData, the form used for multiple selection. The first
        // item comes from newRawUri with an empty label, and the second is added to it.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(photo("a")));
        picked.addItem(new ClipData.Item(Uri.fromFile(photo("b"))));
        Intent chosen = new Intent();
        chosen.setClipData(picked);
        shadowOf(album).receiveResult(gallery, Activity.RESULT_OK, chosen);
        assertTrue(album.isFinishing());
        // The album finishes on receiving the gallery result, and its result code and intent are
        // forwarded to the detail screen, which then uploads both photos.
        shadowOf(detail).receiveResult(toAlbum, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        advance(500);

        RecyclerView photos = detail.findViewById(R.id.recycle_view);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals("上传成功", toast());
        assertEquals(2, server.table("areaImgs").size());
        // Both uploads are stored as areaImgs records, and the second one carries the fence's
        // RI_ID as REGION_ID.
        assertEquals(area.getRI_ID(), server.table("areaImgs").getJSONObject(1).getString("REGION_ID"));
        advance(100);
        // Tapping the image of position 1 opens a preview whose index reads 2/2, the second of two
        // photos.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fenImgIv).performClick();
        Activity preview = follow(detail);
        assertEquals("2/2", text(preview, R.id.indexTv));
    }

    /** The device reports a fix at the given "lat,lng" to the running location service. */
    private void moveTo(Intent service, String latLng) {
        System.setProperty("SCHOOL_LOCATION", latLng);
        // Each fix is one short service run: create, startCommand with flags 0 and startId 1, an
        // idle of the main looper so posted work runs, then destroy. The same start intent that
        // the drawing screen sent is reused.
        ServiceController<LocationService> s = Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        s.destroy();
    }

    @Test
    public void aCollectedFenceIsSavedAndListedWithItsPolygon() {
        loggedIn("admin");
        // The controller is kept so the list can be taken through pause, stop, restart and resume
        // once the new fence is saved.
        ActivityController<ElecFenceActivity> listing = Robolectric.buildActivity(ElecFenceActivity.class).setup();
        ElecFenceActivity list = listing.get();
        ListView fences = list.findViewById(R.id.listView);
        waitFor(() -> fences.getAdapter().getCount() == 2);
        click(list, R.id.common_title_add_pic_btn);
        Activity form = opened(list);
        type(form, R.id.placeNameTv, "青年大街训练场");
        type(form, R.id.placeAcreageTv, "5000");
        type(form, R.id.placeAddressNameTv, "沈阳市沈河区青年大街1号");
        type(form, R.id.placeAccommodateCarTv, "12");
        advance(100);
        RecyclerView types = form.findViewById(R.id.chooseCxRv);
        // Vehicle type position 5 saves as "C1", as the RI_VEHICLETYPE check below shows.
        types.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.cxContentTv).performClick();
        click(form, R.id.common_title_add_pic_btn);
        Activity drawing = follow(form);

        // The drawing screen starts LocationService, and that intent is what moveTo replays for
        // each fix.
        Intent service = shadowOf(drawing).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // Three fixes become the start, middle and end corners. The detail screen later shows
        // three points, with the third at the last fix, 41.7496,123.4005.
        moveTo(service, "41.7500,123.4000");
        click(drawing, R.id.addStartPointBt);
        moveTo(service, "41.7500,123.4005");
        click(drawing, R.id.addRailPointBt);
        moveTo(service, "41.7496,123.4005");
        click(drawing, R.id.addEndPointBt);
        click(drawing, R.id.makeFenceBt);
        MapView map = drawing.findViewById(R.id.bmapView);
        // Building the fence is done once a Text overlay is the map's topmost overlay, so saving
        // is not attempted before that.
        waitFor(() -> map.getMap().getOverlays().get(map.getMap().getOverlays().size() - 1) instanceof Text);
        click(drawing, R.id.txtRight);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dlg_ok).performClick();
        waitFor(drawing::isFinishing);
        assertEquals("操作成功", toast());

        // The new fence is read from index 0 of the table, and it is also the first row of the
        // refreshed list.
        JSONObject saved = server.table("fences").getJSONObject(0);
        assertEquals("青年大街训练场", saved.getString("RI_NAME"));
        assertEquals("C1", saved.getString("RI_VEHICLETYPE"));
        assertEquals("12", saved.getString("RI_TOTALVEHNUM"));
        // The test expects the refreshed list of three fences after this lifecycle cycle, with no
        // new launch.
        listing.pause().stop().restart().resume();
        waitFor(() -> fences.getAdapter().getCount() == 3);
        assertEquals("青年大街训练场", rows(fences, R.id.elecPlaceTv).get(0));
        fences.performItemClick(null, 0, 0);
        Activity detail = follow(list);
        Polygon fence = (Polygon) ((MapView) detail.findViewById(R.id.baidu_map)).getMap().getOverlays().get(0);
        assertEquals(3, fence.getPoints().size());
        assertEquals(41.7496, fence.getPoints().get(2).latitude, 1e-9);
        assertEquals(123.4005, fence.getPoints().get(2).longitude, 1e-9);
    }

    @Test
    public void theTrainingPlacesListOpensAPlacesDetail() {
        Activity list = fromWork(R.id.placeManagerTv);
        RecyclerView places = list.findViewById(R.id.recycle_view);
        waitFor(() -> places.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("通达浑南训练场", "通达于洪训练场"), rows(places, R.id.placeNameTv));
        // The car-type row text joins the place's types with commas after its label.
        assertEquals("培训车型:C1,C2", rows(places, R.id.carTypeTv).get(0));
        tapRow(places, 0);
        Activity detail = follow(list);
        assertEquals("通达浑南训练场", text(detail, R.id.placeNameTv));
        assertEquals("接送", text(detail, R.id.isTakenTv));
        assertEquals("市府广场-浑南新区", text(detail, R.id.takeRouteTv));
    }

    @Test
    public void anAddedTrainingPlaceShowsInTheList() {
        loggedIn("admin");
        PlaceManagerActivity list = launch(PlaceManagerActivity.class);
        RecyclerView places = list.findViewById(R.id.recycle_view);
        waitFor(() -> places.getAdapter().getItemCount() == 2);
        click(list, R.id.common_title_add_pic_btn);
        Activity add = opened(list);
        click(add, R.id.common_title_add_pic_btn);
        // Saving the empty form only shows a toast and keeps the screen open.
        assertEquals("您尚有信息未填写", toast());

        type(add, R.id.placeNameTv, "通达沈北训练场");
        type(add, R.id.placeAcreageTv, "7000");
        type(add, R.id.placeAddressTv, "沈阳市沈北新区道义大街2号");
        type(add, R.id.trainCarBrandTv, "大众");
        type(add, R.id.principalPhoneTv, "13800005555");
        click(add, R.id.trainCxTypeTv);
        // This vehicle-type dialog is the support-library AlertDialog, while the pickup dialog
        // below is the framework one. Each cast has to match the dialog that is actually shown.
        android.support.v7.app.AlertDialog cx = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Checking items 5 and 6 and confirming saves TRAINTYPE "C1,C2".
        cx.getListView().performItemClick(null, 5, 5);
        cx.getListView().performItemClick(null, 6, 6);
        cx.getButton(Dialog.BUTTON_POSITIVE).performClick();
        click(add, R.id.trainTimeTv);
        // 8:30 is saved as "08:30", zero-padded to two digits.
        pickTime(8, 30);
        click(add, R.id.isTakenTv);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        click(add, R.id.common_title_add_pic_btn);
        waitFor(add::isFinishing);

        JSONObject saved = server.table("trainingPlaces").getJSONObject(0);
        assertEquals("C1,C2", saved.getString("TRAINTYPE"));
        assertEquals("08:30", saved.getString("TRAINTIME"));
        assertEquals("0", saved.getString("ISPICKUP"));
        // The list is given the add screen's own intent and result code, and then shows the new
        // place first.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        waitFor(() -> places.getAdapter().getItemCount() == 3);
        assertEquals("通达沈北训练场", rows(places, R.id.placeNameTv).get(0));
    }

    private Spinner spinner(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    @Test
    public void theClassroomListLoadsMorePagesAndFilters() {
        Activity list = fromWork(R.id.schoolRoom);
        RecyclerView rooms = list.findViewById(R.id.recycle_view);
        // The first page holds 10 classrooms.
        waitFor(() -> rooms.getAdapter().getItemCount() == 10);
        rooms.scrollToPosition(9);
        advance(100);
        View frame = list.findViewById(R.id.pulltorefresh_frame);
        long t = SystemClock.uptimeMillis();
        // All three events share one down time t. The finger goes from y=400 to y=200, an upward
        // drag on the pull-to-refresh frame while the last row is in view, and the test expects
        // that to load the next page.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        waitFor(() -> rooms.getAdapter().getItemCount() > 10);
        advance(100);
        // The second page adds 2 classrooms, for 12 in total, and the last one is 教具展示室.
        assertEquals(12, rooms.getAdapter().getItemCount());
        List<String> names = rows(rooms, R.id.schoolRoomName);
        assertEquals("教具展示室", names.get(11));
        assertEquals("教具教室", rows(rooms, R.id.schoolRoomType).get(11));

        click(list, R.id.common_title_add_pic_btn);
        DialogFragment filter = null;
        // The last DialogFragment among the activity's fragments is taken as the filter.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) filter = (DialogFragment) f;
        }
        // Index 1 of both type and status leaves two matching classrooms.
        spinner(filter, R.id.spinnerType).setSelection(1);
        spinner(filter, R.id.spinnerStatus).setSelection(1);
        advance(100);
        filter.getDialog().findViewById(R.id.btn_bind).performClick();
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("模拟训练室一", "模拟训练室二"), rows(rooms, R.id.schoolRoomName));
    }

    @Test
    public void aClassroomsCheckInPositionIsReset() {
        loggedIn("admin");
        SchoolroomActivity list = launch(SchoolroomActivity.class);
        RecyclerView rooms = list.findViewById(R.id.recycle_view);
        waitFor(() -> rooms.getAdapter().getItemCount() == 10);
        // Row 1 is a pending room: tapping it only shows a toast, and no activity is started.
        tapRow(rooms, 1);
        assertEquals("待审核状态，无法操作！", toast());
        assertNull(shadowOf(list).getNextStartedActivity());
        tapRow(rooms, 0);
        Activity detail = follow(list);
        assertEquals("第一教室", text(detail, R.id.schoolRoomNameTv));
        assertEquals("41", text(detail, R.id.maxNumberTv));
        assertEquals("理论教室", text(detail, R.id.schoolRoomTypeTv));

        // The position is set before the position screen opens, because the saved coordinates are
        // checked against it below.
        System.setProperty("SCHOOL_LOCATION", "41.7900,123.4100");
        click(detail, R.id.btnPosition);
        Activity position = opened(detail);
        ListView places = position.findViewById(R.id.listView);
        waitFor(() -> places.getVisibility() == View.VISIBLE && places.getAdapter() != null);
        click(position, R.id.txtRight);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("操作成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_msg)).getText().toString());
        JSONObject room = server.table("theoryRooms").getJSONObject(0);
        // The stored coordinates drop trailing zeros: "41.7900" is saved as "41.79".
        assertEquals("41.79", room.getString("TR_LAT"));
        assertEquals("123.41", room.getString("TR_LNG"));
    }

    @Test
    public void anAddedClassroomShowsInTheList() {
        loggedIn("admin");
        SchoolroomActivity list = launch(SchoolroomActivity.class);
        RecyclerView rooms = list.findViewById(R.id.recycle_view);
        waitFor(() -> rooms.getAdapter().getItemCount() == 10);
        click(list, R.id.txtRight);
        Activity add = follow(list);
        type(add, R.id.schoolRoomName, "第十教室");
        type(add, R.id.schoolRoomOneNum, "60");
        type(add, R.id.schoolRoomAddress, "沈阳市和平区南京北街200号");
        type(add, R.id.schoolRoomArea, "90");
        click(add, R.id.schoolRoomStartTime);
        pickTime(8, 0);
        click(add, R.id.schoolRoomEndTime);
        pickTime(10, 0);
        ((Spinner) add.findViewById(R.id.schoolRoomType)).setSelection(1);
        advance(100);
        click(add, R.id.btnAdd);
        waitFor(add::isFinishing);
        assertEquals("增加成功", toast());

        JSONObject saved = server.table("theoryRooms").getJSONObject(0);
        assertEquals("第十教室", saved.getString("TR_NAME"));
        assertEquals("2", saved.getString("TR_TYPE"));
        assertEquals("08:00", saved.getString("TR_STARTTIME"));
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        // The new room is the first row, and it is listed as pending review.
        waitFor(() -> "第十教室".equals(rows(rooms, R.id.schoolRoomName).get(0)));
        assertEquals("待审核", rows(rooms, R.id.schoolRoomStatus).get(0));
    }
}
