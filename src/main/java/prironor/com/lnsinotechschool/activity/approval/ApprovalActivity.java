/*
 * Lists a school's students for one training stage and lets the user submit selected students
 * either for assessment, after choosing an assessor, or for approval. reloadData sends the current
 * stage to the presenter, and returnApprovalListResult refills mApprovalInfos and resets all
 * selection state. Radio presets and row checkboxes set each row's checked flag, then setNumber
 * splits the checked rows by whether they already have an examiner name and updates both batch
 * button counts. The batch buttons submit those split lists, and each submit result triggers a
 * reload. A bottom menu animates open or closed, and isShowing records its last requested state.
 */
package prironor.com.lnsinotechschool.activity.approval;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.ApprovalInfo;
import prironor.com.lnsinotechschool.model.AssessInfo;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.MyDecoration;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class ApprovalActivity extends BaseActivity<ApprovalPresenter, ApprovalModel> implements ApprovalContract.View, CompoundButton.OnCheckedChangeListener {

    private RecyclerView mRecyclerView;
    private LoadDataLayout dataLayout;
    private ApprovalAdapter adapter;
    private RadioButton rbAllCheck;
    private RadioButton rbMultiCheck;
    private RadioButton rbMultiAssessCheck;
    private RadioButton rbMultiApprovalCheck;
    /**
     * Natural height of the bottom menu, measured once in initView; startAnimation uses it as the
     * open height.
     */
    private int buttomMenuHeight = 0;
    private LinearLayout buttomMenuLi;
    private TextView batchAssessTv;
    private TextView batchApprovalTv;
    /**
     * Stage code ("1" to "4") sent with the list request and both submits; only showStage changes
     * it.
     */
    private String subject = "1";
    /**
     * Rows currently listed; each row's checked flag is the only record of the selection.
     */
    private List<ApprovalInfo> mApprovalInfos = new ArrayList<>();
    /**
     * Checked rows with an empty examiner name, rebuilt by setNumber; sendTrainExam reads it.
     */
    private List<ApprovalInfo> mAssessAllInfos = new ArrayList<>();
    /**
     * Checked rows that already have an examiner name, rebuilt by setNumber; sendTrainApproval
     * reads it.
     */
    private List<ApprovalInfo> mApprovalAllInfos = new ArrayList<>();
    /**
     * Assessors cached after the first fetch, so later batch assessments skip the request; a
     * non-empty reload clears the cache.
     */
    private List<AssessInfo> mAssessPersonList = new ArrayList<>();
    private String mAssessId = "";
    /**
     * Names in the same order as mAssessPersonList, so a dialog index also selects the matching
     * AssessInfo.
     */
    private String[] mAssessPersonArray;
    /**
     * Set when an animation starts, not when it ends, so a call made during an animation already
     * sees the new state.
     */
    private boolean isShowing = false;
    /**
     * A message with what == 0 redraws every row; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_approve_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initToolbar("学时审核", null);
        showRightText("选择阶段", this);
        dataLayout= (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        dataLayout.setStatus(11);
        mRecyclerView = (RecyclerView) findViewById(R.id.approveStudentRv);
        rbAllCheck = (RadioButton) findViewById(R.id.rbAllCheck);
        rbMultiCheck = (RadioButton) findViewById(R.id.rbMultiCheck);
        rbMultiAssessCheck = (RadioButton) findViewById(R.id.rbMultiAssessCheck);
        rbMultiApprovalCheck = (RadioButton) findViewById(R.id.rbMultiApprovalCheck);
        buttomMenuLi = (LinearLayout) findViewById(R.id.buttomMenuLi);
        batchAssessTv = (TextView) findViewById(R.id.batchAssessTv);
        batchApprovalTv = (TextView) findViewById(R.id.batchApprovalTv);
        // Both specs are 0, meaning UNSPECIFIED, so the result is the menu's content height. It is
        // taken here, before any animation changes layoutParams.height.
        buttomMenuLi.measure(0, 0);
        buttomMenuHeight = buttomMenuLi.getMeasuredHeight();
        rbAllCheck.setOnCheckedChangeListener(this);
        rbMultiCheck.setOnCheckedChangeListener(this);
        rbMultiAssessCheck.setOnCheckedChangeListener(this);
        rbMultiApprovalCheck.setOnCheckedChangeListener(this);
        // Batch button and toolbar text clicks both go to onClick, which switches on the view id.
        batchAssessTv.setOnClickListener(this);
        batchApprovalTv.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new MyDecoration(this, LinearLayout.VERTICAL));
        // The adapter receives mApprovalInfos itself. The code changes that list in place and then
        // calls notifyDataSetChanged, never replacing the list object.
        adapter = new ApprovalAdapter(this, mApprovalInfos, R.layout.list_approval_item);
        mRecyclerView.setAdapter(adapter);
        // First load uses the default stage "1"; the reload listener below retries with whatever
        // subject is current.
        reloadData();
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                reloadData();
            }
        });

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
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.makeText(this,msg,true).show();
        }
    }

    /**
     * A non-empty list replaces all rows and clears every cache, including the assessor list, so
     * the next batch assessment fetches assessors again. An empty list only clears the rows,
     * zeroes the counts and shows status 12. The list must not be null.
     */
    @Override
    public void returnApprovalListResult(List<ApprovalInfo> list) {
        if(list.size()>0){
            dataLayout.setStatus(11);
            // These calls run before the rows are replaced, so any onCheckedChanged they trigger
            // works on the old rows. Checking rbMultiCheck fires a callback only if it was not
            // already checked.
            rbAllCheck.setChecked(false);
            rbMultiCheck.setChecked(true);
            rbMultiAssessCheck.setChecked(false);
            rbMultiApprovalCheck.setChecked(false);
            mApprovalInfos.clear();
            mAssessPersonList.clear();
            mApprovalAllInfos.clear();
            mAssessAllInfos.clear();
            mAssessId="";
            mAssessPersonArray = null;
            startAnimation(false);
            mApprovalInfos.addAll(list);
            // Incoming rows are unchecked so the new list starts with no selection.
            for(int i=0;i<mApprovalInfos.size();i++){
                mApprovalInfos.get(i).setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }else{
            mApprovalInfos.clear();
            setNumber();
            adapter.notifyDataSetChanged();
            dataLayout.setStatus(12);
        }
    }

    /**
     * A null or empty result leaves the cache empty, so the next batch assessment click fetches
     * again. Otherwise the names array is built in list order and the picker opens at once.
     */
    @Override
    public void returnAuditResult(List<AssessInfo> list) {
        if(list==null||list.size()==0){
            ToastUtils.makeText(this,"暂无可选择的考核人",true).show();
            return;
        }
        // Appends instead of replacing; onClick only fetches while the cache is empty.
        mAssessPersonList.addAll(list);
        mAssessPersonArray = new String[list.size()];
        for(int i=0;i<list.size();i++){
            mAssessPersonArray[i] = list.get(i).getEI_NAME();
        }
        showAudit();
    }

    /**
     * Reloading after a submit also resets the radio preset, the selection and the menu through
     * returnApprovalListResult.
     */
    @Override
    public void returnExamResult(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.makeText(this,msg,true).show();
        }
        reloadData();
    }

    @Override
    public void returnApprovalResult(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.makeText(this,msg,true).show();
        }
        reloadData();
    }

    @Override
    public void returnQuitData(String msg) {
    }

    /**
     * Reuses the current subject, so a retry or a post-submit reload stays on the chosen stage.
     */
    private void reloadData(){
        showProgressInfo("请稍后…");
        mPresenter.sendApproveData(getParamsList(subject));
    }

    /**
     * Applies a selection preset when a radio becomes checked. The unchecked event from the
     * previous button is ignored, so each switch is handled once. For example, rows with examiner
     * names "", "A" and "" under rbMultiAssessCheck leave rows 0 and 2 checked, and setNumber
     * shows assess 2, approval 0. rbMultiCheck clears the selection and always collapses the menu;
     * the other presets open it only if it is closed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(!b){
            return;
        }
        for(int i=0;i<mApprovalInfos.size();i++){
            mApprovalInfos.get(i).setChecked(false);
        }
        if(compoundButton.getId()==R.id.rbAllCheck){
            for(int i=0;i<mApprovalInfos.size();i++){
                mApprovalInfos.get(i).setChecked(true);
            }
            setNumber();
            adapter.notifyDataSetChanged();
            if(!isShowing){
                startAnimation(true);
            }
        }else if(compoundButton.getId()==R.id.rbMultiCheck){
            for(int i=0;i<mApprovalInfos.size();i++){
                mApprovalInfos.get(i).setChecked(false);
            }
            setNumber();
            adapter.notifyDataSetChanged();
            startAnimation(false);
        }else if(compoundButton.getId()==R.id.rbMultiAssessCheck){
            for(int i=0;i<mApprovalInfos.size();i++){
                if(TextUtils.isEmpty(mApprovalInfos.get(i).getEXAMERNAME())){
                    mApprovalInfos.get(i).setChecked(true);
                }else{
                    mApprovalInfos.get(i).setChecked(false);
                }
            }
            setNumber();
            adapter.notifyDataSetChanged();
            if(!isShowing){
                startAnimation(true);
            }
        }else if(compoundButton.getId()==R.id.rbMultiApprovalCheck){
            for(int i=0;i<mApprovalInfos.size();i++){
                if(!TextUtils.isEmpty(mApprovalInfos.get(i).getEXAMERNAME())){
                    mApprovalInfos.get(i).setChecked(true);
                }else{
                    mApprovalInfos.get(i).setChecked(false);
                }
            }
            setNumber();
            adapter.notifyDataSetChanged();
            if(!isShowing){
                startAnimation(true);
            }
        }
    }

    /**
     * Must run after any change to checked flags, because the batch buttons act only on the two
     * lists rebuilt here, not on the rows. Rows are split by an empty examiner name. For example,
     * three checked rows with names "", "B" and "" give labels 批量考核(2) and 批量送审(1).
     */
    private void setNumber(){
        mAssessAllInfos.clear();
        mApprovalAllInfos.clear();
        int assessNum = 0;
        int approvalNum = 0;
        for(int i=0;i<mApprovalInfos.size();i++){
            if(mApprovalInfos.get(i).isChecked()){
                if(TextUtils.isEmpty(mApprovalInfos.get(i).getEXAMERNAME())){
                    assessNum++;
                    mAssessAllInfos.add(mApprovalInfos.get(i));
                }else{
                    approvalNum++;
                    mApprovalAllInfos.add(mApprovalInfos.get(i));
                }
            }
        }
        batchAssessTv.setText("批量考核("+assessNum+")");
        batchApprovalTv.setText("批量送审("+approvalNum+")");
    }

    /**
     * Animates the menu's layout height between 0 and buttomMenuHeight while fading its alpha,
     * both over 500 ms. Each frame writes the height back through setLayoutParams so the layout
     * updates. A collapse always starts from the full height, even if the menu is already closed.
     */
    private void startAnimation(boolean isShow) {
        final ViewGroup.LayoutParams layoutParams = buttomMenuLi.getLayoutParams();
        ValueAnimator valueAnimator = null;
        ObjectAnimator alphaAnim = null;
        if(!isShow){
            valueAnimator = ValueAnimator.ofInt(buttomMenuHeight,0);
            alphaAnim = ObjectAnimator.ofFloat(buttomMenuLi, "alpha", new float[] { 1.0F, 0.0F });
            isShowing = false;
        }else{
            valueAnimator = ValueAnimator.ofInt(0,buttomMenuHeight);
            alphaAnim = ObjectAnimator.ofFloat(buttomMenuLi, "alpha", new float[] { 0.0F, 1.0F });
            isShowing = true;
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                layoutParams.height = (Integer)animator.getAnimatedValue();
                buttomMenuLi.setLayoutParams(layoutParams);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(valueAnimator,alphaAnim);
        animatorSet.start();
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first, and this switch then acts on the ids it
        // knows.
        super.onClick(view);
        switch (view.getId()){
            case R.id.txtRight:
                showStage();
                break;
            case R.id.batchAssessTv:
                // Assessment needs at least one checked row without an examiner. Cached assessors
                // open the picker directly; otherwise the fetch result opens it through
                // returnAuditResult.
                if(mAssessAllInfos.size()==0){
                    ToastUtils.makeText(this,"您尚未选择要考核的学员",true).show();
                    return;
                }
                if(mAssessPersonList.size()>0){
                    showAudit();
                }else{
                    showProgressInfo("请稍等…");
                    mPresenter.getAuditUserInfo(getAuditListParams());
                }
                break;
            case R.id.batchApprovalTv:
                if(mApprovalAllInfos.size()==0){
                    ToastUtils.makeText(this,"您尚未选择要送审的学员",true).show();
                    return;
                }
                // Approval goes straight to the request with no picker; the progress dialog is
                // shown here because sendTrainApproval does not show one.
                showProgressInfo("正在提交送审数据…");
                sendTrainApproval();
                break;
        }
    }

    /**
     * The single-choice list starts with nothing selected (-1). Choices 0 to 3 map to subjects "1"
     * to "4"; any other index keeps the current subject. The list request then goes out without
     * the progress dialog that reloadData shows.
     */
    private void showStage(){
        new AlertDialog.Builder(this)
                .setTitle("请选择阶段")//设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(getResources().getStringArray(R.array.apply_stage_name), -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                subject = "1";
                                break;
                            case 1:
                                subject = "2";
                                break;
                            case 2:
                                subject = "3";
                                break;
                            case 3:
                                subject = "4";
                                break;
                        }
                        mPresenter.sendApproveData(getParamsList(subject));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Picking a name opens a yes/no confirmation. Only "yes" stores that assessor's id and
     * submits; "no" and 取消 discard the choice. The final index lets the confirmation callback read
     * the same position from mAssessPersonList.
     */
    private void showAudit(){
        new AlertDialog.Builder(this)
                .setTitle("请选择考核人")//设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_email)
                .setSingleChoiceItems(mAssessPersonArray, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        new ShowWarningDialog(mContext, "确定选择"+mAssessPersonArray[which]+"为考核人？", "是", "否",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mAssessId = mAssessPersonList.get(which).getEI_ID();
                                        sendTrainExam();
                                    }
                                }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Joins student ids with commas and drops the trailing comma; ids 11 and 12 give "11,12," and
     * then "11,12". The contains check stops substring(0, -1) from throwing on an empty list,
     * which onClick already prevents. The progress dialog is shown before the request is sent.
     */
    private void sendTrainExam(){
        String stuIds = "";
        for(int i=0;i<mAssessAllInfos.size();i++){
            stuIds = stuIds+mAssessAllInfos.get(i).getSTUDENT();
            stuIds = stuIds+",";
        }
        if(stuIds.contains(",")){
            stuIds = stuIds.substring(0,stuIds.length()-1);
        }
        HashMap<String,String> data = new HashMap<>();
        data.put("examerId",mAssessId);
        data.put("stuIds",stuIds);
        data.put("subject",subject);
        showProgressInfo("正在提交考核数据…");
        mPresenter.sendTrainExamInfo(data);
    }

    /**
     * Builds the id string the same way as sendTrainExam, but sends the logged-in user id instead
     * of an assessor id.
     */
    private void sendTrainApproval(){
        String stuIds = "";
        for(int i=0;i<mApprovalAllInfos.size();i++){
            stuIds = stuIds+mApprovalAllInfos.get(i).getSTUDENT();
            stuIds = stuIds+",";
        }
        if(stuIds.contains(",")){
            stuIds = stuIds.substring(0,stuIds.length()-1);
        }
        HashMap<String,String> data = new HashMap<>();
        data.put("userId",preferencesUtils.getString("id",""));
        data.put("stuIds",stuIds);
        data.put("subject",subject);
        mPresenter.sendTrainApproalInfo(data);
    }

    /**
     * The three paging keys are always sent, with empty values. userId and schoolId come from
     * stored preferences.
     */
    private HashMap<String,String> getParamsList(String sj){
        HashMap<String,String> data = new HashMap<>();
        data.put("isPage","");
        data.put("pageSize","");
        data.put("currentPage","");
        data.put("userId",preferencesUtils.getString("id",""));
        data.put("schoolId",preferencesUtils.getString("schoolId",""));
        data.put("subject",sj);
        return data;
    }

    private HashMap<String,String> getAuditListParams(){
        HashMap<String,String> data = new HashMap<>();
        data.put("schoolId",preferencesUtils.getString("schoolId",""));
        return data;
    }

    /**
     * Inner class so it can read mApprovalInfos, isShowing, setNumber and startAnimation directly.
     */
    public class ApprovalAdapter extends RecycleBaseAdapter<ApprovalInfo> {

        public ApprovalAdapter(Context mContext, List<ApprovalInfo> mDatas, int mItemLayoutID) {
            super(mContext, mDatas, mItemLayoutID);

        }

        @Override
        public void convert(BaseViewHolder holder, ApprovalInfo t, int position) {
            TextView approvalStuNameTv = (TextView)holder.getView(R.id.approvalStuNameTv);
            TextView approvalStatusTv = (TextView)holder.getView(R.id.approvalStatusTv);
            TextView approvalPersonTv = (TextView)holder.getView(R.id.approvalPersonTv);
            TextView approvalStudyTimeTv = (TextView) holder.getView(R.id.approvalStudyTimeTv);
            Button sendApprovalTv = (Button) holder.getView(R.id.sendApprovalTv);
            CheckBox approvalSCb = (CheckBox) holder.getView(R.id.approvalSCb);
            // The new listener is attached before setChecked. On a recycled view, the change event
            // then writes this row's own flag back to this row instead of to the previous row's
            // position. That event also runs setNumber and can open the menu during binding.
            approvalSCb.setOnCheckedChangeListener(new ApprovalOnCheckedChangeListener(position));
            approvalSCb.setChecked(t.isChecked());
            if(!TextUtils.isEmpty(t.getSTUDENTNAME())){
                approvalStuNameTv.setText(t.getSTUDENTNAME());
            }
            // Rows with an examiner are styled for approval and rows without one for assessment.
            // Both branches set text, background and colour so a recycled view keeps no stale
            // styling.
            if(!TextUtils.isEmpty(t.getEXAMERNAME())){
                approvalPersonTv.setText("考核人："+t.getEXAMERNAME());
                sendApprovalTv.setText("学时送审");
                sendApprovalTv.setBackground(getResources().getDrawable(R.drawable.approve_bt_shape));
                sendApprovalTv.setTextColor(getResources().getColor(R.color.bg_color_common));
            }else{
                approvalPersonTv.setText("未考核");
                sendApprovalTv.setText("学时考核");
                sendApprovalTv.setBackground(getResources().getDrawable(R.drawable.unapproval_bt_shape));
                sendApprovalTv.setTextColor(getResources().getColor(R.color.red));
            }
            // Repeats the name binding but also clears it when the name is empty, so a recycled
            // view does not show the previous student's name.
            if(!TextUtils.isEmpty(t.getSTUDENTNAME())){
                approvalStuNameTv.setText(t.getSTUDENTNAME());
            }else{
                approvalStuNameTv.setText("");
            }
            if(!TextUtils.isEmpty(t.getTRAINTIME())){
                approvalStudyTimeTv.setText(t.getTRAINTIME());
            }else{
                approvalStudyTimeTv.setText("");
            }
            // Maps stage codes "1" to "4" to labels; any other code leaves the label empty.
            approvalStatusTv.setText("");
            if(!TextUtils.isEmpty(t.getSUBJECT())){
                if("1".equals(t.getSUBJECT())){
                    approvalStatusTv.setText("第一阶段");
                }else if("2".equals(t.getSUBJECT())){
                    approvalStatusTv.setText("第二阶段");
                }else if("3".equals(t.getSUBJECT())){
                    approvalStatusTv.setText("第三阶段");
                }else if("4".equals(t.getSUBJECT())){
                    approvalStatusTv.setText("第四阶段");
                }
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
        }

        /**
         * Holds the adapter position captured at bind time; convert attaches a fresh instance on
         * every bind.
         */
        private class ApprovalOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

            private int pos;

            public ApprovalOnCheckedChangeListener(int pos){
                this.pos=pos;
            }

            /**
             * Records the new state, opens the menu if any row is checked and it is closed, then
             * recounts. Unchecking the last row leaves the menu open, and the radio preset stays
             * unchanged.
             */
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mApprovalInfos.get(pos).setChecked(b);
                boolean isHaveChecked = false;
                for(int i=0;i<mApprovalInfos.size();i++){
                    if(mApprovalInfos.get(i).isChecked()){
                        isHaveChecked = true;
                        break;
                    }
                }
                if(isHaveChecked&&!isShowing){
                    startAnimation(true);
                }
                setNumber();
                if(isHaveChecked&&!isShowing){
                    startAnimation(true);
                }
            }
        }

    }
}
