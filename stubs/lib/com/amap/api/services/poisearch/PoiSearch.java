/* Stand-in for AMap's place search (com.amap.api.services, the map service's search SDK: its
   service can't be reached here). A small working replacement: it searches the places of the data
   file places.json beside this class (each with id, title, snippet, lat, lon and district) and
   answers on the main thread. */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Searches places by keyword inside a circle and hands one page of them to its listener.
 */
public class PoiSearch {
    private static List<Place> places;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Searches and answers on the main thread: the places inside the bound that match the query's
     * keyword (in their title or snippet), nearest first when the bound asks for it, one page of
     * the query's size and number (numbers start at 0).
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        List<Place> hits = new ArrayList<>();
        for (Place place : places()) {
            if (distance(bound.center, place) <= bound.radius && place.matches(query.keyword)) {
                hits.add(place);
            }
        }
        if (bound.distanceSort) {
            hits.sort(Comparator.comparingDouble(place -> distance(bound.center, place)));
        }
        int from = query.pageNum * query.pageSize;
        for (int i = from; i < hits.size() && i < from + query.pageSize; i++) {
            Place place = hits.get(i);
            found.add(new PoiItem(place.id, place.title, place.snippet, place.district));
        }
        PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            try (Reader in = new InputStreamReader(PoiSearch.class.getResourceAsStream("places.json"),
                    StandardCharsets.UTF_8)) {
                places = Arrays.asList(new Gson().fromJson(in, Place[].class));
            } catch (Exception e) {
                throw new IllegalStateException("places.json can't be read", e);
            }
        }
        return places;
    }

    /** Metres between a point and a place, on a sphere of the earth's radius. */
    private static double distance(LatLonPoint from, Place place) {
        double lat = place.lat;
        double lon = place.lon;
        double dLat = Math.toRadians(lat - from.getLatitude());
        double dLon = Math.toRadians(lon - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(from.getLatitude()))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A place of the data file. */
    private static class Place {
        String id;
        String title;
        String snippet;
        double lat;
        double lon;
        String district;

        boolean matches(String keyword) {
            return keyword == null || keyword.isEmpty() || title.contains(keyword) || snippet.contains(keyword);
        }
    }

    /** What to search for: a keyword (empty for every place); the app gives no type or city. */
    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle to search in, radius in metres, and whether the nearest places come first. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    /** Receives the answers of a place search. */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
