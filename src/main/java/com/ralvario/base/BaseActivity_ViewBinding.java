/*
 * Finds base_toolbar under the given root and stores it in BaseActivity's baseToolBar, failing if
 * the view is missing or is not a Toolbar. The one-argument constructor searches the window's
 * decor view. unbind clears the field once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.ralvario.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvario.R;

/**
 * Binds BaseActivity's bar. Subclasses' bindings extend this and call unbind() last.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.baseToolBar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseToolBar = null;
  }
}
