/*
 * Deletes the app's temporary directory and the image-picker cache on a new background thread, so
 * the file I/O does not block the caller.
 */
package com.valvabex.zhixiaomei.mvp.presenter;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.valvabex.zhixiaomei.mvp.contract.MainLoginContract;
import com.valvabex.zhixiaomei.utils.FileLocalUtils;
import com.valvabex.zhixiaomei.utils.FileUtils;

public class MainLoginPresenter extends MainLoginContract.Presenter {

    public MainLoginPresenter(MainLoginContract.View view){
        super(view);
    }

    @Override
    public void deleteFile() {
        new Thread(() -> {
            FileUtils.deleteDir(FileLocalUtils.getTempDir());
            PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
        }).start();
    }

    @Override
    public void checkVersion() {

    }

    @Override
    public void checkUpdate() {}
}
