/*
 * Form screen that gathers an ID number, three fee amounts, a reason and a chosen assessor, then
 * submits them through ApprovalPresenter. Tapping the assessor field fetches the candidate list
 * and caches it in mAssessPersonList and mAssessPersonArray. The list is shown in a single-choice
 * dialog, and a confirmed pick stores that person's id in mAssessId. Submitting only goes ahead
 * when mAssessId and every text field are non-empty. A successful reply arriving in returnQuitData
 * closes the screen with result code 1.
 */
package prironor.com.lnsinotechschool.activity.applydrop.register;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.approval.ApprovalContract;
import prironor.com.lnsinotechschool.activity.approval.ApprovalModel;
import prironor.com.lnsinotechschool.activity.approval.ApprovalPresenter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.ApprovalInfo;
import prironor.com.lnsinotechschool.model.AssessInfo;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class RegisterActivity extends BaseActivity<ApprovalPresenter,ApprovalModel> implements ApprovalContract.View {

    private EditText registerIdentityTv,//身份证件号
            assignFeeTv,//指派费用
            receiveFeeTv,//收款
            withdrawFeeTv,//退款
            registerReasonEt;
    private TextView assignTypeTv;//考核人

    private Button submitBt;

    /**
     * Filled once, from the first non-empty fetch; while it stays empty, each tap on the assessor
     * field requests the list again.
     */
    private List<AssessInfo> mAssessPersonList = new ArrayList<>();
    /**
     * Display names in the same order as mAssessPersonList, so one dialog index selects both the
     * name and the matching id.
     */
    private String[] mAssessPersonArray;
    /**
     * Stays empty until a pick is confirmed, which keeps the submit check failing until an
     * assessor has been chosen.
     */
    private String mAssessId ="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        initToolbar("退学申请",null);
        registerIdentityTv = (EditText)findViewById(R.id.registerIdentityTv);
        assignFeeTv = (EditText)findViewById(R.id.assignFeeTv);
        receiveFeeTv = (EditText)findViewById(R.id.receiveFeeTv);
        withdrawFeeTv = (EditText)findViewById(R.id.withdrawFeeTv);
        assignTypeTv = (TextView)findViewById(R.id.assignTypeTv);
        registerReasonEt = (EditText)findViewById(R.id.registerReasonEt);
        submitBt = (Button)findViewById(R.id.submitBt);

        submitBt.setOnClickListener(this);
        assignTypeTv.setOnClickListener(this);
    }

    @Override
    public void returnExamResult(String result) {

    }

    @Override
    public void returnApprovalListResult(List<ApprovalInfo> approvalList) {

    }

    @Override
    public void returnApprovalResult(String result) {

    }

    @Override
    public void returnAuditResult(List<AssessInfo> auditPersonList) {
        // On a null or empty reply nothing is cached, so the next tap on the assessor field
        // fetches again instead of opening an empty dialog.
        if(auditPersonList==null||auditPersonList.size()==0){
            ToastUtils.makeText(this,"暂无可选择的考核人",true).show();
            return;
        }
        // The presenter is only asked for the list while mAssessPersonList is empty, so after this
        // addAll the list and the array line up index for index.
        mAssessPersonList.addAll(auditPersonList);
        mAssessPersonArray = new String[auditPersonList.size()];
        for(int i=0;i<auditPersonList.size();i++){
            mAssessPersonArray[i] = auditPersonList.get(i).getText();
        }
        showAudit();
    }

    private void showAudit(){
        // Passing -1 as the checked item opens the dialog with nothing preselected.
        new AlertDialog.Builder(this).setTitle("请选择考核人").setIcon(
                android.R.drawable.ic_dialog_email).setSingleChoiceItems(
                mAssessPersonArray, -1,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        final int which) {
                        dialog.dismiss();
                        // The list dialog is closed and a yes/no confirmation opens; only the
                        // first listener writes the choice, so answering no keeps any earlier
                        // assessor.
                        new ShowWarningDialog(mContext,"确定选择"+mAssessPersonArray[which]+"为考核人？","是","否",new View.OnClickListener(){
                            //点击确定后显示选择的人的名字
                            @Override
                            public void onClick(View v) {
                                // Example: choosing index 2 and confirming stores
                                // mAssessPersonList.get(2).getId() and shows the third name in the
                                // field.
                                mAssessId = mAssessPersonList.get(which).getId();
                                assignTypeTv.setText(mAssessPersonArray[which]);

                            }
                        },new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void returnQuitData(String result) {
        ToastUtils.makeText(mContext, result, true).show();
        // The result code is set before finish so the launching screen receives 1 when this screen
        // closes.
        setResult(1);
        finish();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

    @Override
    public void showLoading(String msg) {
        showProgressInfo(msg);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        // Empty messages are dropped, so a failure without text shows no toast.
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.makeText(mContext,msg,true).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; the switch then reacts only to the two views registered in
        // initView.
        super.onClick(v);
        switch (v.getId()){
            case R.id.assignTypeTv:
                if(mAssessPersonList.size()>0){
                    showAudit();
                }else{
                    // The progress dialog is shown before the request so the user sees the wait
                    // while the list loads.
                    showLoading("请稍等…");
                    mPresenter.getAuditUserInfo(getAuditListParams());
                }
                break;
            case R.id.submitBt:
                // Fields are checked with isEmpty only, without trimming, so a field holding only
                // spaces passes.
                if(TextUtils.isEmpty(mAssessId)||
                TextUtils.isEmpty(registerIdentityTv.getText().toString())||
                TextUtils.isEmpty(assignFeeTv.getText().toString())||
                        TextUtils.isEmpty(receiveFeeTv.getText().toString())||
                        TextUtils.isEmpty(withdrawFeeTv.getText().toString())||
                        TextUtils.isEmpty(registerReasonEt.getText().toString())){
                    ToastUtils.makeText(mContext,"您尚有信息未完全",true).show();
                }else {
                    submit();
                }

                break;
        }
    }

    private void submit(){
        HashMap<String,String> map = new HashMap<>();
        // The user id is read from stored preferences and is sent as an empty string if none is
        // saved; the other values are the raw field texts plus the confirmed assessor id.
        map.put("userId",preferencesUtils.getString("id",""));
        map.put("idcard",registerIdentityTv.getText().toString());
        map.put("price",assignFeeTv.getText().toString());
        map.put("priceIn",receiveFeeTv.getText().toString());
        map.put("priceOut",withdrawFeeTv.getText().toString());
        map.put("reason",registerReasonEt.getText().toString());
        map.put("auditUser",mAssessId);
        mPresenter.registerQuitSchoolAuit(mContext,map);
    }
    private HashMap<String,String> getAuditListParams(){
        HashMap<String,String> map = new HashMap<>();
        // The only parameter of the assessor list request is the stored school id, which is empty
        // if none is saved.
        map.put("schoolId",preferencesUtils.getString("schoolId",""));
        return map;

    }
}
