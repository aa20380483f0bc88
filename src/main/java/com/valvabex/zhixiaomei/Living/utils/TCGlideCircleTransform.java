/*
 * A Glide transformation that makes each loaded bitmap circular by calling
 * TCUtils.createCircleImage with 0. It does not use the pool or the target size, and it writes
 * nothing to the disk cache key.
 */
package com.valvabex.zhixiaomei.Living.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class TCGlideCircleTransform extends BitmapTransformation {


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TCUtils.createCircleImage(toTransform,0);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
