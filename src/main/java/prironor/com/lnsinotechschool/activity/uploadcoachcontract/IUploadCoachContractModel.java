/*
 * Model contract for uploading coach contract photos: the upload parameters go in and the outcome
 * comes back through a listener.
 */
package prironor.com.lnsinotechschool.activity.uploadcoachcontract;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IUploadCoachContractModel {

    /**
     * 上传合同照片
     */
    void onUploadCoachContract(Context mContext,Map<String, String> params, DealDataListener<String> listener);
}
