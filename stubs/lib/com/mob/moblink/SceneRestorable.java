/* Stand-in for MobLink's SceneRestorable (not served by any registry): an activity that can open
   a scene brought by a link. */
package com.mob.moblink;

/**
 * Restores scenes from links.
 */
public interface SceneRestorable {

    /**
     * A link brought scene.
     */
    void onReturnSceneData(Scene scene);
}
