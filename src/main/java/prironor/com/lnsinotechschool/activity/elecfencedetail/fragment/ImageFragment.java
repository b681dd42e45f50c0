/*
 * Shows one remote image in a zoomable PhotoView, loading it with Glide and switching the progress
 * wheel, failure icon and placeholder background to match the load outcome. newInstance stores the
 * URL under the "url" key, and onCreate reads it back into the url field. initView then finds the
 * views under rootView, removes commas from the URL and starts the request, so the field must
 * already be set when initView runs. If no arguments exist, url keeps its default.
 */
package prironor.com.lnsinotechschool.activity.elecfencedetail.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import prironor.com.lnsinotechschool.main.fragment.BaseFragment;
import prironor.com.lnsinotechschool.mvp.common.CommonModel;
import prironor.com.lnsinotechschool.mvp.common.CommonPresenter;
import prironor.com.lnsinotechschool.widget.ProgressWheel;
import prironor.com.school.R;

import uk.co.senab.photoview.PhotoView;

public class ImageFragment extends BaseFragment<CommonPresenter, CommonModel> {

    private PhotoView photoImageView;
    private String url = "";
    private ProgressWheel progressWheel;
    private ImageView iv_fail;
    private RelativeLayout rl_image_placeholder_bg;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_preview_item_layout;
    }

    @Override
    protected void initView() {
        photoImageView = (PhotoView) rootView.findViewById(R.id.photoImageView);
        iv_fail = (ImageView) rootView.findViewById(R.id.iv_fail);
        rl_image_placeholder_bg = (RelativeLayout) rootView.findViewById(R.id.rl_image_placeholder_bg);
        progressWheel = (ProgressWheel) rootView.findViewById(R.id.progressWheel);
        // Every comma is removed rather than used as a split point, e.g. "x,y.jpg" becomes
        // "xy.jpg".
        if (url.contains(",")){
            url = url.replace(",","");
        }
        // One error drawable serves as both placeholder and error image; fitCenter fits the image
        // inside the view and keeps its aspect ratio, and IMMEDIATE puts this request ahead of
        // normal-priority ones.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_error_icon)
                .fitCenter()
                .error(R.drawable.ic_error_icon)
                .priority(Priority.IMMEDIATE);
        Glide.with(getContext())
                .load(url)
                .thumbnail(0.2f)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still show the error drawable; the listener
                        // only toggles the overlay views.
                        progressWheel.setVisibility(View.GONE);
                        iv_fail.setVisibility(View.VISIBLE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // May already fire for the 20% thumbnail, which hides the overlays before
                        // the full image arrives; returning false leaves it to Glide to set the
                        // drawable.
                        progressWheel.setVisibility(View.GONE);
                        rl_image_placeholder_bg.setVisibility(View.GONE);
                        iv_fail.setVisibility(View.GONE);
                        return false;
                    }
                }).into(photoImageView);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The URL goes into the arguments bundle, so it survives recreation; onCreate reads it under
     * the same key.
     */
    public static ImageFragment newInstance(String url){
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            url = getArguments().getString("url");
        }
    }
}
