/*
 * Lists training prices and lets the user filter, add and edit them. initView starts a load with
 * all four filter codes empty. The presenter answers through returnTrainPriceListData, which
 * refills the shared mBeanList in place and rebinds the RecyclerView. The filter dialog reports
 * its four codes through onFilterSucceed, which reloads with them. Adding passes a permission
 * check and editing starts from an item tap; both open the same screen with request code 1, and a
 * successful return reloads with empty codes.
 */
package prironor.com.lnsinotechschool.activity.trainprice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.trainprice.trainpricedetail.AddNewTrainPriceActivity;
import prironor.com.lnsinotechschool.adapter.base.DividerGridItemDecoration;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.TrainPriceAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.TrainPriceBean;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * 培训价格管理
 */
public class TrainPriceManagerActivity extends BaseActivity<TrainPricePresenter,TrainPriceModel>
        implements TrainPriceContract.View, ChooseTrainTypeFragment.OnFilterListener, RecycleBaseAdapter.OnItemClickListener {

    private TextView searchPriceTv;  //筛选
    private Button addNewTrainBt;  //新增按钮
    private RecyclerView mRecyclerView;
    private TrainPriceAdapter adapter;
    /**
     * Backing list passed to the adapter when it is first created. It is cleared and refilled,
     * never replaced, and item taps index into it by adapter position.
     */
    private List<TrainPriceBean> mBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_manager_layout;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view and mModel as its model; getTrainPriceList
        // uses both references.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        initToolbar("培训价格",null);

        searchPriceTv = (TextView) findViewById(R.id.searchPriceTv);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleView);
        addNewTrainBt = (Button) findViewById(R.id.addNewTrainBt);

        searchPriceTv.setOnClickListener(this);
        addNewTrainBt.setOnClickListener(this);
        // The progress shown here is closed by the presenter's stopLoading call, on success or on
        // failure.
        showProgressInfo("请稍后…");
        loadPriceList("","","","");
    }

    private void setListData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter and divider are created only on the first non-null result, so the divider is
        // added once; later results pass the same list to setDatas. The layout manager and adapter
        // are assigned again on every call.
        if(adapter == null){
            adapter = new TrainPriceAdapter(this,mBeanList,R.layout.list_trainprice_item);
            // 分割线只添加一次，避免每次刷新叠加
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        }else{
            adapter.setDatas(mBeanList);
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRecyclerView.requestFocus();
    }

    /**
     * Builds the POST form from the stored user id, school id, dqbh and qxbh, plus the four filter
     * codes. An empty code is sent as an empty value, as in the initial call
     * loadPriceList("","","","").
     */
    private void loadPriceList(String chargeMode, String trainingTime, String trainingMode, String subject) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", preferencesUtils.getString("id", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("chargemode",chargeMode);
        map.put("trainningtime",trainingTime);
        map.put("trainningmode",trainingMode);
        map.put("subject",subject);
        mPresenter.getTrainPriceList(mContext,map);
    }

    @Override
    public void returnTrainPriceListData(List<TrainPriceBean> list) {
        // A null list leaves the previous items on screen, while an empty list clears them.
        if(list != null){
            mBeanList.clear();
            mBeanList.addAll(list);
            setListData();
        }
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
        // An empty message shows nothing. The model reports HTTP failures with an empty string, so
        // in that case the user only sees the progress dialog close.
        if(!TextUtils.isEmpty(msg)){
            ToastUtils.makeText(TrainPriceManagerActivity.this,msg,true).show();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.searchPriceTv:{
                //筛选
                ChooseTrainTypeFragment fragment = ChooseTrainTypeFragment.newInstance(getSupportFragmentManager());
                fragment.setOnListener(this);
                break;
            }
            // Adding does not open the screen here: verifyPermission("43") leads to
            // onVerifySucceed, which opens it.
            case R.id.addNewTrainBt:{
                //新增培训价格
                verifyPermission("43");
                break;
            }
        }
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // Type "1" marks this launch as an add, while onItemClickListener sends type "2" with the
        // tapped bean. Both use request code 1, so onActivityResult handles both.
        Intent intent = new Intent(this, AddNewTrainPriceActivity.class);
        intent.putExtra("type","1");
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onFilterSucceed(String chargeMode, String trainingTime, String trainingMode, String subject) {
        showLoading("请稍后…");
        // Reloads with the dialog's codes. They are not stored, so a later reload from
        // onActivityResult drops them.
        loadPriceList(chargeMode,trainingTime,trainingMode,subject);
    }

    @Override
    public void onItemClickListener(int position, Object object) {
        Intent intent = new Intent(this, AddNewTrainPriceActivity.class);
        intent.putExtra("type","2");
        // The position indexes mBeanList directly, which holds the items in the order the adapter
        // shows them.
        intent.putExtra("bean",mBeanList.get(position));
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add and edit return here with request code 1. Only RESULT_OK triggers a reload, and
        // it always uses empty filter codes.
        if(requestCode == 1 && resultCode == RESULT_OK){
            showLoading("请稍后…");
            loadPriceList("","","","");
        }
    }
}
