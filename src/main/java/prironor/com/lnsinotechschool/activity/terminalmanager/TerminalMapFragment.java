/*
 * Shows the school's terminals as clustered markers on a Baidu map. onCreateView finds the map and
 * empty-state views, starts MapUtils with this fragment as its location listener, and asks the
 * presenter for the stored school's terminals. onLoadSucceed then either shows the empty state or
 * calls addOverlay, which adds one marker for each terminal that has coordinates. When no terminal
 * has a position, the last reported user location is used instead. Lifecycle calls are forwarded
 * to the MapView.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.AppManager;
import prironor.com.lnsinotechschool.baidumap.ILocation;
import prironor.com.lnsinotechschool.baidumap.MapUtils;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.model.LocationBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.school.R;

public class TerminalMapFragment extends MVPBaseFragment<TerminalManagerContract.View, TerminalManagerPresenter> implements TerminalManagerContract.View,
        ILocation,
        BaiduMap.OnMapLoadedCallback {

    /**
     * Holds the last list delivered by the presenter; addOverlay iterates it and runs only when it
     * is non-empty.
     */
    private List<DeviceInfo> mDatas;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    MapStatus ms;
    private MapUtils mapUtils;
    /**
     * Set by onLocationSuccess and null until a location arrives; while it is null,
     * moveToCurrentPos skips the camera move.
     */
    private LatLng initLatLng;
    private View mNoDataView;
    /**
     * Created in addOverlay, where it is registered as the map's status-change and marker-click
     * listener, so it re-clusters on camera changes and receives marker taps.
     */
    private ClusterManager<MyItem> mClusterManager;

    public static TerminalMapFragment newInstance() {
        Bundle args = new Bundle();
        TerminalMapFragment fragment = new TerminalMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. initViews runs before initValues so that mNoDataView exists before any
        // load callback uses it.
        View mView = inflater.inflate(R.layout.fragment_terminal_map, container, false);
        initViews(mView);
        initValues();
        return mView;
    }

    private void initViews(View mView) {
        mMapView = mView.findViewById(R.id.baidu_map);
        mNoDataView = mView.findViewById(R.id.rl_no_data);
        initBaiDu();
        // Passing this as the ILocation listener routes location results to onLocationSuccess;
        // onDestroy stops it.
        mapUtils = new MapUtils(AppManager.getInstance(), this);
    }

    private void initValues() {
        // schoolId comes from the login preferences and defaults to an empty string, which is
        // still sent.
        PreferencesUtils prefs = new PreferencesUtils(getContext(), PreferencesUtils.SCHOOL_LOGININFO);
        Map<String,String> params = new HashMap<>();
        params.put("schoolId", prefs.getString("schoolId", ""));
        // true is the isFromDB flag, passed through the presenter to the model's request.
        mPresenter.onLoadTerminal(params, true);

    }

    @Override
    public void onLoadSucceed(List<DeviceInfo> datas) {
        mDatas = datas;
        // A null or empty list shows the no-data view and leaves the map unchanged.
        if(mDatas != null && mDatas.size() > 0) {
            mNoDataView.setVisibility(View.GONE);
            addOverlay();
        } else {
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed(String errMsg) {
        // The error text is not shown, so a failure looks the same as an empty result.
        mNoDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationSuccess(LocationBean location) {
        initLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    private void addOverlay() {
        // The four lists are filled in step, so index i in each list refers to the same terminal.
        List<LatLng> pointList = new ArrayList<>();
        List<String> carNumList = new ArrayList<>();
        List<String> carIdList = new ArrayList<>();
        List<String> isConnectList = new ArrayList<>();
        for (DeviceInfo deviceInfo : mDatas) {
            // Terminals with an empty latitude or longitude are skipped; for example, three
            // devices where the second lacks a longitude give two points. Non-empty values go
            // straight to Double.parseDouble, so they must be numeric text.
            if (!TextUtils.isEmpty(deviceInfo.getGPI_LATITUDE()) && !TextUtils.isEmpty(deviceInfo.getGPI_LONGITUDE())) {
                pointList.add(new LatLng(Double.parseDouble(deviceInfo.getGPI_LATITUDE()), Double.parseDouble(deviceInfo.getGPI_LONGITUDE())));
                carIdList.add(String.valueOf(deviceInfo.getTCO_ID()));
                carNumList.add(deviceInfo.getTCO_LICNUM());
                isConnectList.add(deviceInfo.getTDI_IS_CONNECT());
            }
        }
        // No terminal has a position: fall back to the user's own location
        if(pointList.size() <= 0) {
            moveToCurrentPos(initLatLng);
            return;
        }
        // Centres on the first positioned terminal at zoom 17. The load callback registered next
        // then animates to zoom 15 once the map has loaded.
        ms = new MapStatus.Builder().target(pointList.get(0)).zoom(17).build();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        mClusterManager = new ClusterManager<MyItem>(getActivity(), mBaiduMap);

        List<MyItem> myItemList = new ArrayList<>();
        for (int i = 0; i < pointList.size(); i++) {
            myItemList.add(new MyItem(pointList.get(i), isConnectList.get(i), carNumList.get(i)));
        }
        mClusterManager.addItems(myItemList);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                return false;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                return false;
            }
        });
    }

    /**
     * Fetches the map itself because addOverlay, which normally assigns mBaiduMap, may not have
     * run. The my-location layer is enabled even when latLng is null.
     */
    public void moveToCurrentPos(LatLng latLng) {
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        mBaiduMap.setMyLocationEnabled(true);
        if (latLng != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView follows the fragment lifecycle, so resume and pause are forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are stopped and the my-location layer is disabled before the MapView is
        // destroyed. Each step is null-checked in case view setup did not complete.
        if (mapUtils != null) {
            mapUtils.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onMapLoaded() {
        // This callback is registered only in addOverlay, after mBaiduMap is assigned, so
        // mBaiduMap is non-null here. The new status sets zoom 15 without a target.
        ms = new MapStatus.Builder().zoom(15).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                .newMapStatus(ms));
    }

    /**
     * Cluster item for one terminal: its position, plus the connection flag and plate number used
     * to draw its marker.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private String isLine;
        private String carNum;

        public MyItem(LatLng latLng, String isLine, String carNum) {
            mPosition = latLng;
            this.carNum = carNum;
            this.isLine = isLine;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        // Marker view: online state ("1" = connected) and licence plate number
        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // A fresh marker layout is inflated with the application context on every call and
            // then rendered to a bitmap by fromView.
            View markView = LayoutInflater.from(AppManager.getInstance()).inflate(R.layout.view_terminal_info, null);
            ImageView ivIsLine = markView.findViewById(R.id.ivIsLine);
            ImageView ivLocation = markView.findViewById(R.id.ivLocation);
            TextView tvCarNum = markView.findViewById(R.id.tvCarNum);
            ivLocation.setImageResource(R.drawable.point_current);
            // Only the exact string "1" selects the indicator; null or any other value leaves it
            // unselected, and the plate number is shown in both cases.
            if("1".equals(isLine)) {
                ivIsLine.setSelected(true);
                tvCarNum.setText(carNum);
            } else {
                ivIsLine.setSelected(false);
                tvCarNum.setText(carNum);
            }
            return BitmapDescriptorFactory.fromView(markView);
        }
    }

    private void initBaiDu() {
    }

    /**
     * The map screen sends no deal or order requests, so these callbacks do nothing.
     */
    @Override
    public void onDealSucceed() {

    }

    @Override
    public void onDealFailed(String errMsg) {

    }

    @Override
    public void onOrderSucceed() {

    }

    @Override
    public void onOrderFailed() {

    }
}
