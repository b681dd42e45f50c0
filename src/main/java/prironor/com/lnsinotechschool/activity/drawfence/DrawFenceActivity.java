/*
 * Lets a user walk a site and collect fence points from live location: a start marker, any number
 * of way points and an end marker, each appended to one ordered point list. Location arrives as
 * LocationBean events over RxBus and only updates the current coordinates, which each button reads
 * when pressed. Generating the fence redraws the points as a polygon and asks the presenter to
 * compute its area. The reply labels the map and, checked against the entered acreage, decides
 * whether saving is allowed. Saving sends the site details from the launching intent plus the
 * points to the presenter, and success closes the screen.
 */
package prironor.com.lnsinotechschool.activity.drawfence;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cm.rxbus.RxBus;
import com.cm.rxbus.Subscribe;
import com.zhy.m.permission.MPermissions;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.LocationBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.service.LocationService;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.VoiceUtils;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.school.R;

/**
 * 绘制围栏
 */
public class DrawFenceActivity extends MVPBaseActivity<DrawFenceContract.View, DrawFencePresenter> implements DrawFenceContract.View {

    private MapView mMapView = null;
    /**
     * Marker of the most recent way point; it is only assigned here and reset to null on restart.
     */
    private Marker mCurMarker;
    /**
     * Non-null once the end point is set, which blocks adding further way points or a second end
     * point.
     */
    private Marker mMarkerEnd;
    private Button mAddStartPointBt;
    private Button mAddRailPointBt;
    private Button mAddEndPointBt;
    private Button mMakeFenceBt;
    private Button mRestartCollectBt;
    /**
     * latitude/longitude hold the newest fix from onEvent and stay null until the first one
     * arrives; lastLat/lastLng hold the last collected point and feed the spoken distance.
     */
    private Double latitude, longitude, lastLat, lastLng;
    private BaiduMap mBaiduMap;
    /**
     * Counts way points added since the last restart.
     */
    private int index = 0;
    private LocationBean mLocation;
    private boolean isLocate = false;
    private Intent mLocationService;
    /**
     * Ordered fence vertices in collection order; getNewPoint is the only place that appends to
     * it, and the same list is drawn, sent for area calculation and saved.
     */
    private List<LatLng> drawPoints;
    private VoiceUtils mVoice;

