/*
 * Turns each Baidu location callback into a LocationBean and hands it to the ILocation, if one was
 * given. Common address, position, time, altitude, type and radius fields are always copied. The
 * first POI name and the POI list are copied only when the list is non-empty. Speed, satellite
 * count and direction are copied only for GPS results, and street as location name plus operator
 * only for network results. No result type is filtered out, so every callback reaches
 * onLocationSuccess.
 */
package prironor.com.lnsinotechschool.baidumap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import prironor.com.lnsinotechschool.model.LocationBean;

public class MyBDLocationListener implements BDLocationListener {

    private ILocation mILocation;

    public MyBDLocationListener(ILocation iLocation){
        this.mILocation = iLocation;
    }
    @Override
    public void onReceiveLocation(BDLocation location) {

        LocationBean locationBean = new LocationBean();

        locationBean.setAddStr(location.getAddrStr());

        locationBean.setProvince(location.getProvince());

        locationBean.setCity(location.getCity());

        locationBean.setDistrict(location.getDistrict());

        locationBean.setStreet(location.getStreet());

        locationBean.setLatitude(location.getLatitude());

        locationBean.setLongitude(location.getLongitude());

        locationBean.setTime(location.getTime());

        // Altitude is stored as text, e.g. 12.5 becomes "12.5".
        locationBean.setHeight(String.valueOf(location.getAltitude()));

        locationBean.setLocType(location.getLocType());

        locationBean.setRadius(location.getRadius());

        if (location.getPoiList() != null && location.getPoiList().size() > 0){
            locationBean.setPoiAddress(location.getPoiList().get(0).getName());

            locationBean.setPois(location.getPoiList());
        }

        if (location.getLocType() == BDLocation.TypeGpsLocation){
            //GPS定位结果
            locationBean.setSpeed(location.getSpeed());

            locationBean.setSatellite(location.getSatelliteNumber());

            locationBean.setDirection(location.getDirection());

        }else if (location.getLocType() == BDLocation.TypeNetWorkLocation){

            //网络定位结果
            locationBean.setLocName(location.getStreet());

            locationBean.setOperators(location.getOperators());

        }

        if (mILocation != null){
            mILocation.onLocationSuccess(locationBean);
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }
}
