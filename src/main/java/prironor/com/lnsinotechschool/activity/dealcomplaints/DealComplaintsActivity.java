/*
 * Lets the user write a response to a complaint and submit it. The commit button's listener checks
 * the text, then onDealComplaints builds the request fields and passes them to mPresenter. The
 * presenter later calls onDealCompSucceed or onDealCompFailed. On success the activity returns
 * RESULT_OK to its caller and closes; on failure it only shows the message, so the user can edit
 * the text and try again.
 */
package prironor.com.lnsinotechschool.activity.dealcomplaints;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.complaints.ComplaintsBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.school.R;

public class DealComplaintsActivity extends MVPBaseActivity<DealComplaintsContract.View, DealComplaintsPresenter>
implements DealComplaintsContract.View {
    private TextView tv_toolbar;
    private Toolbar toolbar;
    private EditText dealContent;
    private Button btnCommit;

    private ComplaintsBean mData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_complaints);
        initViews();
        initValues();
    }

    private void initViews(){
        tv_toolbar = (TextView) findViewById(R.id.tv_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        dealContent = (EditText) findViewById(R.id.dealContent);
        btnCommit = (Button) findViewById(R.id.btnCommit);
    }

    private void initValues(){
        // The "data" extra must be a serialized ComplaintsBean, or this cast throws; the request
        // id is taken separately from the "id" extra.
        mData = (ComplaintsBean) getIntent().getSerializableExtra("data");
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, input made only of whitespace counts as empty and
                // is rejected with an error on the field before any request is built.
                String content = dealContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UITool.showEditError(dealContent, "内容不能为空！");
                    return;
                }
                onDealComplaints(content);
            }
        });
    }

    private void onDealComplaints(String content){
        PreferencesUtils preferencesUtils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        Map<String, String> params = new HashMap<>();
        // objectId comes from the "id" intent extra, not from mData; userId falls back to an empty
        // string when the login preferences hold no id.
        params.put("objectId", getIntent().getStringExtra("id"));
        params.put("content", content);
        params.put("userId", preferencesUtils.getString("id", ""));
        mPresenter.onDealComplaints(params);
    }

    @Override
    public void onDealCompSucceed() {
        MiaxisUtils.showToast("处理成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDealCompFailed(String msg) {
        MiaxisUtils.showToast(msg);
    }
}
