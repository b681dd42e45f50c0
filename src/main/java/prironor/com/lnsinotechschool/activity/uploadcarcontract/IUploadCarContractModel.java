/*
 * Contract for sending the car contract upload form; the outcome arrives through the given
 * DealDataListener as a string.
 */
package prironor.com.lnsinotechschool.activity.uploadcarcontract;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IUploadCarContractModel {
    void onUploadCarContract(Context context, Map<String, String> params, DealDataListener<String> listener);
}
