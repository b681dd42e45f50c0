/*
 * Shows one paged, pull-to-refresh list of evaluations for the type given in its arguments,
 * defaulting to "1". Once views are bound it checks permission "77" for type "1" and "78"
 * otherwise, and only a successful check starts a load. Each load sends mCurrentPage through the
 * presenter, and the success callback merges the page into mBean and the adapter according to
 * mOprateType.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/**
 * 评价列表页面
 */
public class EvaluationFragment extends MVPBaseFragment<EvaluationContract.View, EvaluationPresenter> implements EvaluationContract.View {

    private ListView listView;
    private LoadDataLayout dataLayout;
    private EvaluationAdapter mAdapter;
    /**
     * First load, pull-to-refresh or load-more; decides whether a new page replaces mBean or is
     * appended to it.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * One-based number of the next page to request; it moves forward only when a page comes back
     * with rows.
     */
    private int mCurrentPage = 1;
    private String type = "1";
    /**
     * Rows loaded so far across pages; a failure switches the status layout only when this is
     * empty.
     */
    private List<EvaluationBean> mBean=new ArrayList<>();
    public static EvaluationFragment newInstance(String type) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluation, container, false);
        initViews(view);
        // onCreate has already run by now, so type is set when initValues chooses the permission
        // to check.
        initValues();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.type = getArguments().getString("type");
        }
    }

    private void initViews(View view) {
        ptrClassicFrameLayout = (PtrFrameLayout) view.findViewById(R.id.pulltorefresh_frame);
        listView = (ListView) view.findViewById(R.id.listView);
        dataLayout = (LoadDataLayout) view.findViewById(R.id.dataLoadlayout);

    }
    private void initValues() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 so the reply replaces the list instead of extending
                // it.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadEva();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mOprateType = InitView.OPERATEPULL;
                onLoadEva();
            }
        });
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View content, int type) {
                // Qualified with EvaluationFragment.this because the int parameter named type
                // hides the field.
                if ("1".equals(EvaluationFragment.this.type)) {
                    verifyPermission("77");
                } else {
                    verifyPermission("78");
                }
            }
        });
        //判断权限
        if ("1".equals(type)) {
            verifyPermission("77");
        } else {
            verifyPermission("78");
        }
    }
    //获取列表数据
    private void onLoadEva() {
        Map<String, String> map = new HashMap<>();
        map.put("type",type);
        map.put("objectId","");
        // objectId is the id saved in preferences, or an empty string when none is saved.
        map.put("objectId", preferencesUtils.getString("id", ""));
        map.put("isPage", "1");
        map.put("pageSize", "10");
        map.put("currentPage", String.valueOf(mCurrentPage));
        mPresenter.onLoadEvaluation(map);
    }

    @Override
    public void onLoadEvaSucceed(List<EvaluationBean> mList) {
        // For example, page 1 with 10 rows sets mCurrentPage to 2; if page 2 then comes back empty
        // it stays 2, so the next load-more asks for page 2 again.
        if (mList.size() > 0) {
            mCurrentPage++;
            dataLayout.setStatus(11);
        } else if (mList.size() <= 0 && mCurrentPage == 1) {
            dataLayout.setStatus(12);
        }
        if (mAdapter == null) {
            mAdapter = new EvaluationAdapter(getContext(), R.layout.item_evaluation);
        }
        // Except on load-more, old rows are dropped so a first load or refresh shows only the
        // returned page.
        if (mOprateType != InitView.OPERATEPULL) {
            mBean.clear();
        }
        mBean.addAll(mList);
        // Refresh hands the adapter the whole list, load-more only the new page.
        mAdapter.appendList(mOprateType != InitView.OPERATEPULL ? mBean : mList, mOprateType);
        if (listView.getAdapter() == null) {
            listView.setAdapter(mAdapter);
        }
        resetStatus(mOprateType);
    }

    @Override
    public void onLoadEvaFailed(String msg) {
        MiaxisUtils.showToast(msg);
        if (mBean.isEmpty()) {
            dataLayout.setStatus(12);
        }
        resetStatus(mOprateType);
      }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        onLoadEva();
    }

    @Override
    protected void onVerifyFailed() {
        super.onVerifyFailed();
        dataLayout.setStatus(13);
    }
}
