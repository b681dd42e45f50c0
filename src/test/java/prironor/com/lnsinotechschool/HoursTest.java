/*
 * Robolectric tests drive three screens opened from the Work tab: the training-hours approval
 * list, offline payment orders and registration sites. Each test taps views and dialog items, then
 * checks both the rendered rows and the records left in the tables read through server.table. The
 * rows/texts helpers flatten each row into "text|" pieces so a whole row can be compared as one
 * string. The class's h1000dp height lets tall lists lay out all their rows, so counts taken from
 * getChildCount can be compared to the data.
 */
package prironor.com.lnsinotechschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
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

import prironor.com.lnsinotechschool.activity.approval.ApprovalActivity;
import prironor.com.lnsinotechschool.activity.payline.PayLineActivity;
import prironor.com.lnsinotechschool.activity.registationsite.RegistationSiteActivity;
import prironor.com.lnsinotechschool.activity.registationsite.RegisterSiteDetailActivity;
import prironor.com.lnsinotechschool.activity.registationsite.addnewregistation.AddNewRegistationActivity;
import prironor.com.school.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training-hours review, offline payments and registration sites, from the Work tab. */
@Config(qualifiers = "h1000dp")
public class HoursTest extends AppTest {

    /** The texts a list shows, row by row, each row's texts joined by "|". */
    private String rows(android.view.ViewGroup list) {
        // Children are read only after advance(100). Rows are separated by "\n", so an empty list
        // gives "".
        advance(100);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(texts(list.getChildAt(i))).append("\n");
        }
        return all.toString();
    }

    private String texts(View v) {
        // A TextView with no id adds nothing, not even a separator. A TextView with an id but
        // empty text still adds "|", which is why the expected row in the second-stage check
        // starts with "|".
        if (v instanceof TextView) return v.getId() == View.NO_ID ? "" : ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        // Views that are neither TextViews nor groups add nothing, so images and checkboxes never
        // affect the flattened row.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                s.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return s.toString();
    }

    /**
     * This is a linear scan that returns the first match. Calling equals on value rather than on
     * the field keeps a record with no such key from throwing. A missing record fails the test
     * with the value that was sought.
     */
    private JSONObject record(String table, String key, String value) {
        for (Object o : server.table(table)) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        throw new AssertionError("no record " + value);
    }

    private ApprovalActivity approval() {
        // The caller gets the approval screen only after its first load has shown the row for 李四,
        // so later steps act on loaded data.
        ApprovalActivity a = (ApprovalActivity) fromWork(R.id.timeApprovalTv);
        RecyclerView rv = a.findViewById(R.id.approveStudentRv);
        waitFor(() -> rows(rv).contains("李四"));
        return a;
    }

    @Test
    public void aStageListsItsHoursAndBatchAssessmentSetsTheChosenAssessor() {
        ApprovalActivity a = approval();
        RecyclerView rv = a.findViewById(R.id.approveStudentRv);
        // The dump of all rows is the failure message, so a mismatch shows what was actually
        // listed.
        assertTrue(rows(rv), rows(rv).contains("孙三|第一阶段|考核人：周考核|26学时|"));
        assertTrue(rows(rv).contains("赵一|第一阶段|未考核|24学时|"));

        click(a, R.id.txtRight);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> !rv.isShown());
        click(a, R.id.txtRight);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> rv.isShown() && !rows(rv).contains("李四"));
        assertEquals("|赵一|第二阶段|未考核|12学时|学时考核|\n", rows(rv));

        // Multi-assess mode must be on before the batch button acts on the rows.
        a.findViewById(R.id.rbMultiAssessCheck).performClick();
        click(a, R.id.batchAssessTv);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog assessors = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, assessors.getListView().getCount());
        // Item 1 of the three assessors leads to a confirmation dialog that names that assessor,
        // and the assessor is applied only after OK.
        assessors.getListView().performItemClick(null, 1, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定选择陈考核为考核人？", ((TextView) confirm.findViewById(R.id.tv_show_info_dlg_confirm)).getText().toString());
        confirm.findViewById(R.id.btn_confirm_dlg_ok).performClick();
        waitFor(() -> rows(rv).contains("考核人：陈考核"));
        // The assessor change is checked on the server record too, not only in the row text.
        assertEquals("2", record("trainingHours", "ID", "4").getString("EXAMER"));
    }

    @Test
    public void batchSubmissionSendsTheAssessedRowsOffTheList() {
        ApprovalActivity a = approval();
        RecyclerView rv = a.findViewById(R.id.approveStudentRv);
        // Turning on multi-approval preselects one row. Of 孙三 (assessed) and 赵一 (unassessed), only
        // 孙三 leaves the list after submitting, so only the assessed row is counted.
        a.findViewById(R.id.rbMultiApprovalCheck).performClick();
        assertEquals("批量送审(1)", text(a, R.id.batchApprovalTv));
        click(a, R.id.batchApprovalTv);
        waitFor(() -> !rows(rv).contains("孙三"));
        assertTrue(rows(rv).contains("赵一"));
        // A submitted record's STATUS goes from "0" to "1". The next test shows it staying "0"
        // when nothing is sent.
        assertEquals("1", record("trainingHours", "ID", "3").getString("STATUS"));
    }

    @Test
    public void aStageWithNoHoursLeavesNoRowsPickedBeforeToSubmit() {
        ApprovalActivity a = approval();
        RecyclerView rv = a.findViewById(R.id.approveStudentRv);
        a.findViewById(R.id.rbMultiApprovalCheck).performClick();
        assertEquals("批量送审(1)", text(a, R.id.batchApprovalTv));
        // Switching to the stage with no hours drops the selection count from 1 to 0. Submitting
        // then only shows a toast and leaves the record untouched.
        click(a, R.id.txtRight);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor(() -> !rv.isShown());
        assertEquals("批量送审(0)", text(a, R.id.batchApprovalTv));
        click(a, R.id.batchApprovalTv);
        assertEquals("您尚未选择要送审的学员", toast());
        assertEquals("0", record("trainingHours", "ID", "3").getString("STATUS"));
    }

    @Test
    public void theFilterShowsTheOrdersOfTheChosenStatus() {
        PayLineActivity pay = (PayLineActivity) fromWork(R.id.payOfflineTv);
        ListView list = pay.findViewById(R.id.list_view);
        waitFor(() -> rows(list).contains("PO202405030003"));
        // All three orders are laid out before filtering.
        assertEquals(3, list.getChildCount());
        click(pay, R.id.txtRight);
        // The filter dialog is the only fragment at this point, so index 0 is that dialog.
        DialogFragment filter = (DialogFragment) pay.getSupportFragmentManager().getFragments().get(0);
        ((Spinner) filter.getDialog().findViewById(R.id.spinner_status)).setSelection(2);
        filter.getDialog().findViewById(R.id.btn_bind).performClick();
        // The test waits until an order of another status disappears. After status index 2 is
        // applied, one refused order remains.
        waitFor(() -> !rows(list).contains("PO202405010001"));
        assertTrue(rows(list), rows(list).contains("PO202405030003|孙三|3600元|王校长|拒绝|"));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void auditingAPendingOrderShowsItsNewState() {
        PayLineActivity pay = (PayLineActivity) fromWork(R.id.payOfflineTv);
        ListView list = pay.findViewById(R.id.list_view);
        waitFor(() -> rows(list).contains("PO202405010001|赵一|3800元|王校长|待审核|"));
        // Tapping the first order, which is still pending, opens the audit dialog as the first
        // fragment.
        shadowOf(list).performItemClick(0);
        advance(100);
        DialogFragment audit = (DialogFragment) pay.getSupportFragmentManager().getFragments().get(0);
        // Choosing refuse and giving a reason makes the server store AUDITSTATUS "2" with that
        // reason. The row then reads 拒绝, the same label the filter showed.
        audit.getDialog().findViewById(R.id.rb_refuse).performClick();
        ((EditText) audit.getDialog().findViewById(R.id.et_reason)).setText("金额有误");
        audit.getDialog().findViewById(R.id.btn_bind).performClick();
        waitFor(() -> rows(list).contains("PO202405010001|赵一|3800元|王校长|拒绝|"));
        assertEquals("审核成功", toast());
        JSONObject order = record("paymentOrders", "ID", "1");
        assertEquals("2", order.getString("AUDITSTATUS"));
        assertEquals("金额有误", order.getString("AUDITREASON"));
        assertEquals("101", order.getString("AUDITUSER"));
    }

    @Test
    public void theSiteListShowsTheSchoolsSitesAndARowOpensItsDetail() {
        RegistationSiteActivity sites = (RegistationSiteActivity) fromWork(R.id.registationSiteTv);
        RecyclerView rv = sites.findViewById(R.id.recycle_view);
        waitFor(() -> rows(rv).contains("皇姑报名点"));
        // Both sites are listed in this order, each as name, address and open/closed state.
        assertEquals("和平报名点|沈阳市和平区南京北街1号|开启|\n皇姑报名点|沈阳市皇姑区黄河南大街2号|关闭|\n", rows(rv));
        // follow gives the activity started by tapping the first row, and its fields come from
        // that site's record.
        rv.getChildAt(0).performClick();
        Activity detail = follow(sites);
        assertTrue(detail instanceof RegisterSiteDetailActivity);
        assertEquals("沈阳通达驾校", text(detail, R.id.studentInSchoolTv));
        assertEquals("024-23000001", text(detail, R.id.assignContactTv));
        assertEquals("周一至周日营业", text(detail, R.id.remarkTv));
    }

    @Test
    public void anAddedSiteShowsInTheList() {
        RegistationSiteActivity sites = (RegistationSiteActivity) fromWork(R.id.registationSiteTv);
        RecyclerView rv = sites.findViewById(R.id.recycle_view);
        waitFor(() -> rows(rv).contains("皇姑报名点"));
        click(sites, R.id.common_title_add_pic_btn);
        // The start request is kept because the result must later be handed back to the site list
        // with that same intent.
        waitFor(() -> shadowOf(sites).peekNextStartedActivity() != null);
        Intent request = shadowOf(sites).peekNextStartedActivity();
        AddNewRegistationActivity add = (AddNewRegistationActivity) follow(sites);
        ((EditText) add.findViewById(R.id.assignNameEt)).setText("铁西报名点");
        ((EditText) add.findViewById(R.id.assignContactEt)).setText("024-25000003");
        // Without an address the form only shows a toast and stays open, so the second save below
        // is the one that finishes it.
        click(add, R.id.addNewAssignBt);
        assertEquals("您还有信息未填写", toast());
        ((EditText) add.findViewById(R.id.assignAddressEt)).setText("沈阳市铁西区兴华街3号");
        click(add, R.id.addNewAssignBt);
        waitFor(add::isFinishing);
        // The form finishes with result code 1. The list is given that code by hand, and only then
        // reloads and shows the new site.
        assertEquals(1, shadowOf(add).getResultCode());
        shadowOf(sites).receiveResult(request, 1, null);
        waitFor(() -> rows(rv).contains("铁西报名点|沈阳市铁西区兴华街3号|开启|"));
        JSONObject site = record("registrationSites", "TSP_NAME", "铁西报名点");
        // The new site is stored with the school id 1001 and the typed phone, besides the name and
        // address shown in the row.
        assertEquals("1001", site.getString("TSP_SCHOOL_ID"));
        assertEquals("024-25000003", site.getString("TSP_PHONE"));
    }
}
