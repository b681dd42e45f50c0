/*
 * Shows a list of vehicles and picks the query from the "type" extra: "1", "2" and "3" each select
 * a different list endpoint. loadData runs once in onCreate and again whenever LoadDataLayout asks
 * for a reload. The presenter answers through onLoadDetectCarListSucceed or
 * onLoadDetectCarListFailed, which set the layout status. mBean is the list shared with the
 * adapter, and clicking a row opens CarDetailActivity with that row's identifiers.
 */
package prironor.com.lnsinotechschool.activity.detectioncar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.cardetail.CarDetailActivity;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.DetectionCarAdapter;
import prironor.com.lnsinotechschool.model.DetectCarBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class DetectionCarActivity extends MVPBaseActivity<DetectionCarContract.View, DetectionCarPresenter>
        implements DetectionCarContract.View {
    private LoadDataLayout mDataLoadlayout;
    private RecyclerView mRecyclerView;
    private DetectionCarAdapter mAdapter;

    /**
     * The same list instance is given to the adapter and later to setDatas, so row positions index
     * straight into it in the click handler.
     */
    private List<DetectCarBean> mBean = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detection_car_layout);
        initTitle("到期车辆");
        mDataLoadlayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        mAdapter = new DetectionCarAdapter(this, mBean, R.layout.listitem_detect_car_layout, getIntent().getStringExtra("type"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, Object data) {
                Intent intent = new Intent(DetectionCarActivity.this, CarDetailActivity.class);
                // Reads the clicked row from mBean by position, which works because the adapter
                // shows this same list; TCO_ID goes through String.valueOf so the "id" extra is
                // sent as a string.
                intent.putExtra("carId", mBean.get(position).getTCO_LICNUM());
                intent.putExtra("carNumber", mBean.get(position).getTCO_CARNUM());
                intent.putExtra("id", String.valueOf(mBean.get(position).getTCO_ID()));
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        // 10: loading
        mDataLoadlayout.setStatus(10);
        mDataLoadlayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int reloadType) {
                loadData();
            }
        });

        // The first load starts only after the status is set to loading and the reload listener is
        // registered, so a failure can be retried from the layout.
        loadData();
    }

    private void loadData() {
        // A missing type, or any value other than these three, sends no request, and the layout
        // stays in its loading status.
        if ("1".equals(getIntent().getStringExtra("type"))){
            mPresenter.onLoadDetectCar(this, "getInspectionList", getDetectCarParams());
        } else if ("2".equals(getIntent().getStringExtra("type"))){
            mPresenter.onLoadDetectCar(this, "getInsuranceList", getDetectCarParams());
        } else if ("3".equals(getIntent().getStringExtra("type"))){
            mPresenter.onLoadDetectCar(this, "getComprehensiveList", getDetectCarParams());
        }
    }

    private HashMap<String, String> getDetectCarParams() {
        HashMap<String, String> params = new HashMap<>();
        // userId comes from the inherited preferencesUtils; the paging and car-number fields are
        // sent as empty strings.
        params.put("userId", preferencesUtils.getString("id", ""));
        params.put("isPage", "");
        params.put("carNum", "");
        params.put("pageSize", "");
        params.put("currentPage", "");
        return params;
    }

    @Override
    public void onLoadDetectCarListSucceed(List<DetectCarBean> data) {
        // A non-empty result replaces the earlier contents; an empty one only switches to the
        // empty status and leaves mBean as it was.
        if (data.size() > 0) {
            mBean.clear();
            // 11: success
            mDataLoadlayout.setStatus(11);
            mBean.addAll(data);
            // setDatas receives mBean itself rather than data, which keeps the adapter and the
            // click handler on the same list.
            mAdapter.setDatas(mBean);
        } else {
            // 12: empty
            mDataLoadlayout.setStatus(12);
        }
    }

    @Override
    public void onLoadDetectCarListFailed(String msg) {
        // A null or empty message shows no toast, but the layout still switches to its error
        // status.
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
        // 13: error
        mDataLoadlayout.setStatus(13);
    }
}
