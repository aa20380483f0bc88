/*
 * Drives the face test end to end under Robolectric: a shadowed camera hands the app a prepared
 * JPEG, the shutter button is clicked, and the result screen's texts are read back. setUp logs a
 * user in, registers one front-facing camera and mounts external storage before each test.
 * PhotoCamera.photo is static state shared by the image-building helper and the shadow's
 * takePicture, so it must be set before the shutter is clicked. The tests check that light and
 * dark one-colour photos give different skin-tone labels, and that an empty picture is refused
 * without leaving the screen.
 */
package com.valvabex.zhixiaomei;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import com.valvabex.zhixiaomei.mvp.activity.CeYiCeActivity;
import com.valvabex.zhixiaomei.mvp.activity.CeYiCeResultActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.widget.CameraSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The face test: from the home screen's "测一测" the camera screen takes a photo, uploads it for
 * skin analysis and shows the results that the stand-in worked out from the photo.
 */
@Config(shadows = FaceTest.PhotoCamera.class)
public class FaceTest extends AppTest {

    /** The phone's camera: hands over the JPEG bytes of {@link #photo} when a picture is taken. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Static, so every shadowed Camera instance sees the same bytes; each test assigns it
         * before clicking the shutter.
         */
        static byte[] photo;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            // Only the JPEG callback is invoked, synchronously and with a null camera; the shutter
            // and raw callbacks are never called.
            jpeg.onPictureTaken(photo, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800000000");
        // Registers camera id 0 as front-facing, so a lookup of the front camera finds index 0.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Reports external storage as mounted, so code that checks the storage state before saving
        // the shot goes on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void photoFromHomeTabIsAnalysedFromItsPixels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cyc).performClick();
        // The near-white rgb(250, 245, 240) must produce the skin-colour heading and a label
        // starting with 白皙.
        List<String> light = takePhoto(AppTestSupport.next(CeYiCeActivity.class), Color.rgb(250, 245, 240));
        assertTrue(light.toString(), light.contains("肤色"));
        assertTrue(light.toString(), light.stream().anyMatch(t -> t.startsWith("白皙")));

        // A second camera screen is built directly rather than from the home tab, so the dark shot
        // runs on a fresh activity with the same shadowed camera.
        List<String> dark = takePhoto(Robolectric.buildActivity(CeYiCeActivity.class).setup().get(),
                Color.rgb(90, 60, 50));
        assertTrue(dark.toString(), dark.stream().anyMatch(t -> t.startsWith("偏深")));
    }

    @Test
    public void emptyPhotoIsRefusedAndCameraCanShootAgain() {
        // A zero-length array reaches the JPEG callback unchanged, which exercises the app's
        // empty-picture branch.
        PhotoCamera.photo = new byte[0];
        CeYiCeActivity screen = Robolectric.buildActivity(CeYiCeActivity.class).setup().get();
        openSurface(screen);
        screen.findViewById(R.id.take_photo).performClick();
        AppTestSupport.waitFor("refusal", () -> "图片内容为空，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen must be ready to shoot again: the shutter is clickable, the
        // loading overlay is GONE, and the activity is not finishing.
        assertTrue(screen.findViewById(R.id.take_photo).isClickable());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.load_layout).getVisibility());
        assertFalse(screen.isFinishing());
    }

    /** Shoots a one-colour photo on the camera screen and returns the texts of the result screen. */
    private static List<String> takePhoto(CeYiCeActivity screen, int colour) {
        // A 60x80 bitmap filled with one colour and compressed at quality 95, so every decoded
        // pixel stays close to that colour.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        PhotoCamera.photo = jpeg.toByteArray();
        // The preview surface must exist before the shutter is clicked, otherwise no camera is
        // open to take the picture.
        openSurface(screen);
        screen.findViewById(R.id.take_photo).performClick();
        CeYiCeResultActivity result = AppTestSupport.next(CeYiCeResultActivity.class);
        // Gives the result screen 200 ms to fill in its texts before they are collected.
        AppTestSupport.runFor(200);
        return AppTestSupport.texts(result.getWindow().getDecorView());
    }

    /** The system creates the preview's surface, which opens the camera. */
    private static void openSurface(CeYiCeActivity screen) {
        CameraSurfaceView view = screen.findViewById(R.id.CameraView);
        // Invokes every callback registered on the shadow's fake holder, passing the view's own
        // holder, as the system does when the surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
    }
}
