/*
 * Bridges the approval view and ApprovalModel. Each public method forwards the caller's map to one
 * model request; when the listener answers, it stops the loading indicator and then hands the view
 * either the error text or the typed result. mModel, mContext and mView are inherited fields and
 * must be set before any call, or the first use of them fails.
 */
package prironor.com.lnsinotechschool.activity.approval;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.ApprovalInfo;
import prironor.com.lnsinotechschool.model.AssessInfo;

public class ApprovalPresenter extends ApprovalContract.Presenter {

    @Override
    public void sendApproveData(HashMap<String, String> map) {
        // Both branches stop the loading first, so the indicator closes whatever the outcome.
        mModel.trainTimes(mContext, map, new DealDataListener<List<ApprovalInfo>>() {

            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(List<ApprovalInfo> data) {
                mView.stopLoading();
                mView.returnApprovalListResult(data);
            }
        });
    }

    @Override
    public void getAuditUserInfo(HashMap<String, String> map) {
        // The audit request returns a list of AssessInfo, which goes to returnAuditResult.
        mModel.getAuditUserInfosInModel(mContext, map, new DealDataListener<List<AssessInfo>>() {
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(List<AssessInfo> data) {
                mView.stopLoading();
                mView.returnAuditResult(data);
            }
        });
    }

    @Override
    public void sendTrainExamInfo(HashMap<String, String> map) {
        // The exam and approval submissions return the server's msg text rather than a list.
        mModel.sendTrainExamInfoInModel(mContext, map, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(String backMsg) {
                mView.stopLoading();
                mView.returnExamResult(backMsg);
            }
        });
    }

    @Override
    public void sendTrainApproalInfo(HashMap<String, String> map) {
        mModel.sendTrainApproalInfoInModel(mContext, map, new DealDataListener<String>() {

            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.stopLoading();
                mView.returnApprovalResult(data);
            }
        });
    }

    @Override
    public void registerQuitSchoolAuit(Context context, HashMap<String, String> map) {
        // Unlike the other methods, this one uses the Context passed in rather than mContext, so
        // the model reads its failure text from that Context.
        mModel.registerQuitSchoolAuitInModel(context, map, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.stopLoading();
                mView.returnQuitData(data);
            }
        });
    }


}
