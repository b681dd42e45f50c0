/*
 * Puts the add-point server call behind an interface, and the result arrives later through the
 * listener instead of as a return value.
 */
package prironor.com.lnsinotechschool.activity.registationsite.addnewregistation;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IAddNewRegistationModel {
    void onAddRegistationInModel(Context context, HashMap<String,String> params, DealDataListener<String> listener);
}
