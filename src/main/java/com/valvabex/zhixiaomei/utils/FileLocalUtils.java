package com.valvabex.zhixiaomei.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valvabex.zhixiaomei.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local data: files bundled in assets (such as the province/city/district list
 * address_data.json) and its temporary directory.
 */
public class FileLocalUtils {

    /**
     * The whole text of an assets file, read as UTF-8.
     */
    public static String readAddress(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read asset " + fileName, e);
        }
    }

    /**
     * Parses a JSON array into a list of the given bean class.
     */
    public static <T> List<T> parseString2List(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * Path of the directory for temporary files (e.g. downloads), inside the app's cache; it is
     * emptied when the app starts.
     */
    public static String getTempDir() {
        return App.getInstance().getCacheDir() + "/temp";
    }
}
