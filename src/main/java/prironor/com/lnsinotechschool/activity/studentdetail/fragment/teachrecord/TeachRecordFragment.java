/*
 * Shows one student's four subject times and a list of that student's teaching records.
 * newInstance stores the StudentBean in the arguments, and onCreate reads it back before initView
 * and the request use it. lazyLoad builds a request map from preferences and the student's name,
 * and hands it to the presenter. The presenter's result returns through
 * returnTeachRecordListResult, which fills the ListView adapter, while failures surface as toasts
 * through showErrorTip. initPresenter connects the presenter to this fragment and the model, and
 * it must run before any request is made.
 */
package prironor.com.lnsinotechschool.activity.studentdetail.fragment.teachrecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.item.TeachRecordAdapter;
import prironor.com.lnsinotechschool.main.fragment.BaseLazyFragment;
import prironor.com.lnsinotechschool.model.StudentBean;
import prironor.com.lnsinotechschool.model.TeachRecordBean;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

//@desc  学员教学纪实Fragment
public class TeachRecordFragment extends BaseLazyFragment<TeachRecordPresenter, TeachRecordModel> implements TeachRecordContract.View {

    private TeachRecordAdapter mAdapter;

    private ListView mPullListView;

    private List<TeachRecordBean> mBeanList;

    /**
     * Set only in onCreate, from the "studentInfo" argument. initView and getTeachRecord
     * dereference it without a null check.
     */
    private StudentBean mStudentBean;
    private TextView subjectOneTv;
    private TextView subjectTwoTv;
    private TextView subjectThreeTv;
    private TextView subjectFourTv;

    /**
     * Saves the student under "studentInfo", the same key onCreate reads, so the fragment gets its
     * student through this factory.
     */
    public static TeachRecordFragment newInstance(StudentBean bean) {
        TeachRecordFragment fragment = new TeachRecordFragment();
        Bundle args = new Bundle();
        args.putSerializable("studentInfo", bean);
        fragment.setArguments(args);
        return fragment;
    }

    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mPullListView = (ListView) rootView.findViewById(R.id.list_view);
        subjectOneTv= (TextView) rootView.findViewById(R.id.subjectOneTv);
        subjectTwoTv= (TextView) rootView.findViewById(R.id.subjectTwoTv);
        subjectThreeTv= (TextView) rootView.findViewById(R.id.subjectThreeTv);
        subjectFourTv= (TextView) rootView.findViewById(R.id.subjectFourTv);
        // Each subject label is overwritten only when the bean's value is non-empty, so a null or
        // empty time keeps the layout's own text.
        if (!TextUtils.isEmpty(mStudentBean.getONETIME())){
            subjectOneTv.setText(mStudentBean.getONETIME());
        }
        if (!TextUtils.isEmpty(mStudentBean.getTWOTIME())){
            subjectTwoTv.setText(mStudentBean.getTWOTIME());
        }
        if (!TextUtils.isEmpty(mStudentBean.getTHREETIME())){
            subjectThreeTv.setText(mStudentBean.getTHREETIME());
        }
        if (!TextUtils.isEmpty(mStudentBean.getFOURTIME())){
            subjectFourTv.setText(mStudentBean.getFOURTIME());
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_teach_record;
    }

    @Override
    protected void lazyLoad() {
        // Each call sends a new request; nothing here checks whether records are already loaded.
        getTeachRecord();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStudentBean = (StudentBean) getArguments().getSerializable("studentInfo");
        }
    }

    // 获取教学纪实包
    private void getTeachRecord() {
        // The paging and most filter fields go out as empty strings. Only the area codes, school
        // and user id from preferences, plus the student's name, carry values.
        HashMap<String, String> map = new HashMap<>();
        map.put("isPage", "");
        map.put("pageSize", "");
        map.put("currentPage", "");
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("userId", preferencesUtils.getString("id", ""));
        map.put("isReport", "");
        map.put("trainSubject", "");
        map.put("studentName", mStudentBean.getTSO_NAME());
        map.put("coachName", "");

        mPresenter.getTeachRecordData(map);
    }

    private void initListData() {
        // The adapter is built once and reused. Each new result replaces its data and reattaches
        // it to the list view, and the item click handler does nothing.
        if (mAdapter == null) {
            mAdapter = new TeachRecordAdapter(getActivity(), R.layout.list_teach_record_item);
        }
        mAdapter.setDatas(mBeanList);
        mPullListView.setAdapter(mAdapter);
        mPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // An empty message, such as the one the model sends on an HTTP failure, produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(getActivity(), msg, true).show();
        }
    }

    @Override
    public void returnTeachRecordListResult(List<TeachRecordBean> mBeanList) {
        // An empty result leaves the previous list on screen, because the field and adapter update
        // only when at least one record arrives. The parameter shadows the field, so the
        // assignment needs this.
        if (mBeanList.size() > 0) {
            this.mBeanList = mBeanList;
            initListData();
        }
    }
}
