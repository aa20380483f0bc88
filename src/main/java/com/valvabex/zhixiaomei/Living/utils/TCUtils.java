package com.valvabex.zhixiaomei.Living.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.mvp.dialog.AlertDialog;

/**
 * Helpers of the live screens: text limits, avatar and background pictures, network state and
 * the kick-out notice.
 */
public class TCUtils {
    /** The blurred background is drawn from a copy this many times smaller. */
    private static final int BLUR_SCALE = 8;

    /** source cut to its first length characters with "…" added when longer. */
    public static String getLimitString(String source, int length) {
        return source.length() > length ? source.substring(0, length) + "…" : source;
    }

    /** Loads url as a round picture into view, showing defResId while loading or on failure. */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defResId) {
        Glide.with(context).load(url).placeholder(defResId).error(defResId)
                .transform(new TCGlideCircleTransform()).into(view);
    }

    /** Loads url blurred into view as a background, showing defResId while loading or on failure. */
    public static void blurBgPic(Context context, ImageView view, String url, int defResId) {
        view.setImageResource(defResId);
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Shrinking with filtering averages the pixels; the view's scaling spreads them back.
                view.setImageBitmap(Bitmap.createScaledBitmap(resource,
                        Math.max(1, resource.getWidth() / BLUR_SCALE), Math.max(1, resource.getHeight() / BLUR_SCALE), true));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells the user they were removed from the room, then closes activity. */
    public static void showKickOut(Activity activity) {
        AlertDialog dialog = new AlertDialog(activity).builder();
        dialog.setGone().setTitle("提示").setMsg("您已被踢出直播间")
                .setPositiveButton("确定", activity.getResources().getColor(R.color.persimmon), v -> {
                    dialog.dismiss();
                    activity.finish();
                }).show();
    }

    /** source cropped to a centred circle of diameter min, or of its shorter side when min is 0. */
    public static Bitmap createCircleImage(Bitmap source, int min) {
        int size = min == 0 ? Math.min(source.getWidth(), source.getHeight()) : min;
        Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        shift.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        new Canvas(target).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return target;
    }
}
