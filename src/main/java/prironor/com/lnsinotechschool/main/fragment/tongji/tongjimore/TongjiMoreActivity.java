/*
 * Screen that loads the school's totals when it opens and again on each reload, then lists them as
 * label and count lines. loadData sets status 10, posts the stored school id, and on reply either
 * fills the list and sets 11, or sets an error status. The error status is 13 for a parse or
 * transport error and 14 for a failed response.
 */
package prironor.com.lnsinotechschool.main.fragment.tongji.tongjimore;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.main.CommonActivity;
import prironor.com.lnsinotechschool.model.StatisticsInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/**
 * 更多统计: the school's totals from getSchoolStatistics {schoolId}.
 */
public class TongjiMoreActivity extends CommonActivity {
    private LoadDataLayout mDataLayout;
    private ListView mListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tongji_more;
    }

    @Override
    public void initView() {
        initToolbar("更多统计", null);
        mDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        mListView = (ListView) findViewById(R.id.statisticsLv);
        // Reload reruns the same request whichever status the layout was showing.
        mDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        mDataLayout.setStatus(10);
        Map<String, String> params = new HashMap<>();
        // The school id comes from the inherited preferences helper. The given default is used
        // when none is stored.
        params.put("schoolId", preferencesUtils.getString("schoolId", ""));
        NoHttpUtils.getInstance().sendComplexForm(this, UrlUtils.getUrl("getSchoolStatistics"), params, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // A non-JSON reply, a missing body, or any exception while building rows
                    // inside showData lands in the catch and sets status 13.
                    JSONObject object = JSON.parseObject(response.get());
                    showData(JSON.parseObject(object.getJSONObject("body").toString(), StatisticsInfo.class));
                } catch (Exception e) {
                    mDataLayout.setStatus(13);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                mDataLayout.setStatus(14);
            }

            @Override
            public void onError(int what, String code, String msg) {
                mDataLayout.setStatus(13);
            }
        });
    }

    private void showData(StatisticsInfo info) {
        // Nine counts are added in a fixed order, so a successful load always shows nine lines.
        List<String> rows = new ArrayList<>();
        rows.add(row("学员", info.getSTU_COUNT()));
        rows.add(row("教练员", info.getCOA_COUNT()));
        rows.add(row("教练车", info.getCAR_COUNT()));
        rows.add(row("车载计时终端", info.getCARDEV_COUNT()));
        rows.add(row("理论计时终端", info.getLLDEV_COUNT()));
        rows.add(row("训练场地", info.getPLACE_COUNT()));
        rows.add(row("理论教室", info.getROOM_COUNT()));
        rows.add(row("报名点", info.getREG_COUNT()));
        rows.add(row("教学区域", info.getPOI_COUNT()));
        // Each successful load sets a new adapter, so a reload replaces the rows instead of
        // appending to them.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // Set only after the adapter, so status 11 follows once all nine rows are in place.
        mDataLayout.setStatus(11);
    }

    private String row(String label, String count) {
        // A null count shows as 0. For example, a null vehicle count gives the row 教练车：0.
        return label + "：" + (count == null ? "0" : count);
    }
}
