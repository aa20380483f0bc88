/* Stand-in for TUIKit's AudioPlayer (TUIKit is not available here): the local chat carries text
 * only, so no voice message ever plays and stopping has nothing to stop. */
package com.tencent.qcloud.tim.uikit.component;

/**
 * Voice message player.
 */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    /** The process-wide player. */
    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops the voice message playing; none plays in the text-only chat. */
    public void stopPlay() {
    }
}
