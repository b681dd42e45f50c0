/*
 * Lists the training places passed in the launching Intent and, on a tap, opens
 * ChooseTeacherActivity for that place. The list comes only from the Intent; the presenter
 * callbacks below leave it untouched. The adapter and the click handler read the same list, so an
 * adapter position indexes straight into it.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher.ChooseTeacherActivity;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.SchoolPlaceAdapter;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.school.R;

public class ChoosePlaceActivity extends MVPBaseActivity<ChoosePlaceContract.View,ChoosePlacePresenter> implements ChoosePlaceContract.View {

    private RecyclerView mRecyclerView;
    /**
     * Starts empty and is replaced in initValues by the Intent's list; both the adapter and the
     * click handler use that replacement.
     */
    private List<PlaceBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseplace_layout);
        initTitle("场地选择");
        // initView looks up the RecyclerView before initValues sets its adapter, so the layout
        // must be set first.
        initView();
    }

    private void initView(){
        mRecyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        initValues();
    }

    private void initValues() {
        // The sender must put a serializable List of PlaceBean under "info"; the unchecked cast
        // assumes that element type.
        datas = (List<PlaceBean>)getIntent().getSerializableExtra("info");
        SchoolPlaceAdapter adapter = new SchoolPlaceAdapter(this,datas, R.layout.item_school_place);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // The fragment manager is given to the adapter before the click listener is attached.
        adapter.setManager(getSupportFragmentManager());
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, Object o) {
                Intent intent  = new Intent(ChoosePlaceActivity.this, ChooseTeacherActivity.class);
                // The place's String ID is sent under "placeId" for the next screen to read.
                intent.putExtra("placeId",datas.get(position).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadPlacesSucceed(List<PlaceBean> places) {
        // 不用更新数据
    }

    @Override
    public void onLoadPlacesFailed(String error) {
        // 不用更新数据
    }

}
