/*
 * Binds the required web view of BaseWebViewActivity after the parent binder's views, so a layout
 * without the web id makes construction fail. unbind clears the field and its own target before
 * delegating to the parent's unbind, and a second call throws IllegalStateException.
 */
package com.valvabex.zhixiaomei.base.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valvabex.zhixiaomei.R;

public class BaseWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
