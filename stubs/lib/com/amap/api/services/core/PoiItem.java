/* Stand-in for AMap's place (com.amap.api.services, the map service's search SDK: its service
   can't be reached here; see PoiSearch). */
package com.amap.api.services.core;

/**
 * A place found by a place search: its id, name, street address and district.
 */
public class PoiItem {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final String adName;

    public PoiItem(String poiId, String title, String snippet, String adName) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** The district that the place lies in. */
    public String getAdName() {
        return adName;
    }
}
