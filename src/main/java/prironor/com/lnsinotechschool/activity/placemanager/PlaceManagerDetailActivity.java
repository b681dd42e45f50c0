/*
 * Shows a read-only detail page for one training place passed in through the intent. initView
 * first looks up the text views in init. Then, if the info extra is present, it copies each
 * PlaceInfo field into its view. Without the extra, every view keeps the text from the layout. The
 * only value that gets translated is the pickup flag, which becomes one of two fixed labels.
 */
package prironor.com.lnsinotechschool.activity.placemanager;

import android.text.TextUtils;
import android.widget.TextView;

import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.PlaceInfo;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.school.R;

/**
 * 场地详情
 */

public class PlaceManagerDetailActivity extends BaseActivity<CommonPresenter, CommonModel> {

    /**
     * Place received under the extra key info, put there by PlaceManagerActivity's item click.
     */
    private PlaceInfo mPlaceInfo;
    private TextView placeNameTv;   //场地名称
    private TextView placeAddressNameTv;  //所在地区
    private TextView placeAcreageTv;     //占地面积
    private TextView carTeachTypeTv;     //训练车型
    private TextView carBrandTv;        //车辆品牌
    private TextView trainDateTv;        //训练时间
    private TextView placePrincipalTv;  //场地负责人
    private TextView principalNameTv;   //负责人联系方式
    private TextView placePhoneTv;   //场地联系电话
    private TextView isTakenTv;      //是否接送学员
    private TextView takeRouteTv;    //接送路线
    private TextView placeRemarkTv;    //备注信息

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolbar("训练场地详情", null);

        // Must run before the fields are filled, because the views are looked up there.
        init();

        // If the extra is missing, nothing below runs and the views stay as inflated.
        if (getIntent().getSerializableExtra("info") != null) {
            mPlaceInfo = (PlaceInfo) getIntent().getSerializableExtra("info");

            // Each field follows the same rule: a null or empty value is written as an empty
            // string, so the view is cleared instead of keeping its layout text.
            placeNameTv.setText(TextUtils.isEmpty(mPlaceInfo.getNAME()) ? "" : mPlaceInfo.getNAME());   //场地名称
            placeAddressNameTv.setText(TextUtils.isEmpty(mPlaceInfo.getADDRESS()) ? "" : mPlaceInfo.getADDRESS()); //所在地区
            placeAcreageTv.setText(TextUtils.isEmpty(mPlaceInfo.getAREA()) ? "" : mPlaceInfo.getAREA());     //占地面积
            carTeachTypeTv.setText(TextUtils.isEmpty(mPlaceInfo.getTRAINTYPE())? "" : mPlaceInfo.getTRAINTYPE());     //训练车型
            carBrandTv.setText(TextUtils.isEmpty(mPlaceInfo.getCARMODEL())? "" : mPlaceInfo.getCARMODEL());        //车辆品牌
            trainDateTv.setText(TextUtils.isEmpty(mPlaceInfo.getTRAINTIME())? "" : mPlaceInfo.getTRAINTIME());        //训练时间
            placePrincipalTv.setText(TextUtils.isEmpty(mPlaceInfo.getPRINCIPAL())? "" : mPlaceInfo.getPRINCIPAL());  //场地负责人
            principalNameTv.setText(TextUtils.isEmpty(mPlaceInfo.getMOBILE())? "" : mPlaceInfo.getMOBILE());   //负责人联系方式
            placePhoneTv.setText(TextUtils.isEmpty(mPlaceInfo.getTELPHONE())? "" : mPlaceInfo.getTELPHONE());   //场地联系电话
            // Only the exact string 1 shows 接送; any other value, including null, shows 不接送.
            // Calling equals on the literal means a null flag needs no separate check.
            if ("1".equals(mPlaceInfo.getISPICKUP())) {
                isTakenTv.setText("接送");
            } else {
                isTakenTv.setText("不接送");
            }   //是否接送学员
            takeRouteTv.setText(TextUtils.isEmpty(mPlaceInfo.getPICK_LINE())? "" : mPlaceInfo.getPICK_LINE());    //接送路线
            placeRemarkTv.setText(!TextUtils.isEmpty(mPlaceInfo.getREMARK()) ? mPlaceInfo.getREMARK() : "");  //备注信息
        }
    }

    private void init() {
        placeNameTv = (TextView) findViewById(R.id.placeNameTv);   //场地名称
        placeAddressNameTv = (TextView) findViewById(R.id.placeAddressNameTv);  //所在地区
        placeAcreageTv = (TextView) findViewById(R.id.placeAcreageTv);     //占地面积
        carTeachTypeTv = (TextView) findViewById(R.id.carTeachTypeTv);     //训练车型
        carBrandTv = (TextView) findViewById(R.id.carBrandTv);        //车辆品牌
        trainDateTv = (TextView) findViewById(R.id.trainDateTv);        //训练时间
        placePrincipalTv = (TextView) findViewById(R.id.placePrincipalTv);  //场地负责人
        principalNameTv = (TextView) findViewById(R.id.principalNameTv);   //负责人联系方式
        placePhoneTv = (TextView) findViewById(R.id.placePhoneTv);   //场地联系电话
        isTakenTv = (TextView) findViewById(R.id.isTakenTv);      //是否接送学员
        takeRouteTv = (TextView) findViewById(R.id.takeRouteTv);    //接送路线
        placeRemarkTv = (TextView) findViewById(R.id.placeRemarkTv);    //备注信息
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_manager_detail_layout;
    }
}
