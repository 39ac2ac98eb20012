/*
 * Static helpers that load an image into an ImageView with Glide, each showing a looping loading
 * drawable as placeholder. The first argument picks the lifecycle Glide binds the request to: an
 * activity, a fragment, a plain context, or the view's own context. Avatar loads center-crop and
 * fall back to a default avatar on error; the other loads fall back to a gray color, and among
 * them only the fragment string overload of loadPic also center-crops.
 */
package com.dalberio.dayuwen_student.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalberio.dayuwen_student.R;

/**
 * Glide加载图片
 */

public class GlideUtil {
    /**
     * 图片裁剪-居中
     */

    public static void loadAvatarPic(Activity activity, String path, ImageView view) {
        // Binding to the activity lets Glide cancel and release this request when the activity is
        // destroyed.
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions().centerCrop()
                        .error(R.drawable.official_toolbar_no_login_avatar)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    public static void loadAvatarPic(Context context, String path, ImageView view) {
        // With an application context the request follows the application's lifetime instead of
        // any one screen's.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().centerCrop()
                        .error(R.drawable.official_toolbar_no_login_avatar)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    public static void loadAvatarPic(Fragment fragment, String path, ImageView view) {
        // Tied to the fragment's lifecycle, so the request stops when the fragment is destroyed.
        Glide.with(fragment)
                .load(path)
                .apply(new RequestOptions().centerCrop()
                        .error(R.drawable.official_toolbar_no_login_avatar)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    /**
     * Loads a local drawable or mipmap resource by its id rather than by a path.
     */
    public static void loadPic(Activity activity, int id, ImageView view) {
        Glide.with(activity)
                .load(id)
                .apply(new RequestOptions()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    /**
     * Same gray fallback as the other loadPic overloads, with the scope taken from the given
     * context.
     */
    public static void loadPic(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }


    public static void loadPic(Activity activity, String path, ImageView view) {
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    public static void loadPic(Fragment fragment, int id, ImageView view) {
        Glide.with(fragment)
                .load(id)
                .apply(new RequestOptions()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    /**
     * Unlike the other loadPic overloads this one center-crops, filling the view and trimming the
     * longer side.
     */
    public static void loadPic(Fragment fragment, String path, ImageView view) {
        Glide.with(fragment)
                .load(path)
                .apply(new RequestOptions().centerCrop()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    public static void loadVerificationCodePic(Activity activity, String path, ImageView view) {
        // Identical in options to loadPic(Activity, String); it sets no cache options of its own,
        // so Glide's defaults apply.
        Glide.with(activity)
                .load(path)
                .apply(new RequestOptions()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    /**
     * Loads through the image view's own context, for callers without an activity or fragment.
     */
    public static void loadPicture(String path, ImageView view) {
        // Same gray fallback and loading placeholder as loadPic, without any cropping.
        Glide.with(view.getContext())
                .load(path)
                .apply(new RequestOptions()
                        .error(R.color.gray)
                        .placeholder(R.drawable.bg_loading_large_anim))
                .into(view);
    }

    /**
     * The given drawable shows while loading and on error; an id below 1 (callers pass -1) shows
     * nothing.
     */
    public static void loadPicture(String path, ImageView view, int defaultId) {
        // Using one id for both means the view shows the same image while loading and after a
        // failure.
        Glide.with(view.getContext())
                .load(path)
                .apply(new RequestOptions()
                        .error(defaultId)
                        .placeholder(defaultId))
                .into(view);
    }
}
