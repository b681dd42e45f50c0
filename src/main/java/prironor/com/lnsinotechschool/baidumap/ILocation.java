/*
 * Callback that receives a filled LocationBean once a location result arrives.
 */
package prironor.com.lnsinotechschool.baidumap;

import prironor.com.lnsinotechschool.model.LocationBean;

public interface ILocation {
    void onLocationSuccess(LocationBean bean);
}
