/*
 * Takes a photo from the camera preview, writes the JPEG bytes to a cache folder, rotates the
 * photo with PhotoBitmapUtils and hands the new path to the presenter for face analysis. While
 * that runs, a background thread counts a simulated progress from 1 to 100 and posts each value to
 * a main-thread Handler, which shows it as text. The result screen opens only when both the face
 * list has arrived and the counter has reached 100. Whichever comes last, setFaceInfo or stopLoad,
 * starts CeYiCeResultActivity with the list and the rotated path. Any failure goes through
 * setFaceError, which stops the counter, hides the loading view and restarts the preview.
 */
package com.valvabex.zhixiaomei.mvp.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valvabex.zhixiaomei.R;
import com.valvabex.zhixiaomei.base.activity.BaseActivity;
import com.valvabex.zhixiaomei.bean.FaceBean;
import com.valvabex.zhixiaomei.mvp.contract.CeYiCeContract;
import com.valvabex.zhixiaomei.mvp.presenter.CeYiCePresenter;
import com.valvabex.zhixiaomei.utils.PhotoBitmapUtils;
import com.valvabex.zhixiaomei.widget.CameraSurfaceView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class CeYiCeActivity extends BaseActivity<CeYiCeContract.Presenter> implements CeYiCeContract.View, View.OnClickListener {
    @BindView(R.id.CameraView)
    CameraSurfaceView cameraSurfaceView;
    @BindView(R.id.dotted_circle)
    ImageView dottedCircle;
    @BindView(R.id.take_photo)
    LinearLayout take_photo;
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.activity_customer_camera)
    FrameLayout activityCustomerCamera;
    @BindView(R.id.load_layout)
    FrameLayout loadLayout;
    @BindView(R.id.phote_layout)
    LinearLayout photeLayout;
    private Animation mLoadingAnim;
    /**
     * Keeps the progress loop running. It is set true on each capture and false when the count
     * reaches 100 or an error occurs.
     */
    private boolean flag = true;//用于线程
    /**
     * Current progress from 0 to 100. The counter thread increments it, and setFaceInfo reads it
     * on the main thread to tell whether the count has finished.
     */
    private int n;
    /**
     * Volatile so a running loop sees a replacement thread. A loop exits once a newer thread has
     * been assigned here, because it checks progressThread == this.
     */
    private volatile Thread progressThread;
    /**
     * Clears the previous capture's face list before anything else, so stopLoad cannot open the
     * result screen with stale data. It then resets the counter, shows the loading view and saves
     * the new image.
     */
    private Camera.PictureCallback jpeg = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            bitmapData = data;
            mFaceInfo = null;
            n           = 0;
            flag        = true;
            setAfterTakeView();
            saveBitmap(bitmapData);
        }
    };
    private byte[] bitmapData;
    private List<FaceBean> mFaceInfo;
    private String newfilepath;
    private String filePath;

    public static int RESULT_OK = 100;

    @Override
    protected boolean fullScreen() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_camera;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initMVP() {
        mPresenter = new CeYiCePresenter(this);
    }

    @Override
    protected void initView() {
        mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.cyc_loading);
        take_photo.setOnClickListener(this);
        setTakeView();

    }

    /**
     * Takes a picture with the same callback as the take_photo button, but without disabling that
     * button first.
     */
    public void Camera(View view) {

        cameraSurfaceView.takePicture(jpeg);


    }

    /**
     * Message 0 carries the progress value in arg1. The time null check skips updates once the
     * views are gone, and the value 100 hands control to stopLoad.
     */
    private Handler cycHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0){
                if(time!=null){
                    time.setText(String.valueOf(msg.arg1));
                    if(100==msg.arg1){
                        stopLoad();
                    }
                }
            }

        }
    };
    /**
     * Runs only when external storage reports mounted, although the file itself goes under the app
     * cache directory. Each photo is named after the current time in milliseconds, so successive
     * captures do not overwrite each other. A write failure or a missing file ends in setFaceError
     * instead of analysis.
     */
    private void saveBitmap(byte[] data) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            BufferedOutputStream bos = null;
            boolean saved = false;
            try {
                //此处可以修改你想要保存照片的路径与相片的名字
                String dir = mContext.getCacheDir() + "/cyc";
                Log.d("相机", dir);
                File file = new File(dir);
                if (!file.exists()) {
                    // mkdir creates only the last folder level; this works because the cache
                    // directory it sits in already exists.
                    file.mkdir();
                }
                filePath = dir + "/" + System.currentTimeMillis() + ".jpg";
                File fileImage = new File(filePath);
                if (!fileImage.exists()) {
                    fileImage.createNewFile();
                }
                bos = new BufferedOutputStream(new FileOutputStream(fileImage));
                bos.write(data);
                // Set only after write returns, so an exception from opening or writing leaves it
                // false.
                saved = true;
            } catch (Exception error) {
                error.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        // A failed flush or close may leave buffered bytes unwritten, so the photo
                        // is treated as not saved.
                        saved = false;
                        e.printStackTrace();
                    }
                }

            }
            // Write errors above are only logged, so analysis starts only if the photo was written
            // completely.
            if (saved && new File(filePath).exists()) {
                // The corrected copy's path is what the presenter analyses and what the result
                // screen later displays.
                newfilepath = PhotoBitmapUtils.amendRotatePhoto(filePath, mContext);
                mPresenter.cyc(newfilepath);
            } else {
                setFaceError();
            }
        } else {
            Toast.makeText(this, "没有检测到内存卡", Toast.LENGTH_SHORT).show();
            // The error path also re-enables the button and restores the preview, so the user can
            // try again.
            setFaceError();
        }
    }

    private void setTakeView() {
    }

    /**
     * Swaps the camera controls for the loading view and starts a fresh counter thread. Any older
     * thread stops because of its identity check in the loop condition.
     */
    private void setAfterTakeView() {
        loadLayout.setVisibility(View.VISIBLE);
        photeLayout.setVisibility(View.GONE);
        loadingImg.startAnimation(mLoadingAnim);
        progressThread = new Thread() {
            @Override
            public void run() {
                while (flag && progressThread == this) {
                    n = n + 1;
                    Message msg=new Message();
                    msg.what=0;
                    msg.arg1=n;
                    cycHandler.sendMessage(msg);
                    try {
                        // At 100 the flag is cleared, so the loop ends after this pass, and none
                        // of the sleep branches below runs. The full count takes about 39×50 +
                        // 20×70 + 20×80 + 20×100 = 6950 ms.
                        if (n >= 100) {
                            flag = false;
                        }
                        // 模拟进度，越往后走得越慢
                        if (n < 40) {
                            Thread.sleep(50);
                        } else if (n < 60) {
                            Thread.sleep(70);
                        } else if (n < 80) {
                            Thread.sleep(80);
                        } else if (n < 100) {
                            Thread.sleep(100);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        progressThread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.take_photo:
                // The button stays disabled until setFaceInfo or setFaceError re-enables it, which
                // stops a second capture while one is still being processed.
                take_photo.setClickable(false);
                cameraSurfaceView.takePicture(jpeg);

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always closes it, including when the result screen opens. That is why
        // the result screen's back actions start a new instance.
        finish();
    }

    @Override
    public void setFaceInfo(List<FaceBean> bean) {
        take_photo.setClickable(true);
        if (null != bean) {
            mFaceInfo = bean;
        }
        if (loadLayout.getVisibility() == View.VISIBLE&&n==100){
            n=0;
            time.setText(String.valueOf(0));
            loadLayout.setVisibility(View.GONE);
            photeLayout.setVisibility(View.VISIBLE);
            cameraSurfaceView.startPreview();
            startActivity(new Intent(mContext, CeYiCeResultActivity.class)
            .putExtra("list1", (Serializable) mFaceInfo)
            .putExtra("String1", newfilepath));
        }

    }

    @Override
    public void setFaceError() {
        take_photo.setClickable(true);
        n=0;
        flag=false;
        cycHandler.removeMessages(0);
        time.setText(String.valueOf(0));
        loadLayout.setVisibility(View.GONE);
        photeLayout.setVisibility(View.VISIBLE);
        cameraSurfaceView.startPreview();
    }

    /**
     * Called when the displayed progress hits 100. If analysis has not returned yet, it does
     * nothing and setFaceInfo opens the results later.
     */
    private void stopLoad() {
        if (null != mFaceInfo) {
            n=0;
            time.setText(String.valueOf(0));
            loadLayout.setVisibility(View.GONE);
            photeLayout.setVisibility(View.VISIBLE);
            cameraSurfaceView.startPreview();
            startActivity(new Intent(mContext, CeYiCeResultActivity.class)
                    .putExtra("list1", (Serializable) mFaceInfo)
                    .putExtra("String1", newfilepath));
        }


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Drops queued progress messages so the handler does not update views after the
            // activity is destroyed.
            cycHandler.removeMessages(0);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
