/*
 * Forwards the request map to the model, using the presenter's stored mContext, and relays the
 * outcome to the view. A list goes to returnTeachRecordListResult and a message goes to
 * showErrorTip. mModel and mView must already be set through setVM.
 */
package prironor.com.lnsinotechschool.activity.studentdetail.fragment.teachrecord;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TeachRecordBean;

//@desc  教学纪实相关协议接口实现
public class TeachRecordPresenter extends TeachRecordContract.Presenter {

    @Override
    public void getTeachRecordData(HashMap<String, String> map) {
        // Neither path calls showLoading or stopLoading, so no progress indicator is involved in
        // this load.
        mModel.getTeachRecordDataInModel(mContext, map, new DealDataListener<List<TeachRecordBean>>() {
            @Override
            public void onFailed(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onSuccess(List<TeachRecordBean> schoolList) {
                mView.returnTeachRecordListResult(schoolList);
            }
        });
    }
}
