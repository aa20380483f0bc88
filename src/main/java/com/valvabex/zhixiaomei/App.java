package com.valvabex.zhixiaomei;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The application. Keeps the running instance for code that needs an application context
 * outside any screen (the data cache, preferences, toasts from request callbacks), and starts
 * the IM kit that the logins and the chat screens use.
 */
public class App extends Application {
    private static App instance;

    static {
        // Every pull-to-refresh list gets the classic header and footer, which play and finish its
        // refresh and load-more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        TUIKit.init(this);
    }

    /**
     * The running application; set in onCreate, before any activity starts.
     */
    public static App getInstance() {
        return instance;
    }
}
