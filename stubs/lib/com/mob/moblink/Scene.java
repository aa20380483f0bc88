/* Stand-in for MobLink's Scene (not served by any registry): an in-app place and its parameters
   that a link leads back to. */
package com.mob.moblink;

import java.util.HashMap;

/**
 * Path and parameters of a scene.
 */
public class Scene {

    public String path;
    public HashMap<String, Object> params;

    /**
     * Path of the scene in the app.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Parameters carried by the scene.
     */
    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }
}
