/* Stand-in for ShareSDK's OnekeyShare (not served by any registry): sharing to a platform needs
   its app and servers, which can't be reached here, so show() reports that the share failed. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

/**
 * One share: its content, and optionally the platform to share to.
 */
public class OnekeyShare {

    private final HashMap<String, Object> mParams = new HashMap<>();

    /**
     * Title of the share.
     */
    public void setTitle(String title) {
        mParams.put("title", title);
    }

    /**
     * Link behind the title.
     */
    public void setTitleUrl(String titleUrl) {
        mParams.put("titleUrl", titleUrl);
    }

    /**
     * Text of the share.
     */
    public void setText(String text) {
        mParams.put("text", text);
    }

    /**
     * Address of the image to share.
     */
    public void setImageUrl(String imageUrl) {
        mParams.put("imageUrl", imageUrl);
    }

    /**
     * Image to share.
     */
    public void setImageData(Bitmap image) {
        mParams.put("imageData", image);
    }

    /**
     * Link of the share.
     */
    public void setUrl(String url) {
        mParams.put("url", url);
    }

    /**
     * Platform NAME to share to directly instead of offering a choice.
     */
    public void setPlatform(String platform) {
        mParams.put("platform", platform);
    }

    /**
     * Authorizes through web pages rather than the platform's app.
     */
    public void disableSSOWhenAuthorize() {
        mParams.put("disableSSO", true);
    }

    /**
     * Shares; no platform can be reached, so the user is told the share failed.
     */
    public void show(Context context) {
        Log.w("OnekeyShare", "share not delivered: " + mParams);
        Toast.makeText(context.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
    }
}
