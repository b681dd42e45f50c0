/*
 * Shows a paged, searchable list of the user's students with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. Every load path sets mCurrentPage and mOprateType
 * first, then calls the presenter with loadStudentList(), which reads those fields and the search
 * filters at call time. returnStuListData reads the same mOprateType to decide whether to replace
 * or append rows. It advances the page after each non-empty result and updates the LoadDataLayout
 * status. The query dialog's choices persist in the f* fields, so later refreshes and page loads
 * keep the same filters.
 */
package prironor.com.lnsinotechschool.activity.studentmanager;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.studentdetail.StudentDetailActivity;
import prironor.com.lnsinotechschool.adapter.item.StudentAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.StudentBean;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/*
 * @Description: 学员管理
 */
public class StudentManagerActivity extends BaseActivity<StudentManagerPresenter, StudentManagerModel>
        implements StudentManagerContract.View {

    private RecyclerView mRecyclerView;

    private StudentAdapter mAdapter;

    /**
     * The same list object is handed to StudentAdapter, and item clicks read from it by position.
     * It must therefore match what the adapter shows, which is why refreshes clear it.
     */
    private List<StudentBean> mBeanListAll = new ArrayList<>();

    /**
     * Search filters set by the query dialog. They are sent as empty strings until a search sets
     * them.
     */
    private String fSubject = "", fHistroy = "", fName = "", fIdCard = "", fCx = "", fStartTime = "", fEndTime = "";

    private RecyclerAdapterWithHF adapter;

    /**
     * mCurrentPage is the next page to request. For example, the first load asks for page 1 and a
     * non-empty reply moves it to 2, so load-more then asks for page 2.
     */
    private int mCurrentPage = 1, mOprateType = InitView.OPERATEFIRST;

    private LoadDataLayout loadDataLayout;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        initToolbar("我的学员", null);
        initRightBtn("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is seeded with the current subject and history filters. Confirming
                // replaces every filter and restarts from page 1 as a fresh load.
                StudentQueryFragment.newInstance(getSupportFragmentManager(), fSubject, fHistroy, new StudentQueryFragment.OnQueryListener() {
                    @Override
                    public void onInteractionConfirm(String name, String idCard, String subject, String cx, String startTime, String endTime, String historyStu) {
                        fHistroy = historyStu;
                        fSubject = subject;
                        fName = name;
                        fIdCard = idCard;
                        fCx = cx;
                        fStartTime = startTime;
                        fEndTime = endTime;
                        mCurrentPage = 1;
                        mOprateType = InitView.OPERATEFRESH;
                        loadDataLayout.setStatus(10);
                        mPresenter.getStuList(mContext, loadStudentList());
                    }
                });
            }
        });

        // Creates mAdapter before any request below is sent, because returnStuListData and the
        // item click handler use it.
        setListData();
        ptrClassicFrameLayout = (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                mPresenter.getStuList(mContext, loadStudentList());
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more leaves mCurrentPage alone, since it already points past the last page
                // received, and marks the result to be appended.
                mOprateType = InitView.OPERATEPULL;
                mPresenter.getStuList(mContext, loadStudentList());
            }
        });

        loadDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // Reload after an error starts over from page 1, the same way the search and
                // initial load paths do.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadDataLayout.setStatus(10);
                mPresenter.getStuList(mContext, loadStudentList());
            }
        });
        // The initial load uses the same setup as a refresh, so its result replaces the empty
        // list.
        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        loadDataLayout.setStatus(10);
        mPresenter.getStuList(mContext, loadStudentList());
    }

    private HashMap<String, String> loadStudentList() {
        // All values are strings, and paging is fixed at 10 rows per page with isPage "1". Because
        // mCurrentPage and the filters are read here, callers must set them before calling; for
        // example, the third load-more after a refresh sends currentPage "4".
        HashMap<String, String> param = new HashMap<>();
        param.put("isPage", "1");
        param.put("pageSize", "10");
        param.put("currentPage", String.valueOf(mCurrentPage));
        param.put("userId", preferencesUtils.getString("id", ""));
        param.put("dqbh", preferencesUtils.getString("dqbh", ""));
        param.put("qxbh", preferencesUtils.getString("qxbh", ""));
        param.put("school", preferencesUtils.getString("schoolId", ""));
        param.put("isActive", "");
        param.put("logout", "");
        param.put("sex", "");
        param.put("subject", fSubject);
        param.put("trainType", fCx);
        param.put("name", fName);
        param.put("idcard", fIdCard);
        param.put("phone", "");
        param.put("startTime", fStartTime);
        param.put("endTime", fEndTime);
        param.put("historyStu",fHistroy);
        return param;
    }

    private void setListData() {
        LinearLayoutManager isLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(isLayoutManager);
        mAdapter = new StudentAdapter(this, mBeanListAll, R.layout.list_student_item);
        adapter = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(StudentManagerActivity.this, StudentDetailActivity.class);
                // The tapped student is found by position in mBeanListAll and sent to
                // StudentDetailActivity as the "list" extra.
                intent.putExtra("list", mBeanListAll.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        mRecyclerView.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studentmanager_layout;
    }


    @Override
    public void showLoading(String msg) {
        showProgressInfo(msg);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(this, msg, true).show();
        }
        // When rows are already shown, the list status is restored and the active refresh or
        // load-more indicator is reset. When there are no rows, a separate status is shown, and
        // its reload listener restarts from page 1.
        if (mBeanListAll.size() > 0) {
            loadDataLayout.setStatus(11);
            resetStatus(mOprateType);
        } else {
            loadDataLayout.setStatus(13);
        }
    }


    @Override
    public void returnStuListData(List<StudentBean> schoolList) {
        // A non-empty page advances mCurrentPage, and a refresh clears the old rows before the
        // adapter applies the new ones by type. For example, a refresh returning 10 rows clears
        // the list and moves the page from 1 to 2, while a load-more returning nothing only shows
        // a toast and leaves the page unchanged.
        if (schoolList != null && schoolList.size() > 0) {
            mCurrentPage++;
            if (mOprateType != InitView.OPERATEPULL) {
                mBeanListAll.clear();
            }
            loadDataLayout.setStatus(11);
            mAdapter.changeDataByType(schoolList, mOprateType);
        } else {
            //没有数据
            if (mOprateType != InitView.OPERATEPULL) {
                loadDataLayout.setStatus(12);
            } else {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        // Runs after every successful reply, ending whichever indicator mOprateType refers to.
        resetStatus(mOprateType);
    }
}
