package prironor.com.lnsinotechschool.baidumap;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图常用操作
 */
public class BaiduMapUtilByRacer {

    /**
     * 隐藏地图上的百度logo、缩放按钮、比例尺
     */
    public static void goneMapViewChild(MapView mapView, boolean goneLogo, boolean goneZoomControls, boolean goneScaleControl) {
        for (int i = 0; i < mapView.getChildCount(); i++) {
            View child = mapView.getChildAt(i);
            if ((goneLogo && child instanceof ImageView) || (goneZoomControls && child instanceof ZoomControls)) {
                child.setVisibility(View.GONE);
            }
        }
        mapView.showZoomControls(!goneZoomControls);
        mapView.showScaleControl(!goneScaleControl);
    }

    /**
     * 地图中心移到目标点
     */
    public static void moveToTarget(LatLng latLng, BaiduMap baiduMap) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * 用图片资源添加标记，index存为层级和附加信息"index"；isMoveTo为true时地图移到该点
     */
    public static Marker showMarkerByResource(LatLng latLng, int resId, BaiduMap baiduMap, int index, boolean isMoveTo) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(resId)).zIndex(index).extraInfo(bundle));
        if (isMoveTo) {
            moveToTarget(latLng, baiduMap);
        }
        return marker;
    }
}
