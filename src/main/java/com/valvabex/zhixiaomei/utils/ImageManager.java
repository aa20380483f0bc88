package com.valvabex.zhixiaomei.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.bean.MainManBean;

import java.io.File;

/**
 * Picture loading through Glide: plain, circular and rounded-corner loads from urls, local files
 * and resources, with an optional placeholder that also shows when the load fails.
 */
public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();
    /**
     * Corner radius, in dp, of rounded loads that give none.
     */
    private static final int DEFAULT_RADIUS_DP = 4;

    private ImageManager() {
    }

    /**
     * The one loader of the app.
     */
    public static ImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads a url as it is.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a url as it is, showing the placeholder resource while loading and on failure.
     */
    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).apply(withPlaceholder(new RequestOptions(), placeholder)).into(imageView);
    }

    /**
     * Loads a drawable resource.
     */
    public void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Loads a url cropped to a circle.
     */
    public void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads a url cropped to a circle, with the placeholder while loading and on failure.
     */
    public void loadCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(withPlaceholder(RequestOptions.circleCropTransform(), placeholder)).into(imageView);
    }

    /**
     * Loads a drawable resource cropped to a circle.
     */
    public void loadCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads a local file cropped to a circle, with the placeholder while loading and on failure.
     */
    public void loadCircleImageFile(Context context, String filePath, int placeholder, ImageView imageView) {
        Glide.with(context).load(new File(filePath))
                .apply(withPlaceholder(RequestOptions.circleCropTransform(), placeholder)).into(imageView);
    }

    /**
     * Loads a url center-cropped with rounded corners of the default radius.
     */
    public void loadRoundedCornersImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(rounded(DisplayUtils.dip2px(context, DEFAULT_RADIUS_DP))).into(imageView);
    }

    /**
     * Loads a post's picture entry center-cropped with rounded corners of the default radius; for
     * a video entry Glide shows a frame of the video.
     */
    public void loadRoundedCornersImage(Context context, MainManBean.PicBean pic, ImageView imageView) {
        loadRoundedCornersImage(context, pic.getUrl(), imageView);
    }

    /**
     * Loads a url center-cropped with rounded corners of the default radius, with the placeholder
     * while loading and on failure.
     */
    public void loadRoundedCornersImage(Context context, String url, int placeholder, ImageView imageView) {
        loadRoundedCornersImage(context, url, placeholder, imageView, DisplayUtils.dip2px(context, DEFAULT_RADIUS_DP));
    }

    /**
     * Loads a url center-cropped with rounded corners of radius pixels, with the placeholder while
     * loading and on failure.
     */
    public void loadRoundedCornersImage(Context context, String url, int placeholder, ImageView imageView, int radius) {
        Glide.with(context).load(url).apply(withPlaceholder(rounded(radius), placeholder)).into(imageView);
    }

    /**
     * The path to show or upload for a picked picture: the cropped copy, else the compressed
     * copy, else the copy made for Android 10 storage, else the original path.
     */
    public String getLocalMediaPath(LocalMedia media) {
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    private static RequestOptions rounded(int radius) {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }

    private static RequestOptions withPlaceholder(RequestOptions options, int placeholder) {
        return options.placeholder(placeholder).error(placeholder);
    }
}
