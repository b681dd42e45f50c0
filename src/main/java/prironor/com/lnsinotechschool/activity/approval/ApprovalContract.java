/*
 * Declares the training-hour review contract. The activity calls Presenter methods with string
 * parameter maps. Model methods take a Context and report through a DealDataListener. The
 * presenter returns lists and result messages to the activity through the View callbacks.
 */
package prironor.com.lnsinotechschool.activity.approval;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.ApprovalInfo;
import prironor.com.lnsinotechschool.model.AssessInfo;

/**
 * Description:学时审核的接口类，包括View使用的接口，Model使用的接口，Presenter使用的接口
 */
public interface ApprovalContract {

    /**
     * Every method takes the caller's Context, a string parameter map and a DealDataListener that
     * receives the result.
     */
    interface Model  extends BaseModel {
        void getAuditUserInfosInModel(Context mContext, HashMap<String,String> params, DealDataListener listener);

        void registerQuitSchoolAuitInModel(Context mContext, HashMap<String,String> params, DealDataListener dealDataListener);

        void trainTimes(Context mContext, HashMap<String, String> arrayParatemer, DealDataListener dealDataListener);

        void sendTrainExamInfoInModel(Context mContext, HashMap<String, String> arrayParatemer, DealDataListener dealDataListener);

        void sendTrainApproalInfoInModel(Context mContext, HashMap<String, String> arrayParatemer, DealDataListener dealDataListener);
    }

    /**
     * ApprovalActivity implements these. returnExamResult and returnApprovalResult each show a
     * non-empty message and reload the list there.
     */
    interface View extends BaseView {
        void returnApprovalListResult(List<ApprovalInfo> list);

        void returnQuitData(String msg);

        void returnAuditResult(List<AssessInfo> list);

        void returnExamResult(String msg);

        void returnApprovalResult(String msg);

    }

    /**
     * The shown activity calls sendApproveData, getAuditUserInfo, sendTrainExamInfo and
     * sendTrainApproalInfo with maps it builds itself.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void sendApproveData(HashMap<String, String> arrayParatemer);

        public abstract void registerQuitSchoolAuit(Context mContext, HashMap<String, String> arrayParatemer);

        public abstract void getAuditUserInfo(HashMap<String, String> arrayParatemer);

        public abstract void sendTrainExamInfo(HashMap<String, String> arrayParatemer);

        public abstract void sendTrainApproalInfo(HashMap<String, String> arrayParatemer);
    }
}
