/*
 * Declares the model step that submits area-upload parameters and reports the server's message, or
 * an error text, to a listener.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment.uploadarea;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IUploadAreaModel {

    void onUploadAreas(Context context, Map<String, String> params, DealDataListener<String> listener);

}
