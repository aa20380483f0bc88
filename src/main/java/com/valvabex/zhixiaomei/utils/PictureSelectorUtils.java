package com.valvabex.zhixiaomei.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.util.List;

/**
 * Opens the picture picker (gallery with a camera entry). The picked pictures come back to the
 * activity's onActivityResult under the request code; read them with
 * PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorUtils {
    private static final ImageEngine GLIDE_ENGINE = new GlideEngine();

    /**
     * Picks up to maxNum pictures, compressed.
     */
    public static void getImageMultipleOption(Activity activity, int maxNum, int requestCode) {
        images(activity).selectionMode(PictureConfig.MULTIPLE).maxSelectNum(maxNum).forResult(requestCode);
    }

    /**
     * Picks up to maxNum pictures, compressed, starting from the ones already chosen; the result
     * is the whole new selection.
     */
    public static void getImageMultipleOption(Activity activity, List<LocalMedia> selected, int maxNum, int requestCode) {
        images(activity).selectionMode(PictureConfig.MULTIPLE).maxSelectNum(maxNum)
                .selectionData(selected).forResult(requestCode);
    }

    /**
     * Picks one picture, compressed; a tap returns it at once.
     */
    public static void getImageSingleOption(Activity activity, int requestCode) {
        images(activity).selectionMode(PictureConfig.SINGLE).isSingleDirectReturn(true).forResult(requestCode);
    }

    /**
     * Picks one picture and crops it square under a round mask, as for a head image.
     */
    public static void getImageSingleCutOption(Activity activity, int requestCode) {
        images(activity).selectionMode(PictureConfig.SINGLE).isSingleDirectReturn(true)
                .isEnableCrop(true).withAspectRatio(1, 1).circleDimmedLayer(true)
                .showCropFrame(false).showCropGrid(false).forResult(requestCode);
    }

    private static PictureSelectionModel images(Activity activity) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GLIDE_ENGINE)
                .imageSpanCount(4)
                .isCamera(true)
                .isGif(false)
                .isCompress(true)
                .minimumCompressSize(100);
    }

    /**
     * Lets the picker draw its thumbnails and previews with Glide.
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
        }
    }
}
