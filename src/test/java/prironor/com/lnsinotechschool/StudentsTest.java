package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prironor.com.lnsinotechschool.activity.pickfaceimage.PickFaceImageActivity;
import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.activity.studentmanager.StudentManagerActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Students and enrolment: list, detail, scores, registration, drop-outs, face photos. */
public class StudentsTest extends AppTest {

    /** Opens a Work tab entry of the main screen and the activity it starts. */
    private Activity open(int entry) {
        MainActivity main = launch(MainActivity.class);
        click(main, entry);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    /** A finger drag over the view from one height to another. */
    private void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        advance(50);
    }

    /** The texts of the given view in each row the list shows. */
    private List<String> rows(RecyclerView list, int id) {
        advance(50);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Picks the item of the list dialog shown last (a platform or support AlertDialog). */
    private void pick(int item) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ListView items = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        advance(50);
    }

    @Test
    public void theStudentListPagesRefreshesAndTheQueryNarrowsIt() {
        loggedIn("admin");
        StudentManagerActivity screen = (StudentManagerActivity) open(R.id.trainTv);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("卫十二", "褚十一", "陈十", "冯九"), rows(list, R.id.tv_student));
        View frame = screen.findViewById(R.id.pulltorefresh_frame);
        list.scrollToPosition(9);
        advance(100);
        drag(frame, 400, 100);
        waitFor(() -> list.getAdapter().getItemCount() != 10);
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        advance(100);
        drag(frame, 50, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        click(screen, R.id.common_title_add_pic_btn);
        android.app.Dialog query = ShadowDialog.getLatestDialog();
        query.findViewById(R.id.stuCxTv).performClick();
        pick(Arrays.asList(Finallay.itemCx).indexOf("C2"));
        query.findViewById(R.id.stuSubjectTv).performClick();
        pick(3);
        query.findViewById(R.id.reliminary_query_bt).performClick();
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
        list.getChildAt(0).performClick();
        Activity detail = follow(screen);
        assertEquals("卫十二", text(detail, R.id.tv_name));
        assertEquals("沈阳通达驾校", text(detail, R.id.tv_student_in_school));
        assertEquals("老学员介绍", text(detail, R.id.tv_student_source));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView log = detail.findViewById(R.id.list_view);
        waitFor(() -> log.getAdapter() != null);
        assertEquals(2, log.getAdapter().getCount());
        View first = log.getAdapter().getView(0, null, log);
        assertEquals("科目一", ((TextView) first.findViewById(R.id.tv_record_subject)).getText().toString());
        assertEquals("张教练", ((TextView) first.findViewById(R.id.tv_record_coach)).getText().toString());
        assertEquals("16/16", text(detail, R.id.subjectTwoTv));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ViewGroup record = detail.findViewById(R.id.rl_content);
        waitFor(() -> record.getChildCount() == 1);
        assertEquals(1, ((ViewPager) record.getChildAt(0)).getAdapter().getCount());

        click(detail, R.id.btnFace);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent face = shadowOf(detail).getNextStartedActivity();
        assertEquals(PickFaceImageActivity.class.getName(), face.getComponent().getClassName());
        assertEquals(server.table("students").getJSONObject(11).getString("TSO_IDCARD"), face.getStringExtra("cardId"));
    }

    /** The texts of the given view in each row of the list view's adapter. */
    private List<String> rows(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void preExamScoresAreSearchedByIdCardAndFiltered() {
        loggedIn("admin");
        Activity screen = open(R.id.tv_student_score);
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 3);
        EditText search = screen.findViewById(R.id.et_student_name);
        search.setText(server.table("students").getJSONObject(0).getString("TSO_IDCARD"));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("赵一", "赵一"), rows(list, R.id.studentName));

        click(screen, R.id.txtRight);
        android.app.Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.spinnerSubject)).setSelection(1);
        ((EditText) filter.findViewById(R.id.etScore)).setText("85");
        filter.findViewById(R.id.btnSure).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("科目:4"), rows(list, R.id.subject));
        assertEquals(Arrays.asList("分数:88"), rows(list, R.id.studentScore));
    }
}
