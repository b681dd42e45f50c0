/*
 * Lets the user pick a new check-in position for a theory classroom on a map and submit it. The
 * first location reported through onLocationSuccess becomes the initial selection and the first
 * list entry. A reverse-geocode lookup around that point then appends nearby points of interest,
 * and a handler message reveals the list. Tapping an entry or getting the geocode result moves a
 * single marker. Tapping the done text sends the room id, user id and selected coordinates to the
 * presenter, whose callbacks show either a dialog that closes the screen or a toast.
 */
package prironor.com.lnsinotechschool.activity.schoolroomposition;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.baidumap.ILocation;
import prironor.com.lnsinotechschool.baidumap.MapUtils;
import prironor.com.lnsinotechschool.model.LocationBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.ShowConfirmDlg;
import prironor.com.school.R;

/**
 * 理论教室重置打卡位置
 */
public class SchoolRoomPositionActivity extends MVPBaseActivity<SchoolRoomPositionContract.View,SchoolRoomPositionPresenter>
        implements SchoolRoomPositionContract.View,ILocation, OnGetGeoCoderResultListener {

    private TextView tv_toolbar,txtRight;
    private Toolbar toolbar;
    private MapView bmapView;
    private MapUtils mMapUtils;
    private BaiduMap mBaiduMap;

    private PositionAdapter mAdapter;
    private Button request;
    private ListView listView;

    /**
     * Set after the first location fix, so later fixes neither add another entry nor start another
     * reverse-geocode lookup.
     */
    private boolean isSearch = false;
    /**
     * These coordinates are what gets submitted. The first location fix sets them and each list
     * tap replaces them; until then both stay 0.0.
     */
    private double latitude;
    private double longitude;
    /**
     * Backs the list view. Index 0 is the device location entry, followed by the geocoded points
     * of interest, so list positions index straight into it.
     */
    private List<PoiInfo> dataList = new ArrayList<>();
    /**
     * Created in initViews on the thread running onCreate, so its messages are handled on the main
     * thread, where views may be touched.
     */
    private MsgHandler handler;

    @Override
    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_school_room_p);
        // initViews must run first, because initValues sets a listener on the listView that
        // initViews looks up.
        initViews();
        initValues();
    }

    private void initViews() {
        handler = new MsgHandler(this);
        tv_toolbar = (TextView) findViewById(R.id.tv_toolbar);
        txtRight = (TextView) findViewById(R.id.txtRight);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        bmapView = (MapView) findViewById(R.id.bmapView);
        request = (Button) findViewById(R.id.request);
        listView = (ListView) findViewById(R.id.listView);

        tv_toolbar.setText("重置理论教室");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("完成");
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //校验经纬度
                if (String.valueOf(longitude).contains("E") ||String.valueOf(latitude).contains("E")){
                    MiaxisUtils.showToast("经纬度异常,请重新试试");
                    return;
                }
                PreferencesUtils prefer = new PreferencesUtils(SchoolRoomPositionActivity.this,PreferencesUtils.SCHOOL_LOGININFO);
                Map<String,String> map = new HashMap<>();
                // The room id comes from the launching intent's "id" extra. The user id is read
                // from the login preferences, with an empty string when absent.
                map.put("id",getIntent().getStringExtra("id"));
                map.put("userId",prefer.getString("id",""));
                map.put("trLng",String.valueOf(longitude));
                map.put("trLat",String.valueOf(latitude));
                Log.e("onClick", "onClick: "+map );
                mPresenter.onModifyPosition(map);
            }
        });
    }

    private void initValues() {
        mBaiduMap = bmapView.getMap();
        mMapUtils = new MapUtils(this, this, 0);

        mAdapter = new PositionAdapter(this,R.layout.item_room_position);
        // The geocoder is created here and released in onDestroy, and results arrive through this
        // activity's OnGetGeoCoderResultListener methods.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps straight to dataList because the adapter is given the same list.
                // The tapped entry becomes the selection to submit, and the marker moves there.
                PoiInfo info = dataList.get(i);
                LatLng latLng = info.location;
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                moveSelectPosition(latLng);

            }
        });

    }

    @Override
    public void onLocationSuccess(LocationBean bean) {

        if (!isSearch) {
            latitude = bean.latitude;
            longitude = bean.longitude;
            LatLng latLng = new LatLng(latitude,longitude);

            // Wraps the device fix as a PoiInfo so it shows as the first list row, ahead of the
            // geocoded places.
            PoiInfo info = new PoiInfo();
            info.address = bean.getAddStr();
            info.city = bean.getCity();
            info.location = latLng;
            info.name = bean.getLocName();
            dataList.add(info);

            //逆地理编码查询
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            // Set only after the lookup is started, so this branch runs at most once per activity
            // instance.
            isSearch = true;
        }
    }
    /**
     * Assigned in initValues and destroyed in onDestroy.
     */
    private GeoCoder mSearch = null;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    /**
     * 逆地理编码：
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows a toast and leaves the list hidden.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            result.getLocation();
            // The marker goes to the geocoded location, while the camera animates to the selected
            // coordinates at zoom level 17.
            moveSelectPosition(result.getLocation());
            // 地图定位到当前位置
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), 17f));
            List<PoiInfo> info = result.getPoiList();
            // Points of interest are appended after the device entry, which keeps that entry at
            // index 0.
            dataList.addAll(info);


            // The list is revealed through the handler, and message code 0 is the only one it acts
            // on.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            MiaxisUtils.showToast("抱歉，未能找到结果");
        }
    }

    /**
     * 移动到选择的位置
     * @param latLng
     */
    private void moveSelectPosition(LatLng latLng) {
        // Clearing first removes the previous marker, so at most one marker shows.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_location)));

        // Centers on the point without animation and keeps the current zoom.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    @Override
    public void onModifyPositionSucceed(String tips) {
        // The server's message appears in a confirm dialog, and its button closes this screen.
        ShowConfirmDlg dlg = new ShowConfirmDlg(this, tips, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dlg.show();
    }

    @Override
    public void onModifyError(String tips) {
        MiaxisUtils.showToast(tips);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle, so each lifecycle callback is forwarded to
        // it.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and releases the geocoder and the map, undoing what initValues
        // created.
        mMapUtils.stop();
        mSearch.destroy();
        bmapView.onDestroy();
    }

    /**
     * 消息handler
     */
    private static class MsgHandler extends Handler{

        /**
         * Holding the activity weakly lets it be collected after it finishes even if a message is
         * still queued. handleMessage then does nothing.
         */
        WeakReference<SchoolRoomPositionActivity> weakReference;

        public MsgHandler(SchoolRoomPositionActivity activity) {
            weakReference = new WeakReference<SchoolRoomPositionActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (weakReference.get() == null){
                return;
            }
            switch (msg.what) {
                case 0://显示位置列表
                    // Shows the list and binds the adapter to the shared dataList. setAdapter runs
                    // on every code-0 message, so the list is rebound from scratch each time.
                    weakReference.get().listView.setVisibility(View.VISIBLE);
                    weakReference.get().mAdapter.setDatas(weakReference.get().dataList);
                    weakReference.get().listView.setAdapter(weakReference.get().mAdapter);
                    break;
                default:
                    break;
            }
        }
    }
}
