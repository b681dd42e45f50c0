/*
 * Robolectric tests walk the teaching-booking flow as the admin user, from the Work tab entry
 * through places, coaches, evaluations, plans and reservations, against the tables of the test
 * server inherited from AppTest. The helpers build on each other: teachReserve opens the entry and
 * follows whichever screen it starts, coachesOfPlace launches the coach list for one place
 * directly, and plans taps that list's first row to reach the plan screen. Each test taps views,
 * follows the next started activity, waits for asynchronous loads with waitFor, and then checks
 * the shown texts and, where the app writes data, the server tables. List rows are reached through
 * row, which scrolls a position into view before reading its holder.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.ChoosePlaceActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.LookMoreImageActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.LookUpMapActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher.ChooseTeacherActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate.CoachEvaluateActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu.LookReserveStuActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.reservestu.ReserveStuActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan.SubcribePlanActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teaching bookings: places, coaches, evaluations, plans and reservations. */
public class BookingsTest extends AppTest {

    /** The Work tab's 教学预约 entry, answered with the screen it opens. */
    private Activity teachReserve() {
        // The login is set up before the launch, so MainActivity starts already under the admin
        // account.
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_teach_reserve);
        // The screen is not started at once: which one opens depends on the server data
        // (ChoosePlaceActivity when places exist, ChooseTeacherActivity after the places table is
        // cleared). The peek waits without taking the intent off the queue, so follow can still
        // read it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The result is a plain Activity because its type depends on the data, and callers cast it
        // to the screen they expect.
        return follow(main);
    }

    /** The row's view, scrolled into sight. */
    private View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out. The
        // scroll plus the 100 ms advance lets layout run first, so itemView does not throw.
        rv.scrollToPosition(position);
        advance(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside the row, or the cast fails.
     */
    private String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** The place's coaches, as ChoosePlaceActivity opens them. */
    private ChooseTeacherActivity coachesOfPlace(String placeId) {
        loggedIn("admin");
        ChooseTeacherActivity coaches = launch(ChooseTeacherActivity.class,
                new Intent(context(), ChooseTeacherActivity.class).putExtra("placeId", placeId));
        // The coaches arrive after the launch, so the helper waits until the adapter has at least
        // one row.
        waitFor(() -> ((RecyclerView) coaches.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0);
        return coaches;
    }

    /** The plans of the place's first coach (张伟), as a tap on the coach row opens them. */
    private SubcribePlanActivity plans() {
        ChooseTeacherActivity coaches = coachesOfPlace("1");
        row((RecyclerView) coaches.findViewById(R.id.recycle_view), 0).performClick();
        SubcribePlanActivity plans = (SubcribePlanActivity) follow(coaches);
        // The plan text fills in only after the plans load, so an empty plan_content_tv means the
        // screen is not ready yet.
        waitFor(() -> text(plans, R.id.plan_content_tv).length() > 0);
        return plans;
    }

    @Test
    public void thePlacesShowTheirCardsMapCoachesAndPhotos() {
        ChoosePlaceActivity places = (ChoosePlaceActivity) teachReserve();
        RecyclerView cards = places.findViewById(R.id.recycle_view);
        // The admin's school has two places. Row 1 is read before row 0, so row has to scroll back
        // up for the later checks.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("接送路线：不接送", rowText(cards, 1, R.id.tvTraffic));
        assertEquals("场地名：浑南训练场", rowText(cards, 0, R.id.placeName));
        android.widget.ImageView photo = row(cards, 0).findViewById(R.id.imageView);
        // The photo counts as loaded only once a drawable is set and it was not made from the
        // error icon.
        waitFor(() -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.ic_error);

        row(cards, 0).findViewById(R.id.tvConnectMobile).performClick();
        // getNextStartedActivity takes the dial intent off the queue, so the next screen followed
        // from places is the map rather than this call.
        assertEquals("tel:13800000001", shadowOf(places).getNextStartedActivity().getDataString());

        row(cards, 0).findViewById(R.id.tvLookMap).performClick();
        LookUpMapActivity map = (LookUpMapActivity) follow(places);
        assertEquals("查看地图", text(map, R.id.tv_toolbar));
        // The first overlay on the map is the place's marker, and its latitude is compared to
        // within 1e-6.
        Marker marker = (Marker) ((MapView) map.findViewById(R.id.mapView)).getMap().getOverlays().get(0);
        assertEquals(41.7412, marker.getPosition().latitude, 1e-6);

        // Tapping the second card opens the coaches of that place only, and that list holds one
        // coach.
        row(cards, 1).performClick();
        ChooseTeacherActivity coaches = (ChooseTeacherActivity) follow(places);
        RecyclerView rows = coaches.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("刘强", rowText(rows, 0, R.id.CoachNameTv));

        // Last: the photos' shared-element exit leaves the cards' layout suppressed in the host.
        row(cards, 0).findViewById(R.id.imageView).performClick();
        LookMoreImageActivity photos = (LookMoreImageActivity) follow(places);
        // The pager holds one page per photo of the first place: two.
        assertEquals(2, ((android.support.v4.view.ViewPager) photos.findViewById(R.id.viewPage)).getAdapter().getCount());
        // The placeholder goes away once the image has loaded, and iv_fail staying hidden shows
        // the load did not fail.
        waitFor(() -> photos.findViewById(R.id.rl_image_placeholder_bg).getVisibility() == View.GONE);
        assertEquals(View.GONE, photos.findViewById(R.id.iv_fail).getVisibility());
    }

    @Test
    public void withoutPlacesTheSchoolsCoachesOpenAndCanBeSearchedByPinyin() {
        // With no places left, the entry skips the place list and opens the school's coach list,
        // hence the cast below.
        server.table("bookingPlaces").clear();
        ChooseTeacherActivity coaches = (ChooseTeacherActivity) teachReserve();
        RecyclerView rows = coaches.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        ((EditText) coaches.findViewById(R.id.coach_name_et)).setText("liu");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("刘强", rowText(rows, 0, R.id.CoachNameTv));
        TextView man = row(rows, 0).findViewById(R.id.CoachNameTv);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which marks the coach's sex.
        assertEquals(R.drawable.male_icon, shadowOf(man.getCompoundDrawables()[2]).getCreatedFromResId());
        ((EditText) coaches.findViewById(R.id.coach_name_et)).setText("李");
        assertEquals("李娜", rowText(rows, 0, R.id.CoachNameTv));
        // The clear button empties the filter, which restores all three coaches.
        click(coaches, R.id.name_clean_iv);
        assertEquals(3, rows.getAdapter().getItemCount());

        ((EditText) coaches.findViewById(R.id.coach_name_et)).setText("zzz");
        ViewGroup state = coaches.findViewById(R.id.dataLoadlayout);
        // Tapping the last child of the load-state layout brings the list back, and it holds all
        // three coaches again.
        state.getChildAt(state.getChildCount() - 1).performClick();
        waitFor(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCoachsEvaluationsLoadMoreAndRefresh() {
        ChooseTeacherActivity coaches = coachesOfPlace("1");
        TextView count = row((RecyclerView) coaches.findViewById(R.id.recycle_view), 0).findViewById(R.id.commentNumTv);
        // The count label comes from the coach row itself, before the evaluations screen is
        // opened.
        assertEquals("12条学员评价", count.getText().toString());
        count.performClick();
        CoachEvaluateActivity evaluations = (CoachEvaluateActivity) follow(coaches);
        RecyclerView rows = evaluations.findViewById(R.id.rcvListView);
        // The first page holds 10 of the 12 evaluations.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        View frame = evaluations.findViewById(R.id.pulltorefresh_frame);

        // The list is scrolled to its last row first, so the upward drag (y 300 to 100) loads more
        // instead of refreshing: 10 + 2 = 12.
        row(rows, 9);
        drag(frame, 300, 100);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("沈十二", rowText(rows, 11, R.id.tv_name));

        // Back at the top, a downward drag (y 50 to 450) pulls to refresh, which reloads only the
        // first page, so the count drops back to 10.
        row(rows, 0);
        drag(frame, 50, 450);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("赵一", rowText(rows, 0, R.id.tv_name));
    }

    @Test
    public void aCoachsPlansShowByDay() {
        SubcribePlanActivity plans = plans();
        RecyclerView grid = plans.findViewById(R.id.recycle_view);
        // On the day shown first, the coach has two plans.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("教练员张伟发布科目二, 价格为80元/小时", text(plans, R.id.plan_content_tv));
        assertEquals("计划可预约3人，已预约1人，1人也申请此预约", text(plans, R.id.plan_number_tv));

        // The first child of the timeline holds the day views. The second day has one plan, priced
        // differently.
        ViewGroup days = (ViewGroup) ((ViewGroup) plans.findViewById(R.id.timeline)).getChildAt(0);
        assertTrue(days.getChildCount() > 1);
        days.getChildAt(1).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("教练员张伟发布科目三, 价格为100元/小时", text(plans, R.id.plan_content_tv));
        // The timeline label must end with PLANTIME of the third row in the plans table.
        assertTrue(text(plans, R.id.mti_timeline_lbl_value).endsWith(server.table("plans").getJSONObject(2).getString("PLANTIME")));
    }

    @Test
    public void aStudentIsReservedOntoAPlan() {
        SubcribePlanActivity plans = plans();
        // Tapping the first plan selects it, which the reserve buttons need.
        row((RecyclerView) plans.findViewById(R.id.recycle_view), 0).performClick();
        // The loop drains the for-result starts queued so far, so the peek below sees only the one
        // the reserve button sends.
        while (shadowOf(plans).getNextStartedActivityForResult() != null) {
            // the screens opened on the way here
        }
        click(plans, R.id.trainee_want_reserve_bt);
        waitFor(() -> shadowOf(plans).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(plans).peekNextStartedActivityForResult().intent;
        // ReserveStuActivity is launched by hand with the very intent the plan screen sent, so its
        // result can be handed back below.
        ReserveStuActivity reserve = launch(ReserveStuActivity.class, asked);

        click(reserve, R.id.btnSearch);
        // A search with an empty field sets an error on the field and sends nothing.
        assertEquals("请输入查询条件", ((EditText) reserve.findViewById(R.id.etSearch)).getError().toString());
        ((EditText) reserve.findViewById(R.id.etSearch)).setText("钱");
        click(reserve, R.id.btnSearch);
        RecyclerView students = reserve.findViewById(R.id.recycle_view);
        waitFor(() -> students.getAdapter().getItemCount() == 1);
        row(students, 0).performClick();
        click(reserve, R.id.start_reserve_bt);
        waitFor(() -> "预约成功".equals(toast()));
        // The third row of reserves is the one this reservation adds, tied to plan 1 and student
        // 钱二.
        JSONObject saved = server.table("reserves").getJSONObject(2);
        assertEquals("1", saved.getString("PLAN_ID"));
        assertEquals("钱二", saved.getString("USERNAME"));
        assertEquals(Activity.RESULT_OK, shadowOf(reserve).getResultCode());

        // Feeding RESULT_OK back to the plan screen makes it reload, and its reserved count goes
        // from 1 to 2.
        shadowOf(plans).receiveResult(asked, Activity.RESULT_OK, null);
        waitFor(() -> text(plans, R.id.plan_number_tv).contains("已预约2人"));
    }

    @Test
    public void theStudentsReservedOnAPlanShow() {
        SubcribePlanActivity plans = plans();
        // The first plan must be selected before the button can open its reserved students.
        row((RecyclerView) plans.findViewById(R.id.recycle_view), 0).performClick();
        click(plans, R.id.trainee_have_reserve_bt);
        LookReserveStuActivity reserved = (LookReserveStuActivity) follow(plans);
        RecyclerView rows = reserved.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Each row is a two-line item: the name in text1 and the phone in text2.
        assertEquals("赵一", rowText(rows, 0, android.R.id.text1));
        assertEquals("13900000011", rowText(rows, 0, android.R.id.text2));
    }
}
