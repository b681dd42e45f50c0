/*
 * Collects the details of a fence site before the drawing screen opens: name, acreage, address,
 * capacity figures, a remark and one or more vehicle-type codes picked from a grid. initView fills
 * the code list, binds the views through init and attaches the adapter. The toolbar's next button
 * validates the input and sends everything as Intent extras to DrawFenceActivity. Selection lives
 * in each CxBean's checked flag, which the adapter both shows and toggles.
 */
package prironor.com.lnsinotechschool.activity.drawfence;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.base.SpacesItemDecoration;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * 画围栏前,采集信息
 */
public class DrawFencePreActivity extends BaseActivity<CommonPresenter,CommonModel> {
    /**
     * These view fields are assigned in init, so they stay null until initView has run.
     */
    private EditText placeNameTv;
    private EditText placeAcreageTv;
    private EditText placeAccommodateCarTv;
    private EditText placePutInCarTv;
    private EditText PracticeCarCxTv;
    private RecyclerView chooseCxRv;
    private EditText placeAddressNameTv;
    private EditText placeRemarkTv;
    /**
     * Backs the grid, and a grid position indexes this list directly in the adapter's click
     * handler.
     */
    private List<CxBean> cxDatas = new ArrayList<>();
    private FenceCxChooseAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawrail_pre_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initToolbar("围栏信息采集",null);
        initRightBtn("下一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only name, acreage and address are required; capacity, put-in-car count and
                    // remark may be blank and are passed on as empty strings.
                    if(TextUtils.isEmpty(placeNameTv.getText().toString())||
                            TextUtils.isEmpty(placeAcreageTv.getText().toString())||
                            TextUtils.isEmpty(placeAddressNameTv.getText().toString())){
                        MiaxisUtils.showToast("请完善围栏信息");
                        return;
                    }
                    // Codes are collected in list order, not click order, so checking C1 and then
                    // A1 still yields [A1, C1].
                    boolean isCx = false;   //车型
                    ArrayList<String> cx = new ArrayList<>();
                    for (CxBean b:cxDatas
                         ) {
                        if(b.isChecked()){
                            isCx=true;
                            cx.add(b.getCx());
                            Log.e("----->", "onClick: "+b.getCx() );
                        }
                    }
                    // A second gate: at least one code must be checked before moving on.
                    if(!isCx){
                        MiaxisUtils.showToast("您暂未选择车型");
                        return;
                    }
                    // These extra keys are the only link to DrawFenceActivity; renaming one
                    // changes what that screen receives.
                    Intent intent = new Intent(DrawFencePreActivity.this,DrawFenceActivity.class);
                    intent.putExtra("placeName",placeNameTv.getText().toString());
                    intent.putExtra("addressName",placeAddressNameTv.getText().toString());
                    intent.putExtra("placeAcreage",placeAcreageTv.getText().toString());
                    intent.putExtra("placeAccommodate",placeAccommodateCarTv.getText().toString());
                    intent.putExtra("remark",placeRemarkTv.getText().toString());
                    intent.putExtra("placePutInCar",placePutInCarTv.getText().toString());
                    intent.putStringArrayListExtra("cx",cx);

                    startActivity(intent);
                    // Must come right after startActivity so the slide animation applies to this
                    // transition.
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

                }
            });
        // Sixteen codes, all unchecked at first; their order here is their order in the grid.
        cxDatas.add(new CxBean("A1",false));
        cxDatas.add(new CxBean("A2",false));
        cxDatas.add(new CxBean("A3",false));
        cxDatas.add(new CxBean("B1",false));
        cxDatas.add(new CxBean("B2",false));
        cxDatas.add(new CxBean("C1",false));
        cxDatas.add(new CxBean("C2",false));
        cxDatas.add(new CxBean("C3",false));
        cxDatas.add(new CxBean("C4",false));
        cxDatas.add(new CxBean("C5",false));
        cxDatas.add(new CxBean("D",false));
        cxDatas.add(new CxBean("E",false));
        cxDatas.add(new CxBean("F",false));
        cxDatas.add(new CxBean("M",false));
        cxDatas.add(new CxBean("N",false));
        cxDatas.add(new CxBean("P",false));
        // Must run before chooseCxRv is used below, or the RecyclerView reference would still be
        // null.
        init();
        mAdapter = new FenceCxChooseAdapter(this, cxDatas, R.layout.listitem_check_cx_layout);
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        chooseCxRv.addItemDecoration(decoration);
        // Seven columns, laid out vertically: the sixteen codes fill rows of 7, 7 and 2.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        chooseCxRv.setLayoutManager(layoutManager);
        chooseCxRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    private void init() {
        placeNameTv = (EditText) findViewById(R.id.placeNameTv);
        placeAcreageTv = (EditText) findViewById(R.id.placeAcreageTv);
        placeAccommodateCarTv = (EditText) findViewById(R.id.placeAccommodateCarTv);
        placePutInCarTv = (EditText) findViewById(R.id.placePutInCarTv);
        PracticeCarCxTv = (EditText) findViewById(R.id.PracticeCarCxTv);
        chooseCxRv = (RecyclerView) findViewById(R.id.chooseCxRv);
        placeAddressNameTv=(EditText)findViewById(R.id.placeAddressNameTv);
        placeRemarkTv = (EditText)findViewById(R.id.placeRemarkTv);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAdapter is null until initView has built it. Refreshing here redraws each cell's
        // pressed state from the checked flags when the screen comes back into view.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pairs one vehicle-type code with whether the user has selected it.
     */
    public class CxBean {
        private String cx;
        private boolean checked;

        public CxBean(String cx, boolean checked) {
            setCx(cx);
            setChecked(checked);
        }
        public String getCx() {
            return cx;
        }

        public void setCx(String cx) {
            this.cx = cx;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Draws each code as a TextView and toggles its CxBean when tapped.
     */
    private class FenceCxChooseAdapter extends RecycleBaseAdapter<CxBean>{

        protected FenceCxChooseAdapter(Context context, List<CxBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(BaseViewHolder holder, final CxBean item, final int pos) {
            TextView viewById = (TextView) holder.getView(R.id.cxContentTv);
            // The pressed state serves as the selection marker. It is set both ways, so a recycled
            // cell never keeps the state of its previous item.
            if(item.isChecked()){
                viewById.setPressed(true);
            }else{
                viewById.setPressed(false);
            }
            viewById.setText(item.getCx());
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on cxDatas at pos, and notifyItemChanged then rebinds
                    // that cell so convert reapplies the pressed state.
                    if(item.isChecked()){
                        DrawFencePreActivity.this.cxDatas.get(pos).setChecked(false);
                    }else{
                        DrawFencePreActivity.this.cxDatas.get(pos).setChecked(true);

                    }
                    FenceCxChooseAdapter.this.notifyItemChanged(pos);
                }
            });

        }
    }
}
