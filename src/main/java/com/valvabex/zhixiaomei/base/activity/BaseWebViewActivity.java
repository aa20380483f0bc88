package com.valvabex.zhixiaomei.base.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvabex.zhixiaomei.base.mvp.APresenter;

/**
 * Screen built around a WebView (id web). initUI sets it up for the app's H5 pages: JavaScript
 * and DOM storage on, links opened in the same view. The view is destroyed with the screen.
 */
public abstract class BaseWebViewActivity<P extends APresenter> extends BaseActivity<P> {

    protected WebView mWebView;

    @Override
    protected void initUI() {
        super.initUI();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
