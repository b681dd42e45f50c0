/*
 * Draws a teaching-area fence on a Baidu map as one filled polygon. The point list arrives as a
 * JSON string in the arguments, and onSaveInstanceState stores it so onCreate can restore it after
 * recreation. initView parses the string into Points, converts each one to a LatLng, adds the
 * polygon overlay and centres the map on the first vertex. onResume, onPause and onDestroy are
 * passed on to the MapView.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.baidumap.BaiduMapUtilByRacer;
import prironor.com.lnsinotechschool.main.fragment.BaseFragment;
import prironor.com.lnsinotechschool.model.Points;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.school.R;

public class TeachFenceFragment extends BaseFragment<CommonPresenter, CommonModel> {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private String point = "";
    private List<Points> points = new ArrayList<>();

    public static TeachFenceFragment newInstance(String teachArea) {
        TeachFenceFragment teachFenceFragment = new TeachFenceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("points", teachArea);
        teachFenceFragment.setArguments(bundle);
        return teachFenceFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_fence;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments; on first creation getArguments() is dereferenced
        // without a check, so arguments are required.
        if (savedInstanceState != null) {
            point = savedInstanceState.getString("points");
        } else {
            point = getArguments().getString("points");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("points", point);
    }

    @Override
    protected void initView() {
        mMapView = (MapView) rootView.findViewById(R.id.baidu_map);
        mBaiduMap = mMapView.getMap();
        // Zoom 14 is set before any overlay exists; moveToTarget later only recentres the map.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14));
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        BaiduMapUtilByRacer.goneMapViewChild(mMapView, true, true, true);
        // Removes every '#' from the string before it is parsed as a JSON array.
        if (point.contains("#")) {
            point = point.replace("#", "");
        }
        points = JSON.parseArray(point, Points.class);
        // The polygon is drawn only if the string is non-empty and parsing yielded a point; lat
        // and lng are strings, so Double.parseDouble throws on non-numeric text.
        if (point.length() > 0 && points.size() > 0) {
            List<LatLng> points1 = new ArrayList<>();

            for (int i = 0; i < points.size(); i++) {
                points1.add(new LatLng(Double.parseDouble(points.get(i).getLat()), Double.parseDouble(points.get(i).getLng())));
            }
            OverlayOptions ooPolygon = new PolygonOptions().points(points1)
                    .stroke(new Stroke(points1.size(), 0xAA00FF00)).fillColor(0xAAFFFF00);

            mBaiduMap.addOverlay(ooPolygon);
            // Centres on the first vertex, not on the centre of the polygon.
            BaiduMapUtilByRacer.moveToTarget(points1.get(0), mBaiduMap);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView is assigned in initView, so it can still be null here.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
