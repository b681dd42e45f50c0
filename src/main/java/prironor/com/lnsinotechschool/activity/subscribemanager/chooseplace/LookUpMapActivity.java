/*
 * Shows a single named point on a Baidu map. It reads "lat", "lng" and "name" from the Intent,
 * draws a marker made from an inflated view carrying the name, then zooms and centres on the
 * point. The lifecycle methods forward to the MapView, which needs these calls to manage its own
 * rendering.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.school.R;

//查看地图
public class LookUpMapActivity extends BaseActivity<CommonPresenter, CommonModel> {


    private MapView mapView;
    /**
     * Set in initBaiDu from the MapView and used again in onDestroy, so initView must have run
     * before the activity is destroyed.
     */
    private BaiduMap mBaiduMap;

    @Override
    public void initView() {
        initToolbar("查看地图",null);
        mapView = (MapView)findViewById(R.id.mapView);
        initBaiDu();
    }

    private void initBaiDu() {
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 地图类型一般卫星地图或者普通地图
        mBaiduMap.setTrafficEnabled(true);//开启交通图

        Intent intent = getIntent();
        // A missing extra defaults to 0, so without both coordinates the marker is placed at
        // latitude 0, longitude 0.
        LatLng latLng = new LatLng(intent.getDoubleExtra("lat",0), intent.getDoubleExtra("lng",0));//创建一个经纬度对象
        moveToCurrentPos(latLng);
    }

    //创建点标记
    public void moveToCurrentPos(LatLng point) {
        MarkerOptions options = new MarkerOptions();//创建一个标记"点"
        // Inflated with no parent because the view is only a source for the marker bitmap and is
        // never added to a layout.
        View view = LayoutInflater.from(this).inflate(R.layout.marker_view,null);
        TextView textView = (TextView)view.findViewById(R.id.tvName);
        // The text is set before fromView, because the icon is a snapshot of the view as it looks
        // at that moment.
        textView.setText(getIntent().getStringExtra("name"));
        options.icon(BitmapDescriptorFactory.fromView(view));//点的样式
        options.position(point);//点的位置
        options.title("l");//添加属性
        // The zoom is applied at once, and the move to the point that follows is animated.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));//设置缩放级别15
        mBaiduMap.addOverlay(options);//将标记加载到百度地图显示
        // The location layer turned on here is turned off again in onDestroy.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));//将目标点移动到地图中心点
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_look_up_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Turned off while the map still exists, before the MapView that owns it is destroyed.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
    }
}
