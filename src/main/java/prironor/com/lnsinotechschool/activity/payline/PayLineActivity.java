/*
 * Lists a user's payment orders and lets the user audit the pending ones. Loading goes through the
 * presenter with the stored user id and a status filter, and results come back through the view
 * callbacks, which drive the load-state layout and the list adapter. Tapping an order remembers it
 * and, if its audit status is "0", opens the audit dialog. The audit is then posted for that
 * remembered order and the list is reloaded. The filter dialog reloads the list with the code it
 * returns.
 */
package prironor.com.lnsinotechschool.activity.payline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.item.PayAdapter;
import prironor.com.lnsinotechschool.model.PayOrderBean;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/**
 * @description 缴费线上支付的界面
 * @detail 获取已经生成的订单，然后进行相应的审核
 */
public class PayLineActivity extends AppCompatActivity implements PayContract.IPayView
        ,AdapterView.OnItemClickListener,ToPayDialogFragment.OnCheckPayListener,FilterPayDialogFragment.OnSelectedResultListener{

    private Toolbar mToolbar;
    private TextView mTvToolbar;
    private TextView mTxtRight;
    private ListView mListView;
    private PayOrderBean mBean;    //保存当前选中的某一个订单
    private List<PayOrderBean> mBeanList;    //保存一系列已生成的账单
    private PayAdapter mAdapter;    //适配器
    private PayContract.IPayPresenter mIPayPresenter;
    private LoadDataLayout mLoadDataLayout;
    /**
     * A new instance is made on every load. toCheckPayOrder reads the auditor's id and name from
     * it, so a load must run first, which onCreate ensures.
     */
    private PreferencesUtils preferencesUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_line);
        initViews();
        initValues();
    }

    private void initViews(){
        this.mTvToolbar = (TextView)findViewById(R.id.tv_toolbar);
        this.mTxtRight = (TextView)findViewById(R.id.txtRight);
        this.mToolbar = (Toolbar)findViewById(R.id.toolbar);
        this.mListView = (ListView)findViewById(R.id.list_view);
        this.mLoadDataLayout = (LoadDataLayout)findViewById(R.id.dataLoadlayout);
        this.mTvToolbar.setText("支付订单");
        this.mTxtRight.setText("筛选");
        this.mTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog is shown inside newInstance, and this activity then becomes
                // its listener, so onSuccess receives the chosen status code.
                FilterPayDialogFragment.newInstance(getSupportFragmentManager())
                        .setOnListener(PayLineActivity.this);
            }
        });
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.mLoadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mLoadDataLayout.setStatus(10);    //加载中
                // A retry sends an empty status, the same as the first load, not the last filter
                // chosen.
                loadPayOrder("");
            }
        });
    }

    private void initValues(){
        mIPayPresenter = new PayPresenter();
        mLoadDataLayout.setStatus(10);    //加载中
        loadPayOrder("");
        mListView.setOnItemClickListener(this);
    }

    /**
     * @说明 启动支付订单的加载事件
     */
    private void loadPayOrder(String status){
        // The status goes into the request unchanged. It is empty for the first load, retries and
        // post-audit refreshes, or "0", "1" or "2" from the filter dialog.
        preferencesUtils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        Map<String,String> params = new HashMap<>();
        params.put("userId",preferencesUtils.getString("id",""));
        params.put("status",status);
        mIPayPresenter.onLoadPayOrder(this,params,this);
    }

    /**
     * @说明 设置订单数据,适配器
     */
    private void setOrderListData(){
        // The adapter is built once and reused; each call swaps in the current list and sets the
        // adapter on the list view again.
        if(mAdapter == null){
            mAdapter = new PayAdapter(PayLineActivity.this,R.layout.item_pay_order_list);
        }
        mAdapter.setDatas(mBeanList);
        mListView.setAdapter(mAdapter);

    }

    @Override
    public void onLoadPayOrderSucceed(List<PayOrderBean> pay) {
        // An empty result only changes the layout state, so mBeanList and the adapter keep the
        // previous orders.
        if(pay.size() <= 0){
            mLoadDataLayout.setStatus(12);    //无数据
            MiaxisUtils.showToast("没有订单数据");
        }else {
            mLoadDataLayout.setStatus(11);    //加载完成
            mBeanList = pay;
            setOrderListData();
        }
    }

    @Override
    public void onLoadPayFailed(String message) {
        mLoadDataLayout.setStatus(13);    //加载失败
        MiaxisUtils.showToast(message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mBean must be set here before the dialog opens, because toCheckPayOrder later reads its
        // id and order id.
        this.mBean = mBeanList.get(position);
        if(TextUtils.equals("0",mBean.getAUDITSTATUS())){
            ToPayDialogFragment.newInstance(getSupportFragmentManager());    //显示dialog，提交审核，
        }else{
            MiaxisUtils.showToast("该订单已审核");
        }
    }

    @Override
    public void onCheckResult(String reason, String status) {
        // A null or empty reason is sent as an empty string.
        toCheckPayOrder(TextUtils.isEmpty(reason) ? "" : reason, status);
    }

    private void toCheckPayOrder(String reason,String status){
        Map<String,String> params = new HashMap<String,String>();
        params.put("id",mBean.getID());
        params.put("orderId",mBean.getORDER_ID());
        params.put("status",status);
        params.put("reason",reason);
        params.put("audituser",preferencesUtils.getString("id",""));    //审核人的id
        params.put("auditusername",preferencesUtils.getString("userName",""));    //审核人用户名
        mIPayPresenter.onCheckPayOrder(this,params,this);
    }

    @Override
    public void onCheckPayOrderSucceed() {
        MiaxisUtils.showToast("审核成功");
        // The refresh repeats the first load's request with an empty status, replacing any filter
        // that was applied.
        loadPayOrder("");
    }

    @Override
    public void onCheckPayFailed(String message) {
        MiaxisUtils.showToast(message);
    }

    @Override
    public void onSuccess(String str) {
        loadPayOrder(str);
    }
}
