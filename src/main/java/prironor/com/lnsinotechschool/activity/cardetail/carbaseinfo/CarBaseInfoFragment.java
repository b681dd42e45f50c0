/*
 * Shows one car's base details, taken either from a CarBean passed in through the arguments or,
 * when none was passed, from a fetch that filters the car list by carId under the licnum key and
 * keeps the first result. onCreateView binds the TextViews once, and initValues fills them from
 * carBean, skipping empty fields. Only the fetched path reports the car's photo path and file info
 * to the registered IGetCarInfoListener. The upload button calls verifyPermission, and
 * onVerifySucceed opens UploadCarContractActivity for the loaded car; a result of 1 from that
 * screen closes the host activity.
 */
package prironor.com.lnsinotechschool.activity.cardetail.carbaseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.uploadcarcontract.UploadCarContractActivity;
import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class CarBaseInfoFragment extends MVPBaseFragment<CarBaseInfoContract.View, CarBaseInfoPresenter> implements CarBaseInfoContract.View {


    private TextView mTvCarName;
    private TextView mTvCarNum;
    private TextView mTvCarBrand;
    private TextView mTvCarNoColor;
    private TextView mTvCarProductWhere;
    private TextView mTvCarModel;
    private TextView mTvCarShelfNo;
    private TextView mTvCarEngineNo;
    private TextView mTvCountryNum;
    private TextView mTvCarBuyDate;
    private TextView mTvCarCreateTime;
    private TextView mTvCarBeiAnTime;
    private TextView mTvCarLockTime;
    private TextView mTvCarLockStatus;
    /**
     * Stays null until the arguments supply it or the first fetched result arrives, and
     * onVerifySucceed does nothing while it is null.
     */
    private CarBean carBean;
    private Button uploadPicBt;
    /**
     * Optional. If it is not set before the fetch returns, the photo and file info are simply not
     * reported.
     */
    private IGetCarInfoListener carPhotoListener;
    /**
     * Sent as licnum, and used only when no CarBean was passed in.
     */
    private String carId;

    /**
     * The keys carInfo and carId must match the ones onCreate reads back. Passing a null carBean
     * makes onCreateView fetch the car instead.
     */
    public static CarBaseInfoFragment newInstance(CarBean carBean, String carId) {
        CarBaseInfoFragment fragment = new CarBaseInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("carInfo", carBean);
        args.putString("carId", carId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the fragment is built without newInstance, which leaves
        // both fields null and leads to a fetch with a null licnum.
        if (getArguments() != null) {
            carBean = (CarBean) getArguments().getSerializable("carInfo");
            carId = getArguments().getString("carId");
        }
    }

    public void setCarPhotoListener(IGetCarInfoListener carPhotoListener) {
        this.carPhotoListener = carPhotoListener;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout params are not applied by the inflater.
        android.view.View view = inflater.inflate(R.layout.frg_car_base_layout, null);
        // The views must be bound first, because both initValues and the later fetch callback
        // write into them.
        initViews(view);
        // A null carBean here means nothing was passed in, so the data must come from the server
        // before anything is shown.
        if (carBean == null) {
            loadCarList();
        } else {
            initValues();
        }
        return view;
    }

    private void loadCarList() {
        // The dqbh, qxbh and schoolId values are copied from preferencesUtils under the same keys.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("dqbh", preferencesUtils.getString("dqbh", ""));
        requestMap.put("qxbh", preferencesUtils.getString("qxbh", ""));
        requestMap.put("schoolId", preferencesUtils.getString("schoolId", ""));
        requestMap.put("licnum", carId);
        // Asks for page 1 with pageSize 10, but returnCarListDataSucceed uses only the first
        // element of the reply.
        requestMap.put("isPage", "1");
        requestMap.put("pageSize", "10");
        requestMap.put("currentPage", "1");
        mPresenter.getCarList(getContext(), requestMap);
    }
    /**
     * Copies each non-empty CarBean field into its TextView. A null or empty value leaves whatever
     * text the view already holds, because TextUtils.isEmpty treats both alike.
     */
    private void initValues() {
        if (!TextUtils.isEmpty(carBean.getSCHOOLNAME())) {
            mTvCarName.setText(carBean.getSCHOOLNAME());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_LICNUM())) {
            mTvCarNum.setText(carBean.getTCO_LICNUM());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_BRAND())) {
            mTvCarBrand.setText(carBean.getTCO_BRAND());
        }

        // Plate colour codes 1 to 5 map to blue, yellow, black, white and green. Any other
        // non-empty code, such as 9, shows the label for other.
        if (!TextUtils.isEmpty(carBean.getTCO_PLATECOLOR())) {
            switch (carBean.getTCO_PLATECOLOR()) {
                case "1":
                    mTvCarNoColor.setText("蓝色");
                    break;
                case "2":
                    mTvCarNoColor.setText("黄色");
                    break;
                case "3":
                    mTvCarNoColor.setText("黑色");
                    break;
                case "4":
                    mTvCarNoColor.setText("白色");
                    break;
                case "5":
                    mTvCarNoColor.setText("绿色");
                    break;
                default:
                    mTvCarNoColor.setText("其他");
                    break;
            }
        }

        if (!TextUtils.isEmpty(carBean.getTCO_MANUFACTURE())) {
            mTvCarProductWhere.setText(carBean.getTCO_MANUFACTURE());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_MODEL())) {
            mTvCarModel.setText(carBean.getTCO_MODEL());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_FRANUM())) {
            mTvCarShelfNo.setText(carBean.getTCO_FRANUM());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_ENGNUM())) {
            mTvCarEngineNo.setText(carBean.getTCO_ENGNUM());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_CARNUM())) {
            mTvCountryNum.setText(carBean.getTCO_CARNUM());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_BUYDATE())) {
            mTvCarBuyDate.setText(carBean.getTCO_BUYDATE());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_CREATE_DATE())) {
            mTvCarCreateTime.setText(carBean.getTCO_CREATE_DATE());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_RECORD_DATE())) {
            mTvCarBeiAnTime.setText(carBean.getTCO_RECORD_DATE());
        }

        if (!TextUtils.isEmpty(carBean.getTCO_LOCK_DATE())) {
            mTvCarLockTime.setText(carBean.getTCO_LOCK_DATE());
        }

        // Only the exact string 1 shows the locked label. Any other non-empty value, such as 0,
        // shows normal.
        if (!TextUtils.isEmpty(carBean.getTCO_LOCK_STATUS())) {
            if ("1".equals(carBean.getTCO_LOCK_STATUS())) {
                mTvCarLockStatus.setText("锁定");
            } else {
                mTvCarLockStatus.setText("正常");
            }
        }
    }

    private void initViews(android.view.View v) {
        mTvCarName = (TextView) v.findViewById(R.id.tv_school_name);
        mTvCarNum = (TextView) v.findViewById(R.id.tv_car_carnum);
        mTvCarBrand = (TextView) v.findViewById(R.id.tv_car_brand);
        mTvCarNoColor = (TextView) v.findViewById(R.id.tv_car_no_color);
        mTvCarProductWhere = (TextView) v.findViewById(R.id.tv_car_product_where);
        mTvCarModel = (TextView) v.findViewById(R.id.tv_car_model);
        mTvCarShelfNo = (TextView) v.findViewById(R.id.tv_car_shelf_no);
        mTvCarEngineNo = (TextView) v.findViewById(R.id.tv_car_engine_no);
        mTvCountryNum = (TextView) v.findViewById(R.id.tv_country_num);
        mTvCarBuyDate = (TextView) v.findViewById(R.id.tv_car_buy_date);
        mTvCarCreateTime = (TextView) v.findViewById(R.id.tv_car_create_time);
        mTvCarBeiAnTime = (TextView) v.findViewById(R.id.tv_car_beian_time);
        mTvCarLockTime = (TextView) v.findViewById(R.id.tv_car_lock_time);
        mTvCarLockStatus = (TextView) v.findViewById(R.id.tv_car_lock_status);
        uploadPicBt = (Button) v.findViewById(R.id.uploadPicBt);
        // The click does not open the upload screen directly; that happens in onVerifySucceed,
        // after the verifyPermission call made here.
        uploadPicBt.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                verifyPermission("29");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in onVerifySucceed. Result code 1 closes
        // the whole host activity, not just this fragment, and has the car list reload.
        if (requestCode == 1 && resultCode == 1) {
            getActivity().setResult(1);
            getActivity().finish();
        }
    }

    @Override
    public void returnCarListDataSucceed(List<CarBean> carList) {
        // Keeps only the first matching car. An empty list leaves carBean null, so the upload
        // button stays inert, and a not-found toast is shown.
        if (carList.size()>0) {
            carBean = carList.get(0);
            initValues();
            // This is the only place the listener is called, so a CarBean passed through the
            // arguments never reports its photo and file info.
            if (carPhotoListener != null) {
                carPhotoListener.getCarPhotoInfo(carBean.getTCO_PHOTO_PATH(), carBean.getTCO_FILE_INFO(),carBean.getTCO_FILE_INFO2(),carBean.getTCO_FILE_INFO3() );
            }
        } else {
            MiaxisUtils.showToast("系统未查询到该车辆");
        }
    }

    @Override
    public void returnCarListDataFailed(String msg) {
        // The model sends an empty message for a transport failure, so that case shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // With no loaded car there is no id to upload against, so the verified click has no
        // effect.
        if (carBean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), UploadCarContractActivity.class);
        // The upload screen receives the first file info value as path and the car's TCO_ID as id.
        intent.putExtra("path", carBean.getTCO_FILE_INFO());
        intent.putExtra("id", carBean.getTCO_ID());
        startActivityForResult(intent, 1);
    }
    /**
     * Implemented by the fragment's host to receive the fetched car's photo path and its three
     * file info values.
     */
    public interface IGetCarInfoListener{
        void getCarPhotoInfo(String photoPath, String fileInfo, String fileInfo2, String fileInfo3);
    }
}
