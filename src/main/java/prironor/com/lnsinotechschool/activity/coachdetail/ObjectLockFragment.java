/*
 * Lists the lock history of one object, which is fetched through a presenter. newInstance stores
 * the object type and code in the arguments, and onCreate copies them over the defaults.
 * loadLockHistory then sends them as the request parameters "type" and "qgcode". Results come back
 * through the LockRecordContract.View methods, which switch the LoadDataLayout between loading,
 * done, empty and failed states. A reload tap from that layout repeats the request.
 */
package prironor.com.lnsinotechschool.activity.coachdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.coachdetail.lockrecord.LockRecordContract;
import prironor.com.lnsinotechschool.activity.coachdetail.lockrecord.LockRecordModel;
import prironor.com.lnsinotechschool.activity.coachdetail.lockrecord.LockRecordPresenter;
import prironor.com.lnsinotechschool.adapter.item.LockHistoryAdapter;
import prironor.com.lnsinotechschool.main.fragment.BaseLazyFragment;
import prironor.com.lnsinotechschool.model.LockHistoryBean;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class ObjectLockFragment extends BaseLazyFragment<LockRecordPresenter, LockRecordModel>
        implements LockRecordContract.View {

    /**
     * These defaults stay in use only when no arguments were set. Whenever arguments exist,
     * onCreate overwrites both fields from them.
     */
    private String mType = "1";  // 锁定对象的类型
    private String mObjNum = "0"; // 需要查询的锁定对象的编号
    private ListView mListView;
    private LoadDataLayout dataLayout;
    /**
     * Starts empty; lazyLoad uses that emptiness to decide whether a fetch is still needed.
     */
    private List<LockHistoryBean> mBeanList = new ArrayList<>();

    public static ObjectLockFragment newInstance(String type, String qgCode) {
        ObjectLockFragment fragment = new ObjectLockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("qgcode", qgCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view together with the model. The
        // LockRecordContract.View overrides below handle the results side of that pairing.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        dataLayout = (LoadDataLayout) rootView.findViewById(R.id.dataLoadlayout);
        // Retry path: after an empty or failed state the user can send the same request again, and
        // the loading state is set first.
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int what) {
                dataLayout.setStatus(10); // 加载中
                loadLockHistory();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Fetches only while nothing has been loaded. After a non-empty result, later calls do
        // nothing. An empty or failed result leaves the list empty, so the next call tries again.
        if (mBeanList != null && mBeanList.size() <= 0) {
            dataLayout.setStatus(10); // 加载中
            loadLockHistory();
        }
    }

    private void loadLockHistory() {
        // The parameter keys match the argument keys. For example, newInstance("2", "A1") sends
        // type=2 and qgcode=A1.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", mType);
        params.put("qgcode", mObjNum);
        mPresenter.getLockRecordData(params);
    }

    private void setListData() {
        // A new adapter is built for each result, so the list always shows only the latest
        // response.
        LockHistoryAdapter adapter = new LockHistoryAdapter(getActivity(), R.layout.list_lock_record_item);
        adapter.setDatas(mBeanList);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mObjNum = getArguments().getString("qgcode");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_lock_record_layout;
    }

    @Override
    public void returnLockRecordListResult(List<LockHistoryBean> beanList) {
        // A null or empty result leaves the earlier mBeanList untouched and only shows the no-data
        // state.
        if (beanList != null && beanList.size() > 0) {
            mBeanList = beanList;
            setListData();
            dataLayout.setStatus(11); // 加载完成
        } else {
            dataLayout.setStatus(12); // 无数据
        }
    }

    /**
     * No-op; loading feedback comes from the dataLayout status that is set before each request.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Sets the failed state first. The toast appears only when there is a message to show.
        dataLayout.setStatus(13); // 加载失败
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(getActivity(), msg, true).show();
        }
    }
}
