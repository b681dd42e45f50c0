package prironor.com.lnsinotechschool.activity.routereplay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

/**
 * 轨迹回放: the route of the terminal (extras "sim" and "devid"), as the area server recorded it
 * (getTrackPoints), drawn as a line from a start to an end marker and centred on the map.
 */
public class RouteReplayActivity extends AppCompatActivity {

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_replay);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.tv_toolbar)).setText("轨迹回放");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String sim = getIntent().getStringExtra("sim");
        String devId = getIntent().getStringExtra("devid");
        ((TextView) findViewById(R.id.tvSim)).setText("SIM卡号：" + (sim == null ? "" : sim));
        ((TextView) findViewById(R.id.tvDevId)).setText("设备编号：" + (devId == null ? "" : devId));
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        Map<String, String> params = new HashMap<>();
        params.put("sim", sim);
        params.put("devid", devId);
        NoHttpUtils.getInstance().sendComplexForm(this, UrlUtils.getUrl("getTrackPoints"), params, 0, RequestMethod.POST,
                new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        JSONArray body = JSON.parseObject(response.get()).getJSONArray("body");
                        if (body == null || body.isEmpty()) {
                            MiaxisUtils.showToast("暂无轨迹数据");
                            return;
                        }
                        drawRoute(body);
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                    }

                    @Override
                    public void onError(int what, String code, String msg) {
                        MiaxisUtils.showToast(msg);
                    }
                });
    }

    /** The positions in the server's (time) order: a line through them, a marker at each end. */
    private void drawRoute(JSONArray body) {
        List<LatLng> points = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (int i = 0; i < body.size(); i++) {
            JSONObject p = body.getJSONObject(i);
            LatLng point = new LatLng(p.getDoubleValue("GPI_BD_LATITUDE"), p.getDoubleValue("GPI_BD_LONGITUDE"));
            points.add(point);
            bounds.include(point);
        }
        // A line needs two points; a single position shows only its markers.
        if (points.size() > 1) {
            mBaiduMap.addOverlay(new PolylineOptions().width(10).color(0xAA31DF31).points(points).zIndex(1));
        }
        mBaiduMap.addOverlay(new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.fence_start)).zIndex(9));
        mBaiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.fence_end)).zIndex(9));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds.build()));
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
        mMapView.onDestroy();
        super.onDestroy();
    }
}
