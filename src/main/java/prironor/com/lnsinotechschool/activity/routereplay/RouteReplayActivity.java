package prironor.com.lnsinotechschool.activity.routereplay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import prironor.com.school.R;

/**
 * 轨迹回放: shows the terminal (extras "sim" and "devid") over the map.
 */
public class RouteReplayActivity extends AppCompatActivity {

    private MapView mMapView;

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
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
