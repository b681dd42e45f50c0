/*
 * Shows terminal devices as markers on a Baidu map and opens a bubble with a device's details when
 * its marker is tapped. initView builds the bubble and the map, then asks the presenter for the
 * stored school's devices. The presenter calls returnDevDatas, which adds one marker for each
 * device that has coordinates. markers and devsList are filled in step, so a tapped marker's index
 * finds its device.
 */
package prironor.com.lnsinotechschool.activity.dev;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.baidumap.BaiduMapUtilByRacer;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 ** @explain 终端设备管理
 **/
public class DeviceManagerActivity extends BaseActivity<DevPresenter,DevModel> implements DevContract.View {

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Filled only in returnDevDatas, together with devsList; neither list is cleared, so a second
     * response appends after the first.
     */
    private List<Marker> markers=new ArrayList<>();
    //与markers按下标一一对应的设备数据
    private List<DeviceInfo> devsList=new ArrayList<>();
    /**
     * One bubble view is inflated once and reused for every tapped marker; its text views are
     * refilled on each tap.
     */
    private View mPopView;
    private TextView devNumTv;
    private TextView onlineStatusTv;
    private TextView registerStatusTv;
    private TextView devTypeTv;
    private InfoWindow infoWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager_layout;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Empty messages, such as the "" sent when the HTTP request fails, show no toast.
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.makeText(DeviceManagerActivity.this,msg,true).show();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Inflated with no parent because the view is handed to an InfoWindow rather than attached
        // to the layout.
        mPopView= LayoutInflater.from(this).inflate(R.layout.location_paopao_layout,null);
        initPopUpViews();
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap=mMapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(true);
        BaiduMapUtilByRacer.goneMapViewChild(mMapView, true, true, true);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //弹出设备信息窗口
                showLocationPop(marker);
                return false;
            }
        });
        // Sent last, so mBaiduMap exists before returnDevDatas draws markers.
        mPresenter.devsRequest(mContext,getDevParams());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause, and in onDestroy location display is switched
        // off while the map still exists.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    private HashMap<String, String> getDevParams() {
        HashMap<String,String> params=new HashMap<>();
        // A schoolId missing from preferences is sent as an empty string.
        params.put("schoolId",preferencesUtils.getString("schoolId",""));
        return params;
    }

    @Override
    public void returnDevDatas(List<DeviceInfo> devs) {
        // Devices with an empty latitude or longitude are skipped, so the index passed
        // (markers.size()) counts only drawn devices: if devs[1] lacks coordinates, devs[2] gets
        // index 1. The two branches differ only in the last argument, which is true for devs[0]
        // alone, so if the first device is skipped no marker gets true. Coordinates must parse as
        // doubles.
        if (devs.size()>0){
            for (int i = 0; i < devs.size(); i++) {
                if (i==0){
                    if (TextUtils.isEmpty(devs.get(i).getGPI_LATITUDE())||TextUtils.isEmpty(devs.get(i).getGPI_LONGITUDE())){

                    }else {
                        Marker marker = BaiduMapUtilByRacer.showMarkerByResource(new LatLng(Double.parseDouble(devs.get(i).getGPI_LATITUDE()), Double.parseDouble(devs.get(i).getGPI_LONGITUDE())), R.drawable.point_current, mBaiduMap, markers.size(), true);
                        markers.add(marker);
                        devsList.add(devs.get(i));
                    }
                }else {
                    if (TextUtils.isEmpty(devs.get(i).getGPI_LATITUDE())||TextUtils.isEmpty(devs.get(i).getGPI_LONGITUDE())){

                    }else {
                        Marker marker = BaiduMapUtilByRacer.showMarkerByResource(new LatLng(Double.parseDouble(devs.get(i).getGPI_LATITUDE()), Double.parseDouble(devs.get(i).getGPI_LONGITUDE())), R.drawable.point_current, mBaiduMap, markers.size(), false);
                        markers.add(marker);
                        devsList.add(devs.get(i));
                    }
                }
            }
        }
    }

    //给气泡填充内容
    private void showLocationPop(Marker marker){
        // Returns without a bubble if the marker has no position or no markers have been drawn
        // yet.
        LatLng location = marker.getPosition();
        if (location == null || markers.size() <= 0){
            return;
        }
        //根据点击的标记找出对应的设备数据
        DeviceInfo messageBean = null;
        // Matching uses the tapped marker itself, so devices sharing a position stay distinct.
        for (int i=0;i<markers.size();i++ ){
            // Compared by reference; the matching index in markers is the same index in devsList
            // because both lists are appended together.
            if (marker==markers.get(i)){
                messageBean = devsList.get(i);
            }
        }
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        LatLng latLng = new LatLng(latitude, longitude);
        // When no device matches, the text views keep whatever the previous tap set, yet the
        // bubble is still shown below.
        if (messageBean!=null){
            if (TextUtils.isEmpty(messageBean.getTCO_LICNUM())){
                devNumTv.setText("暂无终端号");
            }else {
                devNumTv.setText(messageBean.getTCO_LICNUM());
            }
            if ("1".equals(messageBean.getTDI_IS_CONNECT()))//终端是否在线（1:在线）
                onlineStatusTv.setText("设备在线");
            else
                onlineStatusTv.setText("设备不在线");

            // Only "1" counts as registered; "2", null and any other value all read as not
            // registered.
            if ("1".equals(messageBean.getTDI_REG_STATUS()))
                registerStatusTv.setText("设备已注册");
            else if ("2".equals(messageBean.getTDI_REG_STATUS()))
                registerStatusTv.setText("设备未注册");
            else
                registerStatusTv.setText("设备未注册");

            // Codes "1", "2", "3", "0" and "10" map to terminal types; any other value, including
            // null, shows the no-information text.
            if ("1".equals(messageBean.getTDI_TERMTYPE()))
                devTypeTv.setText("车载计程计时终端");
            else if ("2".equals(messageBean.getTDI_TERMTYPE()))
                devTypeTv.setText("课堂教学计时终端");
            else if ("3".equals(messageBean.getTDI_TERMTYPE()))
                devTypeTv.setText("模拟训练计时终端");
            else if ("0".equals(messageBean.getTDI_TERMTYPE()))
                devTypeTv.setText("教练APP设备");
            else if ("10".equals(messageBean.getTDI_TERMTYPE()))
                devTypeTv.setText("学员APP设备");
            else
                devTypeTv.setText("暂无信息");
        }
        //点击后popwindow隐藏
        mPopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaiduMap.hideInfoWindow();
            }
        });
        // The bubble is anchored at the marker's position with a -35 vertical offset.
        infoWindow = new InfoWindow(mPopView, latLng, -35);
        mBaiduMap.showInfoWindow(infoWindow);

    }

    //初始化气泡view
    private void initPopUpViews() {
        // Must run after mPopView is inflated, since it looks up the text views inside the bubble.
        devNumTv=mPopView.findViewById(R.id.devNumTv);
        onlineStatusTv=mPopView.findViewById(R.id.onlineStatusTv);
        registerStatusTv=mPopView.findViewById(R.id.registerStatusTv);
        devTypeTv=mPopView.findViewById(R.id.devTypeTv);
    }
}
