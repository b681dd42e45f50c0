/*
 * Shows the list of electronic fences for the school saved in preferences and opens a detail
 * screen for a tapped row. The activity asks ElecPresenter for data, ElecPresenter calls
 * ElecFenceModel, and results come back through returnFenceListDatas, showErrorTip and
 * stopLoading. The list is loaded when the view is built and again on every restart. The right
 * toolbar button opens the fence drawing screen only after verifyPermission succeeds.
 */
package prironor.com.lnsinotechschool.activity.elecfence;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.drawfence.DrawFencePreActivity;
import prironor.com.lnsinotechschool.activity.elecfencedetail.ElecFencedetailActivity;
import prironor.com.lnsinotechschool.adapter.item.ElecFenceListAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.ElecFenceInfo;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/**
 * 电子围栏
 */

public class ElecFenceActivity extends BaseActivity<ElecPresenter, ElecFenceModel> implements ElecFenceContract.View {

    private LoadDataLayout dataLoadlayout;
    private ListView listView;
    private ElecFenceListAdapter mAdapter;
    /**
     * Holds the rows shown by the adapter, in the same order. Item clicks index into this list by
     * position, so it must change together with the adapter's data.
     */
    private List<ElecFenceInfo> mBeanList = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model supplied by BaseActivity. The presenter's
        // request and its callbacks use both of them.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initToolbar("电子围栏", null);
        initRightBtn("采集围栏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only runs the permission check. The drawing screen is opened later, from
                // onVerifySucceed.
                verifyPermission("47");
            }
        });
        listView = (ListView) findViewById(R.id.listView);
        dataLoadlayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        mAdapter = new ElecFenceListAdapter(this, R.layout.activity_elecfence_listitem);
        listView.setAdapter(mAdapter);
        dataLoadlayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // The layout is put back into status 10 before the retry, the same as on the first
                // load.
                dataLoadlayout.setStatus(10);
                getElecFenceList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ElecFenceActivity.this, ElecFencedetailActivity.class);
                // The whole fence is passed as a Serializable extra, and the detail screen reads
                // it back under the same key.
                intent.putExtra("bean", mBeanList.get(position));
                startActivity(intent);
            }
        });
        dataLoadlayout.setStatus(10);
        getElecFenceList();
    }

    private void getElecFenceList() {
        HashMap<String, String> map = new HashMap<>();
        // The school id saved in preferences is sent as jxbh. If no id is stored, an empty value
        // is sent.
        map.put("jxbh", preferencesUtils.getString("schoolId", ""));
        mPresenter.fenceRequest(mContext, map);
    }

    @Override
    public void returnFenceListDatas(List<ElecFenceInfo> list) {
        // Null and empty results are handled the same way: status 12 is shown, and the previous
        // rows stay in mBeanList and in the adapter.
        if (list != null && list.size() > 0) {
            dataLoadlayout.setStatus(11);
            // mBeanList is refilled in place and handed to the adapter again, so click positions
            // match the rows on screen.
            mBeanList.clear();
            mBeanList.addAll(list);
            mAdapter.setDatas(mBeanList);
            mAdapter.notifyDataSetChanged();
        } else
            dataLoadlayout.setStatus(12);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从采集围栏等页面返回时刷新列表
        getElecFenceList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_elecfence_layout;
    }

    @Override
    public void showLoading(String msg) {
        // A null or empty message shows no progress dialog.
        if (!TextUtils.isEmpty(msg))
            showProgressInfo(msg);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        // Status 13 is set even when the message is empty and no toast follows.
        dataLoadlayout.setStatus(13);
        if (!TextUtils.isEmpty(msg))
            MiaxisUtils.showToast(msg);
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        startActivity(new Intent(this, DrawFencePreActivity.class));
    }
}
