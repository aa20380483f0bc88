/* Stand-in for AMap's search result codes (com.amap.api.services, the map service's search SDK:
   its service can't be reached here; see PoiSearch). */
package com.amap.api.services.core;

/**
 * Result codes of the map service's searches.
 */
public class AMapException extends Exception {
    /** The search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
