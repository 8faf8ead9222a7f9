/*
 * Finds WebXieyiActivity's web view under the given root and sets its webView field, after the
 * base binding has set the bar. The one-argument constructor uses the window's decor view as the
 * root. unbind clears webView first and then lets the base class clear the bar. A second unbind
 * throws, because target is already null.
 */
package com.ralvario.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseWebView2;

/**
 * Binds WebXieyiActivity's web view. unbind() reverses it.
 */
public class WebXieyiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebXieyiActivity target;

  public WebXieyiActivity_ViewBinding(WebXieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebXieyiActivity_ViewBinding(WebXieyiActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView'", BaseWebView2.class);
  }

  @Override
  public void unbind() {
    WebXieyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
