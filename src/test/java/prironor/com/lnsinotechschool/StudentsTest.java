/*
 * Exercises the student screens against the test server: the paged and refreshable student list
 * and its query, a student's detail tabs, pre-exam scores, trainee registration with a photo,
 * drop-out applications and face photos for a chosen student. Outside screens are never run:
 * camera, gallery and crop requests are answered by writing a real JPEG with ImageIO and handing a
 * result back through the shadow activity, with cropped standing in for the crop step. The two
 * rows overloads differ: the RecyclerView one reads only attached rows, the ListView one builds
 * every adapter row. External storage is mounted before each test so the photo code finds it.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import prironor.com.lnsinotechschool.activity.applydrop.register.RegisterActivity;
import prironor.com.lnsinotechschool.activity.pickfaceimage.PickFaceImageActivity;
import prironor.com.lnsinotechschool.activity.studentmanager.StudentManagerActivity;
import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Students and enrolment: list, detail, scores, registration, drop-outs, face photos. */
public class StudentsTest extends AppTest {

    /** The host device's storage is there, as on a phone (photos are kept on it). */
    @Before
    public void mountStorage() {
        // Runs before each test, since the registration and face tests write photo files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The texts of the given view in each row the list shows. */
    private List<String> rows(RecyclerView list, int id) {
        // Lets layout run first; each attached row must contain a TextView with the id or this
        // throws.
        advance(50);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Picks the item of the list dialog shown last (a platform or support AlertDialog). */
    private void pick(int item) {
        // The platform and support dialog classes are unrelated types with their own getListView,
        // so the cast follows the dialog's actual class.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ListView items = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        // The row view at the index is passed along, so the item must already be laid out in the
        // list.
        items.performItemClick(items.getChildAt(item), item, item);
        advance(50);
    }

    /** The texts of the given view in each row of the list view's adapter. */
    private List<String> rows(ListView list, int id) {
        // Each row is built through the adapter with no view to reuse, so every item is covered
        // whether or not it is on screen.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Writes a small JPEG picture to the file. */
    private static void picture(File file) {
        try {
            file.getParentFile().mkdirs();
            // A 64 by 48 black RGB image is enough for the app to decode a picture; the parent
            // directory is created first since the target may be new.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            // Rethrown unchecked so tests can call this without declaring IOException.
            throw new RuntimeException(e);
        }
    }

    /** Answers the crop screen the activity started last with the cropped picture. */
    private void cropped(Activity a) {
        // Takes, and so removes, the last started intent, which must be the crop request; the
        // picture is written where that request asks the output to go.
        Intent crop = shadowOf(a).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(out.getPath()));
        // Answers with the same output URI, as the crop screen would on success.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
    }

    /** Chooses the item of the single-choice dialog shown last and confirms it. */
    private void choose(int item) {
        // Only platform AlertDialogs are handled here; pick covers the support class too.
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, item, item);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(50);
    }

    @Test
    public void theStudentListPagesRefreshesAndTheQueryNarrowsIt() {
        StudentManagerActivity screen = (StudentManagerActivity) fromWork(R.id.trainTv);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // The first page holds ten of the twelve students, newest first as the names show.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("卫十二", "褚十一", "陈十", "冯九"), rows(list, R.id.tv_student));
        View frame = screen.findViewById(R.id.pulltorefresh_frame);
        list.scrollToPosition(9);
        advance(100);
        // Dragging up from the bottom of the list loads the next page: 10 plus the remaining 2
        // gives 12.
        drag(frame, 400, 100);
        waitFor(() -> list.getAdapter().getItemCount() != 10);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        advance(100);
        // Dragging down at the top refreshes back to the first page of ten.
        drag(frame, 50, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        click(screen, R.id.common_title_add_pic_btn);
        android.app.Dialog query = ShadowDialog.getLatestDialog();
        query.findViewById(R.id.stuCxTv).performClick();
        // The car type is picked by the index of C2 in the app's own item array, so the test
        // follows that array's order.
        pick(Arrays.asList(Finallay.itemCx).indexOf("C2"));
        query.findViewById(R.id.stuSubjectTv).performClick();
        pick(3);
        query.findViewById(R.id.reliminary_query_bt).performClick();
        // Car type C2 with the fourth subject leaves one student.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("李四"), rows(list, R.id.tv_student));
    }

    @Test
    public void aStudentsDetailShowsItsInfoTeachingLogAndRecordAndOpensItsFacePhoto() {
        loggedIn("admin");
        StudentManagerActivity screen = launch(StudentManagerActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        advance(50);
        // Row 0 is the table's twelfth record, index 11, which is why the face check below reads
        // that record's ID card.
        list.getChildAt(0).performClick();
        Activity detail = follow(screen);
        assertEquals("卫十二", text(detail, R.id.tv_name));
        assertEquals("沈阳通达驾校", text(detail, R.id.tv_student_in_school));
        assertEquals("老学员介绍", text(detail, R.id.tv_student_source));
        assertEquals("身份证", text(detail, R.id.tv_id_card_type));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView log = detail.findViewById(R.id.list_view);
        waitFor(() -> log.getAdapter() != null);
        assertEquals(2, log.getAdapter().getCount());
        View first = log.getAdapter().getView(0, null, log);
        assertEquals("科目一", ((TextView) first.findViewById(R.id.tv_record_subject)).getText().toString());
        assertEquals("张教练", ((TextView) first.findViewById(R.id.tv_record_coach)).getText().toString());
        // The teaching log tab shows two entries and the subject two progress as 16/16.
        assertEquals("16/16", text(detail, R.id.subjectTwoTv));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ViewGroup record = detail.findViewById(R.id.rl_content);
        waitFor(() -> record.getChildCount() == 1);
        // The record tab adds one pager with a single page.
        assertEquals(1, ((ViewPager) record.getChildAt(0)).getAdapter().getCount());

        click(detail, R.id.btnFace);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent face = shadowOf(detail).getNextStartedActivity();
        assertEquals(PickFaceImageActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(server.table("students").getJSONObject(11).getString("TSO_IDCARD"), face.getStringExtra("cardId"));
    }

    @Test
    public void preExamScoresAreSearchedByIdCardAndFiltered() {
        Activity screen = fromWork(R.id.tv_student_score);
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 3);
        EditText search = screen.findViewById(R.id.et_student_name);
        search.setText(server.table("students").getJSONObject(0).getString("TSO_IDCARD"));
        // The search runs from the keyboard's search action; the first student's ID card matches
        // two score rows, both for that student.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("赵一", "赵一"), rows(list, R.id.studentName));

        click(screen, R.id.txtRight);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.spinnerSubject)).setSelection(1);
        ((EditText) filter.findViewById(R.id.etScore)).setText("85");
        // Second subject entry plus score 85 leaves one row, subject 4 with 88.
        filter.findViewById(R.id.btnSure).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("科目:4"), rows(list, R.id.subject));
        assertEquals(Arrays.asList("分数:88"), rows(list, R.id.studentScore));
    }

