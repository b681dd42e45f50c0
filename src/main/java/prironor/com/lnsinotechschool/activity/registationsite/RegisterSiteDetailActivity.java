/*
 * Shows one registration site's fields read-only. initView sets the toolbar and binds nine
 * TextViews in init, then reads the SiteInfo passed as serializable extra "info" (the list screen
 * puts it there on a row click) and copies its fields into the views. getLayoutId supplies the
 * layout, and initPresenter does nothing because this screen makes no requests.
 */
package prironor.com.lnsinotechschool.activity.registationsite;

import android.text.TextUtils;
import android.widget.TextView;

import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.SiteInfo;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.school.R;

public class RegisterSiteDetailActivity extends BaseActivity<CommonPresenter, CommonModel> {

    private TextView studentInSchoolTv, assignNameTv, assignContactTv, assignAddressTv, createSiteTv,
            createTimeTv, lastModifyTv, lastModifyTimeTv, remarkTv;
    SiteInfo mSiteInfo;

    @Override
    public void initView() {
        initToolbar("报名点详情", null);
        // Must run before the fields are filled, or the TextView fields would still be null when
        // setText is called.
        init();
        // Without the extra, no field is set and the views keep their layout text.
        if (getIntent().getSerializableExtra("info") != null) {
            mSiteInfo = (SiteInfo) getIntent().getSerializableExtra("info");

            // A null or empty field is shown as an empty string, so setText never gets null.
            studentInSchoolTv.setText(TextUtils.isEmpty(mSiteInfo.getJXMC()) ? "" : mSiteInfo.getJXMC());
            assignNameTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_NAME()) ? "" : mSiteInfo.getTSP_NAME());
            assignContactTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_PHONE()) ? "" : mSiteInfo.getTSP_PHONE());
            assignAddressTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_ADDRESS()) ? "" : mSiteInfo.getTSP_ADDRESS());
            createSiteTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_CREATE_USER_NAME()) ? "" : mSiteInfo.getTSP_CREATE_USER_NAME());
            createTimeTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_CREATE_DATE()) ? "" : mSiteInfo.getTSP_CREATE_DATE());
            lastModifyTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_UPDATE_USER_NAME()) ? "" : mSiteInfo.getTSP_UPDATE_USER_NAME());
            lastModifyTimeTv.setText(TextUtils.isEmpty(mSiteInfo.getTSP_UPDATE_DATE()) ? "" : mSiteInfo.getTSP_UPDATE_DATE());
            remarkTv.setText(!TextUtils.isEmpty(mSiteInfo.getTSP_MEMO()) ? mSiteInfo.getTSP_MEMO() : "");

        }
    }

    private void init() {
        studentInSchoolTv = (TextView) findViewById(R.id.studentInSchoolTv);
        assignNameTv = (TextView) findViewById(R.id.assignNameTv);
        assignContactTv = (TextView) findViewById(R.id.assignContactTv);
        assignAddressTv = (TextView) findViewById(R.id.assignAddressTv);
        createSiteTv = (TextView) findViewById(R.id.createSiteTv);
        createTimeTv = (TextView) findViewById(R.id.createTimeTv);
        lastModifyTv = (TextView) findViewById(R.id.lastModifyTv);
        lastModifyTimeTv = (TextView) findViewById(R.id.lastModifyTimeTv);
        remarkTv = (TextView) findViewById(R.id.remarkTv);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_site_detail_layout;
    }

}
