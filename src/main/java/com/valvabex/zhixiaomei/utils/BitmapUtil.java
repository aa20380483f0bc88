package com.valvabex.zhixiaomei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving and shrinking pictures before they are shared or uploaded.
 */
public class BitmapUtil {
    /**
     * Longest side, in pixels, of a compressed picture.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Size a compressed picture should not pass while the quality can still go down.
     */
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * Writes the bitmap as a PNG named fileName in the app's cache directory; null when it can't be
     * written.
     */
    public static File saveBitmap(String fileName, Bitmap bitmap, Context context) {
        File file = new File(context.getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales the picture at srcPath down to at most 1280 px on its longest side and writes it as a
     * JPEG at targetPath, lowering the quality from 90 in steps of 10 (not below 30) until it is
     * under 500 KB. Returns targetPath; the file there exists only if compression succeeded.
     */
    public static String compressImage(String srcPath, String targetPath) {
        File target = new File(targetPath);
        target.delete();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return targetPath;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > MAX_BYTES && quality > 30) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
        }
        return targetPath;
    }
}
