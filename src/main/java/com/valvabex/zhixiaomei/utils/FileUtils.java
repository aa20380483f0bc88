package com.valvabex.zhixiaomei.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valvabex.zhixiaomei.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * File helpers: paths, deletion, the app signature's digest and the placeholder shown where a
 * picture is missing.
 */
public class FileUtils {
    /**
     * The plain backgrounds a card shows where its picture is missing or still loading.
     */
    private static final int[] PLACEHOLDERS = {R.color.alabaster, R.color.concrete, R.color.mercury};
    private static final Random RANDOM = new Random();

    /**
     * One of the placeholder backgrounds, picked at random so neighbouring cards differ.
     */
    public static int getRandomImage() {
        return PLACEHOLDERS[RANDOM.nextInt(PLACEHOLDERS.length)];
    }

    /**
     * Deletes the directory at this path with everything in it; a missing path is left alone.
     */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    /**
     * Whether a file or directory exists at this path.
     */
    public static boolean isExists(String path) {
        return new File(path).exists();
    }

    /**
     * MD5 of the app's signing certificate as upper-case hex, e.g. "9A3C...". Third-party
     * platforms register the app under this value. An unsigned package (as when a test host runs
     * the app uninstalled) gives "".
     */
    @SuppressWarnings("deprecation")
    public static String getSignMd5Str(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // The app's own package and MD5 are always there.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The file path behind a uri: the path of a file uri, or the media store's data column for a
     * content uri (null when the provider has none).
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
            return null;
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
