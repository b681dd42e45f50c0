/*
 * Drives the price, evaluation, complaint, unread-message and support screens against the test
 * server held in server, checking both what the lists show and what the server's tables hold
 * afterwards. Each test reaches its screen through the inherited helpers (fromWork, launch,
 * follow) and then steps time with advance or waitFor, so that loads and list layouts finish
 * before any row is read. A started child screen does not report back to the screen that started
 * it on its own here; returnTo hands the finished screen's result back, and the tests then wait
 * for the parent list to change. rowTexts, choose and tabLists are shared by several tests and
 * read only the rows that are laid out.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.activity.chat.ChatActivity;
import prironor.com.lnsinotechschool.main.MainActivity;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training prices, evaluations, complaints, unread messages and the support chat (on a tall screen, so lists show whole). */
@Config(qualifiers = "h2000dp")
public class PricesTest extends AppTest {

    /** The texts of the given view in each shown row of a list. */
    private List<String> rowTexts(android.view.ViewGroup list, int id) {
        // Lets pending layout run so the list has child views; only attached children are read,
        // which is why the class asks for a tall screen. A row whose view is missing or not
        // VISIBLE adds nothing, so the result can be shorter than the child count.
        advance(100);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) texts.add(t.getText().toString());
        }
        return texts;
    }

    /**
     * Every price test starts from this list of three prices. The counts later in this class (four
     * after an add, two after a delete) are worked out from it.
     */
    private Activity priceScreen() {
        Activity prices = fromWork(R.id.trainPriceTv);
        RecyclerView list = prices.findViewById(R.id.recycleView);
        // The adapter is checked for null first because it can be set later than the screen opens,
        // and && stops getItemCount from running on a null adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return prices;
    }

    /** Delivers the result of the finished screen to the one that started it. */
    private void returnTo(Activity from, Activity finished) {
        // Fails early if the child screen has not finished, so a result is never delivered from a
        // screen that is still open.
        assertTrue(finished.isFinishing());
        // The child's own start intent is passed as the request, so the shadow can match it to the
        // parent's start-for-result call; the result code and data are the ones the child set
        // before finishing.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Opens the picker behind the given view, selects the zero-based position with a null row
     * view, confirms with the positive button, and lets the handlers run.
     */
    private void choose(Activity a, int id, int position) {
        click(a, id);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, position, position);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(10);
    }

    @Test
    public void thePriceListShowsTheSchoolsPricesAndFilters() {
        Activity prices = priceScreen();
        RecyclerView list = prices.findViewById(R.id.recycleView);
        // The three class names appear in the order the server returns them.
        assertEquals("[普通班, 计时班, 周末班]", rowTexts(list, R.id.tvClassName).toString());
        click(prices, R.id.searchPriceTv);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.chargeModeSpinner)).setSelection(2);
        advance(100);
        filter.findViewById(R.id.btnBindBt).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only one of the three prices has that charge mode.
        assertEquals("[计时班]", rowTexts(list, R.id.tvClassName).toString());
        click(prices, R.id.searchPriceTv);
        filter = ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.subjectSpinner)).setSelection(1);
        advance(100);
        filter.findViewById(R.id.btnBindBt).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anAddedPriceIsStoredAndListed() {
        Activity prices = priceScreen();
        click(prices, R.id.addNewTrainBt);
        waitFor(() -> shadowOf(prices).peekNextStartedActivity() != null);
        Activity add = follow(prices);
        // Submitting the empty form only shows the incomplete-data toast and keeps the screen
        // open.
        click(add, R.id.addButton);
        assertEquals("您尚有信息未完整", toast());
        // Positions are zero-based. For five of these fields the stored code is the position plus
        // one: fee type 1 becomes 2, training time 0 becomes 1, pay mode 1 becomes 2, training
        // mode 1 becomes 2, subject 5 becomes 6, as the assertion below checks.
        choose(add, R.id.assignCarTypeTv, 1);
        choose(add, R.id.feeTypeTv, 1);
        choose(add, R.id.trainTimeTv, 0);
        choose(add, R.id.payModeTv, 1);
        choose(add, R.id.trainModeTv, 1);
        choose(add, R.id.trainSubjectTv, 5);
        ((EditText) add.findViewById(R.id.trainPriceTv)).setText("3600");
        ((EditText) add.findViewById(R.id.classNameTv)).setText("速成班");
        click(add, R.id.addButton);
        // The add screen finishes only after saving, so this is the point at which the server row
        // exists.
        waitFor(add::isFinishing);
        // The new record is read at index 4, the fifth, although the list showed three before; the
        // table held four records, one of which the list does not show.
        JSONObject added = server.table("prices").getJSONObject(4);
        // All eight stored fields are checked at once as one |-joined string, so a wrong field
        // shows its place in the failure message.
        assertEquals("1001|2|1|2|2|6|3600|速成班", String.join("|", added.getString("CSI_SCHOOL_ID"), added.getString("CSI_CHARGEMODE"),
                added.getString("CSI_TRAINNINGTIME"), added.getString("CSI_PAYMODE"), added.getString("CSI_TRAINNINGMODE"),
                added.getString("CSI_SUBJECT"), added.getString("CSI_PRICE"), added.getString("CSI_CLASSCURR")));
        returnTo(prices, add);
        RecyclerView list = prices.findViewById(R.id.recycleView);
        // Three prices plus the new one make four rows once the list has reloaded.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(rowTexts(list, R.id.tvClassName).contains("速成班"));
    }

    /** Taps the row of the list at the position and opens the price editor it starts. */
    private Activity editRow(Activity prices, int position) {
        // The position is a child index, which equals the adapter position only while the list is
        // not scrolled; the tall screen keeps every row attached.
        RecyclerView list = prices.findViewById(R.id.recycleView);
        // Lets layout run so getChildAt returns a row and not null.
        advance(100);
        list.getChildAt(position).performClick();
        return follow(prices);
    }

    @Test
    public void aPriceCanBeEditedAndDeleted() {
        Activity prices = priceScreen();
        RecyclerView list = prices.findViewById(R.id.recycleView);
        Activity edit = editRow(prices, 0);
        assertEquals("普通班", text(edit, R.id.classNameTv));
        ((EditText) edit.findViewById(R.id.trainPriceTv)).setText("5000");
        click(edit, R.id.modifyButton);
        waitFor(edit::isFinishing);
        assertEquals("5000", server.table("prices").getJSONObject(0).getString("CSI_PRICE"));
        returnTo(prices, edit);
        // The price row shows the amount followed by the currency suffix, so the saved 5000 is
        // shown as 5000元; the wait covers the reload.
        waitFor(() -> rowTexts(list, R.id.tvPrice).get(0).equals("5000元"));

        // Row 2 is the third price; after deleting it the table drops from four records to three
        // and the list from three rows to two.
        Activity del = editRow(prices, 2);
        click(del, R.id.delButton);
        waitFor(del::isFinishing);
        assertEquals(3, server.table("prices").size());
        returnTo(prices, del);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[普通班, 计时班]", rowTexts(list, R.id.tvClassName).toString());
    }

    /** The list views of the tabs (fragments) of a tabbed screen, in tab order. */
    private List<ListView> tabLists(Activity a) {
        // Fragment views only exist once layout has run; each fragment must have a view holding
        // R.id.listView or this throws.
        advance(100);
        List<ListView> lists = new ArrayList<>();
        // The fragment manager's list order is taken as tab order, so index 0 is the school tab
        // and index 1 the coach tab in the tests below.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            lists.add(f.getView().findViewById(R.id.listView));
        }
        return lists;
    }

    @Test
    public void evaluationsShowBySchoolAndCoach() {
        Activity evals = fromWork(R.id.tv_comment);
        List<ListView> tabs = tabLists(evals);
        // Both tabs load on their own, so both adapters are awaited before either list is read.
        waitFor(() -> tabs.get(0).getAdapter() != null && tabs.get(1).getAdapter() != null);
        assertEquals("[张三, 李四]", rowTexts(tabs.get(0), R.id.evaStudentName).toString());
        assertEquals("[刘教练]", rowTexts(tabs.get(1), R.id.evaCoachName).toString());
    }

    @Test
    public void aHandledComplaintShowsItsReply() {
        Activity compls = fromWork(R.id.tv_complaints);
        ListView school = tabLists(compls).get(0);
        waitFor(() -> school.getAdapter() != null);
        // The first complaint is still open and the second already handled.
        assertEquals("[未处理, 已处理]", rowTexts(school, R.id.replyComplaintSitu).toString());
        // The reply link of the first, unhandled row opens the handling screen.
        school.getChildAt(0).findViewById(R.id.replyComplaintTv).performClick();
        waitFor(() -> shadowOf(compls).peekNextStartedActivity() != null);
        Activity deal = follow(compls);
        ((EditText) deal.findViewById(R.id.dealContent)).setText("已安排教练");
        click(deal, R.id.btnCommit);
        waitFor(deal::isFinishing);
        assertEquals("处理成功", toast());
        // The reply text is stored on the first complaint record, the one whose row was clicked.
        assertEquals("已安排教练", server.table("complaints").getJSONObject(0).getString("SCHOPIONION"));
        returnTo(compls, deal);
        // After the reload both rows show as handled and the first row shows the reply just sent.
        waitFor(() -> rowTexts(school, R.id.replyComplaintSitu).toString().equals("[已处理, 已处理]"));
        assertEquals("已安排教练", rowTexts(school, R.id.replyComplaintCtTv).get(0));
    }

    /** Copies the table's first record (the school's, type 1) until the school has twelve of that type. */
    private void twelveOfTheSchool(String table, String nameKey) {
        // Ten copies are added (i from 3 to 12), with IDs 103 to 112 and names ending in 3 to 12;
        // the paging tests below expect twelve rows after this.
        JSONObject first = server.table(table).getJSONObject(0);
        for (int i = 3; i <= 12; i++) {
            JSONObject r = (JSONObject) first.clone();
            r.put("ID", String.valueOf(100 + i));
            r.put(nameKey, "学员" + i);
            server.table(table).add(r);
        }
    }

    /**
     * A short screen keeps the whole list from fitting, so loadNextPage has to scroll to reach the
     * second page.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void theEvaluationListLoadsItsNextPageOnceWithoutJumpingToTheTop() {
        twelveOfTheSchool("evaluations", "STUDENTNAME");
        Activity evals = fromWork(R.id.tv_comment);
        ListView school = tabLists(evals).get(0);
        loadNextPage(school);
        // Exactly twelve rows means the second page was appended once; a duplicate load would give
        // more.
        assertEquals(12, school.getCount());
        // A first visible position above zero shows the list stayed where it was scrolled rather
        // than jumping back to the top.
        assertTrue(school.getFirstVisiblePosition() > 0);
    }

    @Test
    public void theComplaintListLoadsItsNextPageOnceAndStaysWhenHandlingIsRefused() {
        twelveOfTheSchool("complaints", "STUNAME");
        Activity compls = fromWork(R.id.tv_complaints);
        ListView school = tabLists(compls).get(0);
        loadNextPage(school);
        assertEquals(12, school.getCount());

        // Taking right 1224 away from user 101 makes the server refuse the handling action from
        // here on.
        server.user("101").getJSONArray("rights").remove("1224");
        // Scrolls back to the top so child 0 is the first complaint again after layout.
        school.setSelection(0);
        advance(100);
        school.getChildAt(0).findViewById(R.id.replyComplaintTv).performClick();
        waitFor(() -> "您没有该功能的权限".equals(toast()));
        // The list is still on screen and nothing was started, so the refusal leaves the user
        // where they were.
        assertTrue(school.isShown());
        assertEquals(null, shadowOf(compls).peekNextStartedActivity());
    }

    @Test
    public void theUnreadMessagesAgreeWithTheWorkBadgeAndShowTheirOwnText() {
        // The table is rebuilt so the expected counts depend only on these four messages.
        server.table("msgs").clear();
        String[][] msgs = {{"101", "0", "补考通知", "张三科目二补考安排在周五"}, {"101", "1", "已读", "旧消息"},
                {"102", "0", "别人的", "不该显示"}, {"101", "0", "缴费提醒", "李四尚欠学费500元"}};
        for (String[] m : msgs) {
            JSONObject r = new JSONObject();
            r.put("USER_ID", m[0]);
            r.put("READ", m[1]);
            r.put("TITLE", m[2]);
            r.put("CONTENT", m[3]);
            server.table("msgs").add(r);
        }
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> text(main, R.id.unReadMsgTv).equals("2"));
        click(main, R.id.unReadMsgRl);
        Activity screen = follow(main);
        RecyclerView list = screen.findViewById(R.id.msgRecylerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("[补考通知, 缴费提醒]", rowTexts(list, R.id.msgTitleTv).toString());
        assertEquals("[张三科目二补考安排在周五, 李四尚欠学费500元]", rowTexts(list, R.id.msgContentTv).toString());
    }

    @Test
    public void supportOpensTheChatOrLetsTheUserChooseAPeer() {
        loggedIn("admin");
        MainActivity main = launch(MainActivity.class);
        ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        advance(100);
        click(main, R.id.contactUsRl);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With no MOOR_PEERS property the support entry opens the chat directly for peer 1.
        // getNextStartedActivity also takes that intent off the queue, so follow later returns the
        // second chat.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("PeerId"));

        // With two peers configured a chooser dialog is shown instead; the property is cleared in
        // finally because system properties are shared by the whole JVM and would leak into later
        // tests.
        System.setProperty("MOOR_PEERS", "1:售前客服,2:售后客服");
        try {
            click(main, R.id.contactUsRl);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ListView peers = ShadowDialog.getLatestDialog().findViewById(R.id.peerLv);
            assertEquals("[售前客服, 售后客服]", rowTexts(peers, android.R.id.text1).toString());
            // Clicking the second entry opens the chat for peer 2, the id before its name in the
            // property.
            peers.performItemClick(peers.getChildAt(1), 1, 1);
        } finally {
            System.clearProperty("MOOR_PEERS");
        }
        Activity chat = follow(main);
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals("2", chat.getIntent().getStringExtra("PeerId"));
    }
}
