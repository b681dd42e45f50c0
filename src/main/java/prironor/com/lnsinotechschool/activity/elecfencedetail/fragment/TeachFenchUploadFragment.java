/*
 * Shows the images stored for one fence region as a four-column staggered grid, and opens a
 * preview screen when one is tapped. The region id comes from the arguments or from saved state,
 * and getParam pairs it with the school id from preferences for the presenter's image request. The
 * reply reaches returnGetAreaImgs as one comma-separated string, which is split into urlLists; the
 * adapter and the preview intent both read that list. getAreaImg repeats the request, so a host
 * can refresh the grid.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.elecfencedetail.TeachDetailContract;
import prironor.com.lnsinotechschool.activity.elecfencedetail.TeachDetailModel;
import prironor.com.lnsinotechschool.activity.elecfencedetail.TeachDetailPresenter;
import prironor.com.lnsinotechschool.activity.elecfencedetail.TeachFenceImgPreActivity;
import prironor.com.lnsinotechschool.adapter.base.BaseViewHolder;
import prironor.com.lnsinotechschool.adapter.base.DividerGridItemDecoration;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.main.fragment.BaseFragment;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.school.R;

public class TeachFenchUploadFragment extends BaseFragment<TeachDetailPresenter, TeachDetailModel> implements TeachDetailContract.View {


    private String fenchId = "";
    private RecyclerView mRecycleView;
    private FenceImgAdapter adapter;
    private StaggeredGridLayoutManager mManager;

    public static TeachFenchUploadFragment newInstance(String fenchId) {
        TeachFenchUploadFragment teachFenchUploadFragment = new TeachFenchUploadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fenchId", fenchId);
        teachFenchUploadFragment.setArguments(bundle);
        return teachFenchUploadFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragement_fence_img_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence; otherwise the arguments are read without a null check.
        if (savedInstanceState != null) {
            fenchId = savedInstanceState.getString("fenchId");
        } else {
            fenchId = getArguments().getString("fenchId");
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mRecycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
        // The request goes out before the adapter is built; the adapter is built over the same
        // urlLists instance that returnGetAreaImgs refills.
        mPresenter.getImgsRequest(getActivity(), getParam());
        adapter = new FenceImgAdapter(getActivity(), urlLists, R.layout.activity_fence_img_listitem);
        // Four columns scrolling vertically; each cell's size is set in convert.
        mManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(mManager);
        mRecycleView.setAdapter(adapter);
        mRecycleView.addItemDecoration(new DividerGridItemDecoration(getContext()));
    }

    private HashMap<String, String> getParam() {
        HashMap<String, String> param = new HashMap<>();
        param.put("regionId", fenchId);
        // Falls back to an empty school id when none is stored.
        param.put("schoolId", preferencesUtils.getString("schoolId", ""));
        return param;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fenchId", fenchId);
    }

    /**
     * Repeats the request with the same region and school parameters; the reply arrives through
     * returnGetAreaImgs.
     */
    public void getAreaImg() {
        mPresenter.getImgsRequest(getActivity(), getParam());
    }

    /**
     * Shared by the adapter and the preview intent, and replaced as a whole on each non-null
     * reply.
     */
    private ArrayList<String> urlLists = new ArrayList<>();

    @Override
    public void returnGetAreaImgs(String url) {
        dismissProgress();
        // A null reply leaves the grid as it is. Otherwise the list is rebuilt: "a.jpg,b.jpg"
        // gives two entries, and "a.jpg," gives one because split drops trailing empty pieces. An
        // empty string gives one empty entry, which convert does not load.
        if (url != null) {
            urlLists.clear();
            if (url.contains(",")) {
                String[] split = url.split(",");
                urlLists.addAll(Arrays.asList(split));
            }else {
                urlLists.add(url);
            }
            adapter.setDatas(urlLists);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String title) {
        // An empty title shows no dialog.
        if (!TextUtils.isEmpty(title))
            showProgressInfo(title);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msgStr) {
        if (!TextUtils.isEmpty(msgStr)) {
            MiaxisUtils.showToast(msgStr);
        }
    }

    /**
     * Binds each URL to a grid cell and wires a tap to open the preview.
     */
    private class FenceImgAdapter extends RecycleBaseAdapter<String> {

        protected FenceImgAdapter(Context context, List<String> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(BaseViewHolder holder, final String url, final int pos) {
            ImageView imageView = (ImageView) holder.getView(R.id.fenImgIv);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // A cell is a fifth of the screen height by a third of the screen width; on a
            // 1080x1920 screen that is 360 px wide by 384 px high.
            layoutParams.height = (int) (UITool.getDisplayHeight(getActivity()) / 5f);
            layoutParams.width = (int) (UITool.getDisplayWidth(getActivity()) / 3f);
            if (!TextUtils.isEmpty(url)) {
                GlideUtils.showImage(getActivity(), url, imageView);
            }
            // The listener keeps the pos of this binding and reads urlLists when tapped.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent  = new Intent(TeachFenchUploadFragment.this.getActivity(),TeachFenceImgPreActivity.class);
                    intent.putExtra("pos",pos);
                    // The preview receives the whole list as "imgList" and the tapped index as
                    // "pos".
                    intent.putStringArrayListExtra("imgList",urlLists);
                    startActivity(intent);
                }
            });
        }
    }
}
