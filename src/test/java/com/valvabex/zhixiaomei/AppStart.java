package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvabex.zhixiaomei.mvp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): starts the app as a phone would, with the backend stand-in on
 * loopback, goes from the launcher through the splash to MainActivity, writes
 * target/start/screen.png and prints the texts on the screen (also in target/start/screen.txt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.server();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        AppTestSupport.runFor(2500);
        MainActivity main = AppTestSupport.next(MainActivity.class);
        AppTestSupport.runFor(3000);
        AppTestSupport.located();

        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> shown = new ArrayList<>();
        collectShown(root, shown);
        String texts = String.join("\n", shown);
        Files.write(new File(dir, "screen.txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println("Started " + splash.getClass().getSimpleName() + " -> " + main.getClass().getSimpleName());
        System.out.println("Location: " + (Constant.ADDRESS_INFO == null ? "none (zhixiaomei.location unset)"
                : Constant.ADDRESS_INFO.getAddress()));
        System.out.println("Screen: target/start/screen.png; texts on screen:\n" + texts);
    }

    /**
     * The texts of the shown TextViews, in layout order. MainActivity keeps its four tab pages
     * stacked in fl_container with the current one on top, so only that one is read.
     */
    private static void collectShown(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int first = group.getId() == R.id.fl_container ? group.getChildCount() - 1 : 0;
            for (int i = Math.max(first, 0); i < group.getChildCount(); i++) {
                collectShown(group.getChildAt(i), out);
            }
        }
    }
}
