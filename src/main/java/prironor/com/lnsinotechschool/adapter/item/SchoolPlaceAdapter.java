/*
 * Binds each PlaceBean training site to a detailed card. The card shows name, training time, area,
 * vehicle type and brand, an expandable description, address, pick-up route, contact numbers and a
 * cover image. On every convert call, initViews first looks up the row's views and stores them in
 * adapter fields, and convert then writes through those fields, so the two must run in that order
 * on the same holder. The fields are overwritten on each bind and hold whatever the latest bound
 * row used. Click handlers open an image viewer, a map screen or a phone call, using the item
 * captured when the row was bound.
 */
package prironor.com.lnsinotechschool.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.ChoosePlaceActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.LookMoreImageActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.LookUpMapActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.PlaceBean;
import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.widget.ExpandableTextView;
import prironor.com.school.R;

public class SchoolPlaceAdapter extends RecycleBaseAdapter<PlaceBean> {


    /**
     * Filled by initViews for the holder currently being bound. They refer to that row's views
     * only until the next convert call replaces them.
     */
    private TextView tvPlaceName;
    private TextView tvTrainTime;
    private TextView tvPlaceArea;
    private TextView tvTeachCarType;
    private TextView tvCarBrand, tvAddress, tvTraffic;
    private TextView tvConnectOne, tvConnectMobile, tvConnectPhone, tvLookMap;
    private TextView expandable_text;
    private ExpandableTextView expand_text_view;
    private ImageButton expand_collapse;
    private ImageView imageView;
    /**
     * Display strings built in convert, mostly a label prefix plus the item's value. Like the view
     * fields, each bind rewrites them.
     */
    private String name;
    private String trainTime;
    private String placeArea;
    private String carType;
    private String carBrand;
    private String schoolSimple;
    private String address;
    private String traffic;
    private String connectOne;
    private String mobile;
    private String phone;
    private FragmentManager mFragmentManager;

    public SchoolPlaceAdapter(Context context, List<PlaceBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, final PlaceBean item, int position) {

        initViews(holder);
        // Values are joined with plain string concatenation, so a null getter result appears as
        // the text "null" after the label.
        name = "场地名：" + item.getNAME();
        trainTime = "训练时间：" + item.getTRAINTIME();
        // The area gets a unit suffix; for example, AREA "3000" shows the label followed by
        // "3000m2".
        placeArea = "场地面积： " + item.getAREA() + "m2";
        carType = "带教车型：" + item.getTRAINTYPE();
        carBrand = "训练车品牌：" + item.getCARMODEL();
        // A null or empty REMARK is replaced by a fixed placeholder, so the description view is
        // never blank.
        if (TextUtils.isEmpty(item.getREMARK())) {
            schoolSimple = "暂无简介";
        } else {
            schoolSimple = item.getREMARK();
        }
        address = "地址：" + item.getADDRESS();
        // ISPICKUP "0" means no pick-up and shows fixed text. Any other value, including null,
        // shows PICK_LINE. TextUtils.equals accepts null without throwing.
        if (TextUtils.equals("0", item.getISPICKUP())) {
            traffic = "接送路线：不接送";
            tvTraffic.setText(traffic);
        } else {
            traffic = "接送路线：" + item.getPICK_LINE();
            tvTraffic.setText(traffic);
        }
        connectOne = "场地负责人：" + item.getPRINCIPAL();
        mobile = "负责人手机：" + item.getMOBILE();
        phone = "固定电话：" + item.getTELPHONE();

        tvPlaceName.setText(name);
        tvTrainTime.setText(trainTime);
        tvPlaceArea.setText(placeArea);
        tvTeachCarType.setText(carType);
        tvCarBrand.setText(carBrand);
        expand_text_view.setText(schoolSimple);
        tvAddress.setText(address);
        tvConnectOne.setText(connectOne);
        tvConnectMobile.setText(mobile);
        tvConnectPhone.setText(phone);

        // getImgs() must be non-null here. When it has images, the first one is loaded as the
        // cover. When it is empty, Glide.clear drops any image or pending load left in the
        // recycled view.
        if (item.getImgs().size() > 0) {
            GlideUtils.showImage(mContext, item.getImgs().get(0).getIMGPATH(), imageView);
        } else {
            Glide.with(mContext).clear(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every image path, in list order, into the array sent to the viewer under
                // the "images" key. An empty list sends an empty array.
                String[] images = new String[item.getImgs().size()];
                for (int i = 0; i < item.getImgs().size(); i++) {
                    images[i] = item.getImgs().get(i).getIMGPATH();
                }

                Intent intent = new Intent(mContext, LookMoreImageActivity.class);
                // mContext is cast to ChoosePlaceActivity, so the adapter must be built with that
                // activity as its context or the tap throws ClassCastException. The transition
                // name pairs the tapped view with the matching shared element in the next screen.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (ChoosePlaceActivity) mContext, v, "图片");

                intent.putExtra("images", images);
                mContext.startActivity(intent, options.toBundle());
            }
        });

        tvLookMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw NAME, BDLAT and BDLNG values, not the labelled display strings,
                // under the keys "name", "lat" and "lng".
                Intent intent = new Intent(mContext, LookUpMapActivity.class);
                intent.putExtra("name", item.getNAME());
                intent.putExtra("lat", item.getBDLAT());
                intent.putExtra("lng", item.getBDLNG());
                mContext.startActivity(intent);
            }
        });

        tvConnectPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_CALL places the call directly rather than opening the dialer, which on
                // Android requires the CALL_PHONE permission. The number is the raw TELPHONE
                // value, without the label.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + item.getTELPHONE()));
                mContext.startActivity(intent);
            }
        });

        tvConnectMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same as the landline handler, but it dials the raw MOBILE value.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + item.getMOBILE()));
                mContext.startActivity(intent);
            }
        });


    }

    public void setManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Must run before any field write in convert, because it repoints every view field at the
     * holder being bound.
     */
    private void initViews(BaseViewHolder holder) {

        imageView = (ImageView) holder.getView(R.id.imageView);
        tvPlaceName = (TextView) holder.getView(R.id.placeName);
        tvTrainTime = (TextView) holder.getView(R.id.trainTime);
        tvPlaceArea = (TextView) holder.getView(R.id.placeArea);
        tvTeachCarType = (TextView) holder.getView(R.id.teachCarType);
        tvCarBrand = (TextView) holder.getView(R.id.carBrand);
        expandable_text = (TextView) holder.getView(R.id.expandable_text);
        expand_collapse = (ImageButton) holder.getView(R.id.expand_collapse);
        expand_text_view = (ExpandableTextView) holder.getView(R.id.expand_text_view);
        tvAddress = (TextView) holder.getView(R.id.tvAddress);
        tvTraffic = (TextView) holder.getView(R.id.tvTraffic);
        tvConnectOne = (TextView) holder.getView(R.id.tvConnectOne);
        tvConnectMobile = (TextView) holder.getView(R.id.tvConnectMobile);
        tvConnectPhone = (TextView) holder.getView(R.id.tvConnectPhone);
        tvLookMap = (TextView) holder.getView(R.id.tvLookMap);

    }

}
