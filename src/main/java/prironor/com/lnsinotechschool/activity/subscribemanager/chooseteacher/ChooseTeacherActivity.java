/*
 * Shows the coaches a user can choose from, filters them by a typed name, and opens
 * SubcribePlanActivity with the coach that is tapped. A missing or empty "placeId" extra selects
 * type "1", which loads by the school id stored in preferences; otherwise type "2" loads by that
 * place. coachList always holds the last full server result, and searchList holds the subset shown
 * by the adapter. mType must be set before loadCoachList runs, because it decides which key goes
 * into the request.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan.SubcribePlanActivity;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.CoachSelectAdapter;
import prironor.com.lnsinotechschool.contact.Contacts;
import prironor.com.lnsinotechschool.helper.CoachSearchHelper;
import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class ChooseTeacherActivity extends MVPBaseActivity<ChooseTeacherContract.View,ChooseTeacherPresenter> implements ChooseTeacherContract.View {

    private EditText mCoachNameEt;

    private RecyclerView mRecyclerView;
    private CoachSelectAdapter mAdapter;
    private LoadDataLayout loadDataLayout;
    /**
     * mType "1" loads by school and "2" by place; the default "" for placeId is replaced in
     * onCreate by the intent extra, which can be null.
     */
    private String mType,placeId = "";

    private List<CoachBean2> coachList = new ArrayList<>();
    /**
     * The adapter is built on this list, so a clear or addAll on it changes the data the adapter
     * holds even before setDatas is called.
     */
    private List<CoachBean2> searchList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chooseteacher_layout);

        initTitle("选择教练");

        initView();
        mAdapter = new CoachSelectAdapter(this,searchList,R.layout.activity_coach_selector_listitem);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.requestFocus();

        placeId = getIntent().getStringExtra("placeId");

        // TextUtils.isEmpty treats null and "" alike, so an intent without the extra also selects
        // type "1".
        if (TextUtils.isEmpty(placeId)){
            mType = "1";
        }else {
            mType = "2";
        }
        // Status 10 is set before each request; the success callback then sets 11 or 12, and the
        // failure callback sets 13 or 14.
        loadDataLayout.setStatus(10);
        if ("1".equals(mType)) {
            mPresenter.onLoadCoaches(loadCoachList());
        }else {
            mPresenter.onLoadCoachesByPlaceId(loadCoachList());
        }

        mAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, Object item) {

                Intent intent = new Intent(ChooseTeacherActivity.this,SubcribePlanActivity.class);
                // The cast lets putExtra pick its Parcelable or Serializable overload, so the
                // target activity receives the whole coach object.
                intent.putExtra("coachInfo",(CoachBean2)item);
                startActivity(intent);
            }
        });
    }

    //初始化布局
    private void initView() {

        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        mCoachNameEt = (EditText) findViewById(R.id.coach_name_et);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);

        loadDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // Clearing the text first runs afterTextChanged with an empty query against the
                // old coachList, before the reload result replaces it.
                mCoachNameEt.setText("");
                loadDataLayout.setStatus(10);
                if ("1".equals(mType)) {
                    mPresenter.onLoadCoaches(loadCoachList());
                }else {
                    mPresenter.onLoadCoachesByPlaceId(loadCoachList());
                }
            }
        });

        mCoachNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String coachName = s.toString().trim();
                // mSearchContacts is a static list reached through the class, so it is rebuilt
                // from coachList's names on every change and does not keep names from an earlier
                // list.
                CoachSearchHelper.mSearchContacts.clear();
                //拿到需要查找的数据源，然后通过工具类实现
                for (int i = 0; i < coachList.size(); i++) {

                    Contacts contacts = new Contacts(coachList.get(i).getNAME());
                    CoachSearchHelper.mSearchContacts.add(contacts);
                }

                // A blank query, such as "  " after trim, is passed to the parser as null rather
                // than as an empty string.
                if (TextUtils.isEmpty(coachName)) {
                    CoachSearchHelper.getInstance().parseQwertyInputSearchContacts(null);
                }else {
                    CoachSearchHelper.getInstance().parseQwertyInputSearchContacts(coachName);
                }
                //数据为空
                if (CoachSearchHelper.mSearchContacts.size() == 0) {
                    loadDataLayout.setStatus(12);
                }else {
                    searchList.clear();
                    for(Contacts contacts : CoachSearchHelper.mSearchContacts){
                        // Each matched contact resolves to the first coach in coachList with an
                        // equal name that is not listed yet.
                        for (CoachBean2 coachInfo : coachList){

                            if (contacts.getName().equals(coachInfo.getNAME()) && !searchList.contains(coachInfo)){
                                searchList.add(coachInfo);
                                break;
                            }
                        }
                    }
                    // searchList is rebuilt in the order of the matched contacts, not in the order
                    // of coachList.
                    mAdapter.setDatas(searchList);
                    loadDataLayout.setStatus(11);
                }
            }
        });

        findViewById(R.id.name_clean_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting empty text triggers afterTextChanged, so the list is filtered again with
                // a null query through the same path.
                mCoachNameEt.setText("");
            }
        });
    }

    //构造请求参数
    private Map<String,String> loadCoachList() {

        Map<String,String> map = new HashMap<>();
        if ("1".equals(mType)) {
            map.put("schid", preferencesUtils.getString("schoolId",""));
        }else {
            map.put("placeId", placeId);
        }

        return map;
    }

    @Override
    public void onLoadCoachesSucceed(List<CoachBean2> dataList) {
        // Clearing first means a null or empty result leaves no stale coaches for the name filter
        // to match.
        coachList.clear();

        if (null != dataList && dataList.size() > 0) {
            loadDataLayout.setStatus(11);
            coachList.addAll(dataList);
            searchList.clear();
            searchList.addAll(dataList);
            mAdapter.setDatas(searchList);
            //开启通讯录信息载入
            CoachSearchHelper.getInstance().startLoadContacts(searchList);
        }else {
            loadDataLayout.setStatus(12);
        }

    }

    @Override
    public void onLoadCoachesFailed(String err) {
        // The model reports "" for a failed response and the server message for an error, so only
        // the error case shows a toast.
        if (TextUtils.isEmpty(err)) {
            loadDataLayout.setStatus(14);
        }else {
            loadDataLayout.setStatus(13);
            MiaxisUtils.showToast(err);
        }
    }
}