    @Test
    public void aTraineeRegistersWithAPhotoAndShowsInTheStudentList() {
        Activity form = fromWork(R.id.traineeApplyTv);
        // An empty form is refused with a toast before anything is sent.
        click(form, R.id.assignCommitBt);
        assertEquals("信息未完善,不能提交报名数据", toast());

        click(form, R.id.assignCarTypeTv);
        // Position 1 in each picker: car type gives C2, sex gives 2 and ID card type gives the
        // passport text checked at the end.
        choose(1);
        click(form, R.id.assignSexTv);
        choose(1);
        click(form, R.id.idCardTypeTv);
        choose(1);
        ((EditText) form.findViewById(R.id.assignNameTv)).setText("新学员");
        ((EditText) form.findViewById(R.id.assignIdentifyNumTv)).setText("210102200001010099");
        ((EditText) form.findViewById(R.id.assignPhoneTv)).setText("13912345678");
        ((EditText) form.findViewById(R.id.assignAddressTv)).setText("沈阳市皇姑区");
        ((EditText) form.findViewById(R.id.assignTuijianrenTv)).setText("赵一");
        click(form, R.id.getPhotoTv);
        // A cancelled first photo request must start nothing further, in particular no crop
        // screen.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        click(form, R.id.getPhotoTv);
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers with no data, so the picture has to be at the app's capture path
        // before the result is delivered.
        picture(new File(TakePhotoUtils.localPath));
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop result completes the photo; the preview becomes visible and the button text
        // changes.
        cropped(form);
        waitFor(() -> form.findViewById(R.id.reviewImgIv).getVisibility() == View.VISIBLE);
        assertEquals("已拍照，点击重拍", text(form, R.id.getPhotoTv));

        EditText idCard = form.findViewById(R.id.assignIdentifyNumTv);
        // An ID card already in the table is refused with a toast and the form stays open.
        idCard.setText(server.table("students").getJSONObject(0).getString("TSO_IDCARD"));
        click(form, R.id.assignCommitBt);
        waitFor(() -> "该身份证号已报名".equals(toast()));
        idCard.setText("210102200001010099");
        click(form, R.id.assignCommitBt);
        waitFor(form::isFinishing);
        // The new student is the last record; its photo path points into the server's files, so
        // the photo was uploaded.
        JSONObject added = server.table("students").getJSONObject(server.table("students").size() - 1);
        assertEquals("新学员", added.getString("TSO_NAME"));
        assertEquals("C2", added.getString("TSO_TRAINTYPE"));
        assertEquals("2", added.getString("TSO_SEX"));
        assertTrue(added.getString("TSO_PHOTO_PATH").startsWith(server.baseUrl() + "files/"));

        StudentManagerActivity list = launch(StudentManagerActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The new student heads the list, and its detail shows the ID card type chosen on the
        // form.
        assertEquals("新学员", rows(rows, R.id.tv_student).get(0));
        rows.getChildAt(0).performClick();
        assertEquals("护照", text(follow(list), R.id.tv_id_card_type));
    }

    @Test
    public void aDropOutApplicationIsSubmittedAndShowsInTheDropOutList() {
        // User 0's type is changed before the screen opens; the list then shows the one existing,
        // reviewed application.
        server.table("users").getJSONObject(0).put("userType", "1");
        Activity drops = fromWork(R.id.applyDropTv);
        RecyclerView list = drops.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("已审核"), rows(list, R.id.dropStatusTv));

        click(drops, R.id.registerBt);
        waitFor(() -> shadowOf(drops).peekNextStartedActivity() != null);
        Intent started = shadowOf(drops).getNextStartedActivity();
        // The started intent is launched by hand and kept, so the form's result can be delivered
        // against it later.
        Activity form = launch(RegisterActivity.class, started);
        ((EditText) form.findViewById(R.id.registerIdentityTv)).setText(server.table("students").getJSONObject(1).getString("TSO_IDCARD"));
        ((EditText) form.findViewById(R.id.assignFeeTv)).setText("3000");
        ((EditText) form.findViewById(R.id.receiveFeeTv)).setText("2000");
        ((EditText) form.findViewById(R.id.withdrawFeeTv)).setText("800");
        ((EditText) form.findViewById(R.id.registerReasonEt)).setText("搬家");
        click(form, R.id.assignTypeTv);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // The assessment choice is confirmed in a second dialog with its own OK button.
        pick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dlg_ok).performClick();
        assertEquals("周考核", text(form, R.id.assignTypeTv));
        click(form, R.id.submitBt);
        waitFor(form::isFinishing);

