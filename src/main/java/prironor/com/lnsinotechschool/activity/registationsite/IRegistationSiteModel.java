/*
 * Contract for loading registration sites: a query map goes in, and the parsed list or a failure
 * message comes back through the listener.
 */
package prironor.com.lnsinotechschool.activity.registationsite;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.SiteInfo;

public interface IRegistationSiteModel {

    void onLoadSites(Context context, Map<String, String> values, DealDataListener<List<SiteInfo>> dealDataListener);
}
