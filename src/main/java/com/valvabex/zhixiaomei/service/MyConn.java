package com.valvabex.zhixiaomei.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

/**
 * Connection used to bind DownApkService; tells the user the download has started once the
 * service is bound.
 */
public class MyConn implements ServiceConnection {
    private final Context mContext;

    public MyConn(Context context) {
        mContext = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Toast.makeText(mContext, "正在下载新版本", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