    final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Non-null once a start point exists; the way point, end point and generate buttons all
     * require it directly or through the end marker.
     */
    private Marker mMarkerStart;//起点
    /**
     * Set only when the computed area passes the acreage check; the save action refuses to
     * continue while it is false.
     */
    private boolean isMakeFence = false;
    /**
     * True while an area calculation for the current points is awaiting its result.
     */
    private boolean isCalPending = false;
    /**
     * Area string returned by the presenter, sent as "area" when saving; restart resets it to "0".
     */
    private String calArea = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawrail_layout);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        ArrayList<String> cx = getIntent().getStringArrayListExtra("cx");
        StringBuffer sb = new StringBuffer();
        for (String s : cx) {
            sb.append(s).append(",");
        }
        mVoice = new VoiceUtils(this);
        drawPoints = new ArrayList<>();
        mAddStartPointBt = (Button) findViewById(R.id.addStartPointBt);
        mAddRailPointBt = (Button) findViewById(R.id.addRailPointBt);
        mAddEndPointBt = (Button) findViewById(R.id.addEndPointBt);
        mMakeFenceBt = (Button) findViewById(R.id.makeFenceBt);
        mRestartCollectBt = (Button) findViewById(R.id.restartCollectBt);
        initTitle("选取围栏");
        showRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs at least three points, so start, one way point and end is the smallest
                // fence that can be saved.
                if (drawPoints.size() <= 2){
                    MiaxisUtils.showToast("围栏采集点不能少于2个");
                    return;
                }
                if (!isMakeFence){
                    MiaxisUtils.showToast("您还未生成围栏或者围栏生成失败, 不能保存");
                    return;
                }
                new ShowWarningDialog(DrawFenceActivity.this, "是否添加当前围栏", "保存并送审", "返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm button submits; the payload is built at that moment
                        // from the current points and calArea.
                        mPresenter.addRegionData(DrawFenceActivity.this,getData());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
        mAddStartPointBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One start per collection round; restart clears this marker so a new start can be
                // set.
                if (mMarkerStart != null) {
                    MiaxisUtils.showToast("您已经设置起点，请先重新采集再设置起点");
                    return;
                }
                // Start is the only button that checks for a fix, and later points can only be
                // added after a start exists.
                if (latitude == null || longitude == null) {
                    MiaxisUtils.showToast("正在定位，请稍后再试");
                    return;
                }
                // getNewPoint appends the current fix to drawPoints and records it as the last
                // point before the marker is placed.
                OverlayOptions ooWay = new MarkerOptions().position(getNewPoint(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.fence_start)).zIndex(9);
                mMarkerStart = (Marker) mBaiduMap.addOverlay(ooWay);
            }
        });

        mAddRailPointBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMarkerStart == null) {
                    MiaxisUtils.showToast("请先设置起始点");
                    return;
                }
                if (mMarkerEnd != null) {
                    MiaxisUtils.showToast("您已设置终点不能再采集点了");
                    return;
                }
                // The distance is computed before getNewPoint runs, so lastLat/lastLng still hold
                // the previous point and the spoken value is the gap from it to the current fix.
                index++;
                LatLng start = new LatLng(latitude, longitude);
                LatLng end = new LatLng(lastLat, lastLng);
                double distance = DistanceUtil.getDistance(start, end);
                DecimalFormat df = new DecimalFormat("0.00");
                String meter = df.format(distance);
                mVoice.startSpeaking("两个采集点的距离为" + meter + "米");
                OverlayOptions ooWay = new MarkerOptions().position(getNewPoint(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.fence_way)).zIndex(3);
                mCurMarker = (Marker) mBaiduMap.addOverlay(ooWay);
                if (drawPoints.size() > 0) {
                    // Redraws the whole path from drawPoints as a new line overlay each time
                    // rather than extending an existing one.
                    OverlayOptions polylineOverlay = new PolylineOptions()
                            .width(10).color(0xAA31DF31).points(drawPoints).zIndex(1);
                    mBaiduMap.addOverlay(polylineOverlay);
                }
            }
        });

        mAddEndPointBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMarkerStart == null) {
                    MiaxisUtils.showToast("请先设置起始点");
                    return;
                }
                if (mMarkerEnd != null) {
                    MiaxisUtils.showToast("您已设置终点不能再设置终点了");
                    return;
                }
                // With only the start point in the list this returns, so at least one way point
                // must precede the end.
                if (drawPoints.size() <= 1) {
                    MiaxisUtils.showToast("请先设置至少一个采集点");
                    return;
                }
                OverlayOptions ooWay = new MarkerOptions().position(getNewPoint(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.fence_end)).zIndex(9);
                mMarkerEnd = (Marker) mBaiduMap.addOverlay(ooWay);
                if (drawPoints.size() > 0) {
                    OverlayOptions polylineOverlay = new PolylineOptions()
                            .width(10).color(0xAA31DF31).points(drawPoints).zIndex(1);
                    mBaiduMap.addOverlay(polylineOverlay);
                }
            }
        });

        mMakeFenceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMarkerEnd == null) {
                    MiaxisUtils.showToast("请先设置终点");
                    return;
                }
                // Start, at least one way point and end give at least three points, the minimum
                // for a polygon.
                if (drawPoints.size() < 3) {
                    MiaxisUtils.showToast("生成围栏的采集点不能少于一个");
                    return;
                }
                // Removes all markers and earlier lines so only the closed outline and filled
                // polygon remain.
                mBaiduMap.clear();
                OverlayOptions polylineOverlay = new PolylineOptions()
                        .width(10).color(0xAA31DF31).points(drawPoints).zIndex(1);
                mBaiduMap.addOverlay(polylineOverlay);
                OverlayOptions ooPolygon = new PolygonOptions().points(drawPoints)
                        .stroke(new Stroke(5, 0xAA00FF00)).fillColor(0xAAFFFF00);
                mBaiduMap.addOverlay(ooPolygon);
                HashMap<String, Object> map = new HashMap<>();

                // Points are sent as lat/lng string pairs, the same shape getData uses for "dzwl".
                List<DrawPointBean> list = new ArrayList<>();
                for (LatLng drawPoint : drawPoints) {
                    list.add(new DrawPointBean(drawPoint.latitude,drawPoint.longitude));
                }
                map.put("polygon", JSONObject.toJSON(list));

                // Marks that a result for these points is wanted; calRegionSucceed drops replies
                // that arrive while this is false.
                isCalPending = true;
                mPresenter.calRegionData(DrawFenceActivity.this,map);
            }
        });

        mRestartCollectBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores every piece of collection state, so the next start point begins a fresh
                // list and any pending area reply is ignored.
                calArea = "0";
                mBaiduMap.clear();
                mMarkerStart = null;
                mMarkerEnd = null;
                mCurMarker = null;
                drawPoints.clear();
                index = 0;
                isMakeFence = false;
                isCalPending = false;
            }
        });


        // Subscribes this activity to LocationBean events; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(20.0f);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setMyLocationEnabled(true);
        // FOLLOWING mode keeps the map centred on the location dot set by onEvent.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        // The location service that produces the events starts only after permission is granted.
        requestPermission();
    }

    /**
     * 围栏数据
     */
    private HashMap<String, Object> getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Site fields come from the launching intent, with counts defaulting to "0" when empty.
        map.put("userId", preferencesUtils.getString("id", ""));
        //场地信息
        map.put("name", getIntent().getStringExtra("placeName"));
        map.put("area", calArea);
        map.put("address", getIntent().getStringExtra("addressName"));
        if (TextUtils.isEmpty(getIntent().getStringExtra("placeAccommodate"))) {
            map.put("totalvehnum", "0");
        } else {
            map.put("totalvehnum", getIntent().getStringExtra("placeAccommodate"));
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("placePutInCar"))) {
            map.put("curvehnum", "0");
        } else {
            map.put("curvehnum", getIntent().getStringExtra("placePutInCar"));
        }
        // Joins the vehicle types with commas and drops the trailing one, e.g. ["C1","C2"] builds
        // "C1,C2," and is sent as "C1,C2".
        ArrayList<String> cx = getIntent().getStringArrayListExtra("cx");
        StringBuffer sb = new StringBuffer();
        for (String s : cx) {
            sb.append(s).append(",");
        }
        map.put("vehicletype", sb.substring(0, sb.length() - 1));
        map.put("remark", getIntent().getStringExtra("remark"));
        //围栏点
        List<DrawPointBean> list = new ArrayList<>();
        for (LatLng drawPoint : drawPoints) {
            list.add(new DrawPointBean(drawPoint.latitude,drawPoint.longitude));
        }
        map.put("dzwl", JSONObject.toJSON(list));
        return map;
    }

    /**
     * 根据坐标点生成采集点
     */
    private LatLng getNewPoint(Double lat, Double lng) {
        // Updating the last point here keeps the distance announcement in the way point handler
        // pointing at the previously collected vertex.
        lastLat = lat;
        lastLng = lng;
        LatLng point = new LatLng(lat, lng);
        drawPoints.add(point);
        return point;
    }

    /**
     * 地图模式于卫星模式
     *
     * @param view
     */
    public void setMapMode(View view) {
        // Switches map type only for the radio button that became checked; an unchecked event
        // leaves the type as it is.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.normal:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                break;
            case R.id.statellite:
                if (checked)
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                break;
        }
    }

    /**
     * 请求定位权限
     */
    private void requestPermission() {
        PermissionApi.requestPermissionLocation(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                //定位服务
                mLocationService = new Intent(DrawFenceActivity.this, LocationService.class);
                startService(mLocationService);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                MiaxisUtils.showToast("获取权限失败");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to MPermissions before the default handling.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech synthesizer, the bus subscription, the location service and the map
        // view when the screen closes.
        mVoice.getSynthesizer().stopSpeaking();
        mVoice.getSynthesizer().destroy();
        RxBus.getDefault().unRegister(this);
        if (mLocationService != null) {
            stopService(mLocationService);
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    @Subscribe
    public void onEvent(final LocationBean location) {
        mLocation = location;
        latitude = mLocation.getLatitude();
        longitude = mLocation.getLongitude();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100)
                .latitude(latitude)
                .longitude(longitude)
                .build();
        mBaiduMap.setMyLocationData(locData);
        LatLng point = new LatLng(latitude, longitude);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
        if (!isLocate) {
            isLocate = false;
            LatLng ll = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 获取面积
     *
     * @param pointList 打点
     * @return string 面积
     */
    protected String getArea(List<LatLng> pointList) {
        int size = pointList.size();
        // Fewer than three points cannot enclose an area, so "0" is returned after a toast.
        if (size < 3) {
            MiaxisUtils.showToast("采集点不到三个，无法计算面积");
            return "0";
        }
        //按转向分别累计的内角和及个数
        double positiveSum = 0, negativeCount = 0,
                negativeSum = 0,
                positiveCount = 0;

        // Each vertex is paired with its neighbours cyclically, so vertex 0 uses the last point as
        // previous and the last vertex uses point 0 as next.
        for (int i = 0; i < size; i++) {
            double prevLon, prevLat;
            double curLon, curLat;
            double nextLon, nextLat;
            if (i == 0) {
                //前一点
                prevLon = pointList.get(size - 1).longitude * Math.PI / 180;
                prevLat = pointList.get(size - 1).latitude * Math.PI / 180;
                //当前点
                curLon = pointList.get(0).longitude * Math.PI / 180;
                curLat = pointList.get(0).latitude * Math.PI / 180;
                //后一点
                nextLon = pointList.get(1).longitude * Math.PI / 180;
                nextLat = pointList.get(1).latitude * Math.PI / 180;
            } else if (i == size - 1) {
                //前一点
                prevLon = pointList.get(size - 2).longitude * Math.PI / 180;
                prevLat = pointList.get(size - 2).latitude * Math.PI / 180;
                //当前点
                curLon = pointList.get(size - 1).longitude * Math.PI / 180;
                curLat = pointList.get(size - 1).latitude * Math.PI / 180;
                //后一点
                nextLon = pointList.get(0).longitude * Math.PI / 180;
                nextLat = pointList.get(0).latitude * Math.PI / 180;
            } else {
                //前一点
                prevLon = pointList.get(i - 1).longitude * Math.PI / 180;
                prevLat = pointList.get(i - 1).latitude * Math.PI / 180;
                //当前点
                curLon = pointList.get(i).longitude * Math.PI / 180;
                curLat = pointList.get(i).latitude * Math.PI / 180;
                //后一点
                nextLon = pointList.get(i + 1).longitude * Math.PI / 180;
                nextLat = pointList.get(i + 1).latitude * Math.PI / 180;
            }
            //单位球面上的直角坐标
            double curX = Math.cos(curLat) * Math.cos(curLon);
            double curY = Math.cos(curLat) * Math.sin(curLon);
            double curZ = Math.sin(curLat);
            double prevX = Math.cos(prevLat) * Math.cos(prevLon);
            double prevY = Math.cos(prevLat) * Math.sin(prevLon);
            double prevZ = Math.sin(prevLat);
            double nextX = Math.cos(nextLat) * Math.cos(nextLon);
            double nextY = Math.cos(nextLat) * Math.sin(nextLon);
            double nextZ = Math.sin(nextLat);
            //投影到当前点的切平面
            double baseScalar = curX * curX + curY * curY + curZ * curZ;
            double prevScale = baseScalar / (curX * prevX + curY * prevY + curZ * prevZ);
            double nextScale = baseScalar / (curX * nextX + curY * nextY + curZ * nextZ);
            double prevVecX = prevX * prevScale - curX;
            double prevVecY = prevY * prevScale - curY;
            double prevVecZ = prevScale * prevZ - curZ;
            double nextVecX = nextX * nextScale - curX;
            double nextVecY = nextY * nextScale - curY;
            double nextVecZ = nextScale * nextZ - curZ;
            //当前点处的内角
            double angle = Math.acos((nextVecX * prevVecX + nextVecY * prevVecY + nextVecZ * prevVecZ)
                    / (Math.sqrt(nextVecX * nextVecX + nextVecY * nextVecY + nextVecZ * nextVecZ)
                    * Math.sqrt(prevVecX * prevVecX + prevVecY * prevVecY + prevVecZ * prevVecZ)));
            //叉积判断转向
            double orientation;
            // The cross product of two tangent-plane vectors is parallel to cur, so dividing any
            // non-zero component by cur's matching component gives its signed length along the
            // outward normal; the sign says which way the path turns here.
            if (curX != 0)
                orientation = (nextVecY * prevVecZ - nextVecZ * prevVecY) / curX;
            else if (curY != 0)
                orientation = (0 - (prevVecZ * nextVecX - nextVecZ * prevVecX)) / curY;
            else
                orientation = (nextVecX * prevVecY - nextVecY * prevVecX) / curZ;
            // An orientation of exactly zero is counted with the negative group.
            if (orientation > 0) {
                positiveSum += angle;
                positiveCount++;
            } else {
                negativeSum += angle;
                negativeCount++;
            }
        }
        // Two candidate angle sums: negativeTotal takes the negatively turning angles as reflex
        // (2π minus the angle), and angleSum does the same for the positively turning ones.
        double negativeTotal = negativeCount * 2 * Math.PI - negativeSum + positiveSum;
        double angleSum = positiveCount * 2 * Math.PI - positiveSum + negativeSum;
        // When the positive angles add up to more, negativeTotal is used only if its excess over
        // (n-2)π is below 1; otherwise negativeTotal is used unless angleSum's excess is below 1.
        if (positiveSum > negativeSum) {
            if (negativeTotal - (size - 2) * Math.PI < 1)
                angleSum = negativeTotal;
        } else {
            if (!(angleSum - (size - 2) * Math.PI < 1))
                angleSum = negativeTotal;
        }
        //球面多边形面积 = 球面角盈 * 地球半径(米)的平方
        return String.valueOf(Math.floor((angleSum - (size - 2) * Math.PI) * 6378137.0 * 6378137.0));
    }


    @Override
    public void addRegionSucceed(String message) {
        // An empty message returns without a toast and leaves the screen open.
        if (TextUtils.isEmpty(message)){
            return;
        }
        MiaxisUtils.showToast(message);
        finish();
    }

    @Override
    public void addRegionFailed(String message) {
        if (TextUtils.isEmpty(message)){
            return;
        }

        MiaxisUtils.showToast(message);
    }

    @Override
    public void calRegionSucceed(String data) {
        // A reply that arrives after a restart, or without a pending request, is dropped, so it
        // cannot mark a new collection as made.
        if (!isCalPending) {
            return;
        }
        isCalPending = false;
        double area = Double.parseDouble(data);

        DecimalFormat df = new DecimalFormat("0.00");
        String areaMeter = df.format(area);
        // The area label is placed at the first collected point, the start marker's position.
        LatLng labelPosition = drawPoints.get(0);
        TextOptions textOp = new TextOptions()
                .bgColor(0xAAFFFF00)
                .fontSize(48).fontColor(0xFFFF00FF).text(areaMeter).position(labelPosition);
        mBaiduMap.addOverlay(textOp);
        calArea = data;
        // Allows up to 10% over the entered acreage, e.g. 1000 entered gives a limit of 1100, so
        // 1050 passes and 1150 fails.
        if (Double.parseDouble(getIntent().getStringExtra("placeAcreage")) * 1.1 < Double.parseDouble(calArea)) {
            isMakeFence = false;
            MiaxisUtils.showToast("采集点的面积大于录入的面积,采集失败");
            return;
        }
        isMakeFence = true;
    }

    @Override
    public void calRegionFailed(String message) {
        // Clears the pending flag so a late reply is ignored; isMakeFence keeps its value, so
        // saving stays blocked after a failure in a fresh round.
        isCalPending = false;
    }

    /**
     * One fence vertex with both coordinates held as strings, e.g. 39.9 becomes "39.9"; fastjson
     * serializes it through its getters as lat and lng.
     */
    public class DrawPointBean implements Serializable{

        private String lat;
        private String lng;


        public DrawPointBean(Double lat, Double lng) {
            setLat(String.valueOf(lat));
            setLng(String.valueOf(lng));
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
