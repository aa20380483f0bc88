package com.valvabex.zhixiaomei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts camera photos upright.
 */
public class PhotoBitmapUtils {

    /**
     * Turns the photo at path the way its EXIF orientation says and writes it as a JPEG beside the
     * original, named "<name>_upright.jpg"; returns that path. A photo that is already upright, or
     * can't be read, keeps its own path.
     */
    public static String amendRotatePhoto(String path, Context context) {
        int degrees;
        try {
            degrees = new ExifInterface(path).getRotationDegrees();
        } catch (IOException e) {
            return path;
        }
        if (degrees == 0) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File source = new File(path);
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(source.getParent(), (dot < 0 ? name : name.substring(0, dot)) + "_upright.jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            upright.recycle();
        }
        return target.getPath();
    }
}