        // Delivers the form's result; the list reloads with the new application first.
        shadowOf(drops).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("钱二", rows(list, R.id.dropNameTv).get(0));
        assertEquals("未审核", rows(list, R.id.dropStatusTv).get(0));
        // The refund shown is the withdraw fee, 800, with the currency suffix.
        assertEquals("800元", rows(list, R.id.dropRefundTv).get(0));
        assertEquals("周考核", rows(list, R.id.dropAuditTv).get(0));
    }

    @Test
    public void aFacePhotoIsPickedCroppedAndUploadedForTheChosenStudent() {
        Activity face = fromWork(R.id.tvTakePhoto);
        ((EditText) face.findViewById(R.id.etSearch)).setText("十");
        click(face, R.id.btnSearch);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.selectLv) != null);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.selectLv);
        // The search text matches three students, listed in this order.
        assertEquals(Arrays.asList("陈十", "褚十一", "卫十二"), rows(found, R.id.tvName));
        // Index 1 chooses the second match, whose record ID 11 is saved with the photo.
        found.performItemClick(null, 1, 1);
        advance(50);
        assertEquals("姓名：褚十一", text(face, R.id.tvName));

        click(face, R.id.btnTake);
        // The photo options are a popup; its second child is the gallery choice.
        ViewGroup options = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("相册", ((TextView) options.getChildAt(1)).getText().toString());
        options.getChildAt(1).performClick();
        Intent gallery = shadowOf(face).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(face.getCacheDir(), "gallery.jpg");
        picture(photo);
        // The gallery returns the picture's file URI as data; the crop then follows.
        shadowOf(face).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        cropped(face);
        assertTrue(face.findViewById(R.id.btnUpload).isEnabled());

        click(face, R.id.btnUpload);
        // Upload asks for confirmation first; the saved record points its photo into the server's
        // files.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dlg_ok).performClick();
        waitFor(() -> "上传图片成功".equals(toast()));
        JSONObject saved = server.table("faces").getJSONObject(0);
        assertEquals("11", saved.getString("STUDENT_ID"));
        assertTrue(saved.getString("FACE").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void aPhotoCroppedBeforeAStudentIsFoundIsNotTakenForUpload() {
        Activity face = fromWork(R.id.tvTakePhoto);
        click(face, R.id.btnTake);
        ViewGroup options = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.getChildAt(1).performClick();
        Intent gallery = shadowOf(face).getNextStartedActivity();
        File photo = new File(face.getCacheDir(), "gallery.jpg");
        picture(photo);
        shadowOf(face).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Without a chosen student the cropped photo is dropped: a toast asks for a search first
        // and upload stays disabled.
        cropped(face);
        assertEquals("请先查询学员信息", toast());
        assertTrue(!face.findViewById(R.id.btnUpload).isEnabled());
    }
}
