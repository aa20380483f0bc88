/* Stands in for the app's own server (not available here): its record store. */
package com.valvabex.zhixiaomei.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Records in memory, one collection per kind, each a JSON object in the app's bean field names.
 * Every record has an int "id" unique in its kind; fields whose name starts with "_" are the
 * server's own and never leave it (see {@link #view}).
 */
final class Store {
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();

    /**
     * Loads the data file, a JSON object of kind name to array of records. Every "{base}" in its
     * text becomes baseUrl, so sample pictures point at this server, and every "{day-N}" the date
     * N days before today (e.g. 2024-05-01), so records can lie in the last days.
     */
    void load(Path file, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{base}", baseUrl);
        Matcher day = Pattern.compile("\\{day-(\\d+)\\}").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (day.find()) {
            day.appendReplacement(dated, time(new Date(System.currentTimeMillis() - Long.parseLong(day.group(1)) * 86400000L)).substring(0, 10));
        }
        text = day.appendTail(dated).toString();
        for (Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            for (JsonElement rec : e.getValue().getAsJsonArray()) {
                all(e.getKey()).add(rec.getAsJsonObject());
            }
        }
    }

    /** Drops every record of every kind. */
    void clear() {
        kinds.clear();
    }

    /** The live list of one kind (created empty when new). */
    List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The records of kind that pass the test, in stored order. */
    List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : all(kind)) {
            if (test.test(rec)) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The first record of kind whose field equals value, or null. */
    JsonObject find(String kind, String field, Object value) {
        for (JsonObject rec : all(kind)) {
            if (same(rec.get(field), value)) {
                return rec;
            }
        }
        return null;
    }

    /** Stores rec under a new id with its creation and change times, and returns it. */
    JsonObject add(String kind, JsonObject rec) {
        int max = 0;
        for (JsonObject r : all(kind)) {
            max = Math.max(max, (int) num(r, "id"));
        }
        rec.addProperty("id", max + 1);
        rec.addProperty("gmtCreate", now());
        rec.addProperty("gmtModified", now());
        all(kind).add(rec);
        return rec;
    }

    /** Copies every field of changes into rec and stamps its change time. */
    static JsonObject merge(JsonObject rec, JsonObject changes) {
        for (Entry<String, JsonElement> e : changes.entrySet()) {
            rec.add(e.getKey(), e.getValue().deepCopy());
        }
        rec.addProperty("gmtModified", now());
        return rec;
    }

    /** A copy of rec without the server's own "_" fields, at any depth. */
    static JsonElement view(JsonElement rec) {
        if (rec == null || rec.isJsonNull()) {
            return rec;
        }
        if (rec.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : rec.getAsJsonArray()) {
                out.add(view(e));
            }
            return out;
        }
        if (!rec.isJsonObject()) {
            return rec;
        }
        JsonObject out = new JsonObject();
        for (Entry<String, JsonElement> e : rec.getAsJsonObject().entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), view(e.getValue()));
            }
        }
        return out;
    }

    /**
     * Whether a stored value equals a request value: numbers by value, anything else by its
     * text; a missing or null value equals only null.
     */
    static boolean same(JsonElement stored, Object value) {
        if (stored == null || stored.isJsonNull() || value == null) {
            return (stored == null || stored.isJsonNull()) && value == null;
        }
        JsonElement v = value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive(String.valueOf(value));
        if (!stored.isJsonPrimitive() || !v.isJsonPrimitive()) {
            return stored.equals(v);
        }
        String a = stored.getAsString();
        String b = v.getAsString();
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    /** The field as a number, 0 when missing. */
    static double num(JsonObject rec, String field) {
        JsonElement e = rec.get(field);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    /** The field as text, null when missing. */
    static String str(JsonObject rec, String field) {
        JsonElement e = rec == null ? null : rec.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as a boolean, false when missing. */
    static boolean bool(JsonObject rec, String field) {
        JsonElement e = rec.get(field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Adds delta to a numeric field. */
    static void inc(JsonObject rec, String field, double delta) {
        rec.add(field, number(num(rec, field) + delta));
    }

    /** v as JSON, without a fraction when it is whole. */
    static JsonPrimitive number(double v) {
        return v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    /** The time now as the app shows it, e.g. 2024-05-01 09:30:00. */
    static String now() {
        return time(new Date());
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** The milliseconds of a time written as {@link #now} writes it. */
    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
