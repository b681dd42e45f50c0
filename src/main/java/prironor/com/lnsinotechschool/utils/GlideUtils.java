/*
 * Wraps Glide so that one call loads an image into an ImageView from a URL, a local File or a
 * drawable resource id. The two short overloads only supply placeholder and error drawables before
 * delegating to the full versions. Each full version returns at once on a null ImageView. Each
 * then builds RequestOptions with the given drawables, no animation and IMMEDIATE priority, and
 * attaches a listener that leaves every outcome to Glide's default handling. URL images use
 * fitCenter, header images use centerCrop, and File and resource loads set no scaling.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import prironor.com.school.R;

/**
 * Glide加载图片的封装
 */

public class GlideUtils {

    /**
     * show Image In ImageView
     *
     * @param context {@link Context}
     * @param url     url
     * @param image   {@link ImageView}
     */
    public static void showImage(Context context, String url, ImageView image) {
        // ic_error serves as both the loading image and the failure image.
        showImage(context, url, R.drawable.ic_error, R.drawable.ic_error, image);
    }

    /**
     * show Image In ImageView
     *
     * @param context {@link Context}
     * @param url     url
     * @param image   {@link ImageView}
     */
    public static void showHeadImage(Context context, String url, ImageView image) {
        // default_header is both placeholder and error image, so an avatar that fails to load
        // still shows the default header.
        showHeadImage(context, url, R.drawable.default_header, R.drawable.default_header, image);
    }

    /**
     * show Image In ImageView
     *
     * @param context          {@link Context}
     * @param url              url
     * @param loadingResid     loading res id
     * @param loadingfailResid load failed res id
     * @param f                {@link ImageView}
     */
    public static void showImage(Context context, String url, int loadingResid,
                                 int loadingfailResid, ImageView f) {
        // With no target view, the call ends before any request is built.
        if (f == null) {
            return;
        }
        // fitCenter scales the whole image to fit inside the view. dontAnimate drops the default
        // fade, so the result replaces the placeholder directly.
        RequestOptions cfg = new RequestOptions().fitCenter()
                .placeholder(loadingResid).error(loadingfailResid)
                .dontAnimate().priority(Priority.IMMEDIATE);
        // Glide.with binds the request to the lifecycle of the given context.
        Glide.with(context).load(url).apply(cfg).listener(new RequestListener<Drawable>() {
            // Returning false lets Glide continue as usual and show the error drawable; returning
            // true would leave the target untouched.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false means Glide itself puts the loaded drawable into the view.
                return false;
            }
        }).into(f);
    }

    /**
     * 加载头像
     *
     * @param context          {@link Context}
     * @param url              url
     * @param loadingResid     loading res id
     * @param loadingfailResid load failed res id
     * @param f                {@link ImageView}
     */
    public static void showHeadImage(Context context, String url, int loadingResid,
                                 int loadingfailResid, ImageView f) {
        if (f == null) {
            return;
        }
        // centerCrop fills the whole view and crops whatever overflows, unlike the fitCenter used
        // by showImage.
        RequestOptions cfg = new RequestOptions().centerCrop()
                .placeholder(loadingResid).error(loadingfailResid)
                .dontAnimate().priority(Priority.IMMEDIATE);
        Glide.with(context).load(url).apply(cfg).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(f);
    }

    /**
     * No scale option is set, so Glide derives its scaling from the ImageView's scaleType.
     */
    public static void showImageInLocal(Context context, File file, int loadingResid,
                                 int loadingfailResid, ImageView f) {
        if (f == null) {
            return;
        }
        RequestOptions cfg = new RequestOptions()
                .placeholder(loadingResid).error(loadingfailResid)
                .dontAnimate().priority(Priority.IMMEDIATE);
        Glide.with(context).load(file).apply(cfg).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(f);
    }

    public static void showImage(Context context, int drawable, int loadingResid,
                                 int loadingfailResid, ImageView f) {
        if (f == null) {
            return;
        }
        RequestOptions cfg = new RequestOptions()
                .placeholder(loadingResid).error(loadingfailResid)
                .dontAnimate().priority(Priority.IMMEDIATE);
        // The int model makes Glide load a drawable resource packaged with the app rather than a
        // URL.
        Glide.with(context).load(drawable).apply(cfg).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(f);
    }
}
