/* Stand-in for MobLink's ActionListener (not served by any registry): result of a MobLink
   request. */
package com.mob.moblink;

/**
 * Hears how a MobLink request ended.
 */
public interface ActionListener<T> {

    /**
     * The request succeeded with result.
     */
    void onResult(T result);

    /**
     * The request failed.
     */
    void onError(Throwable throwable);
}
