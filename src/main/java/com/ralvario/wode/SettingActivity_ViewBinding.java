/*
 * Connects SettingActivity's layout to its fields and click handler. The constructor looks up each
 * bound id in the source view and assigns the activity's fields. For ten ids it also attaches
 * debouncing listeners that forward to target.onClick. The View references kept in this class
 * exist only so that unbind can detach those listeners. unbind works only once: it nulls every
 * field on the activity, removes the listeners and then delegates to the base binding, and a
 * second call throws.
 */
package com.ralvario.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View versionHotDownloadView;

  private View logOutView;

  private View infoLlView;

  private View clearCacheView;

  private View versionUpdateView;

  private View xiaoxiView;

  private View aboutView;

  private View userView;

  private View privacyView;

  private View zhuxiaoView;

  /**
   * Binds against the activity window's decor view, so the content layout must already be set when
   * this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is absent from the source, naming the field or method in
   * the message. findRequiredViewAsType and castView also check that the view has the expected
   * class.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.versionHotDownload, "field 'versionHotDownload' and method 'onClick'");
    target.versionHotDownload = view;
    versionHotDownloadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the one that passes is forwarded with
    // the clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOut, "field 'logOut' and method 'onClick'");
    target.logOut = Utils.castView(view, R.id.logOut, "field 'logOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.infoLl, "field 'infoLl' and method 'onClick'");
    target.infoLl = Utils.castView(view, R.id.infoLl, "field 'infoLl'", LinearLayout.class);
    infoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These ids get fields only. The switches' listeners are attached in SettingActivity.init, not
    // here.
    target.cache_size = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cache_size'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.about_name = Utils.findRequiredViewAsType(source, R.id.about_name, "field 'about_name'", TextView.class);
    target.download_switch = Utils.findRequiredViewAsType(source, R.id.download_switch, "field 'download_switch'", SwitchCompat.class);
    target.test_view = Utils.findRequiredView(source, R.id.test_view, "field 'test_view'");
    target.test_switch = Utils.findRequiredViewAsType(source, R.id.test_switch, "field 'test_switch'", SwitchCompat.class);
    target.network_switch = Utils.findRequiredViewAsType(source, R.id.network_switch, "field 'network_switch'", SwitchCompat.class);
    target.gexing_push_switch = Utils.findRequiredViewAsType(source, R.id.gexing_push_switch, "field 'gexing_push_switch'", SwitchCompat.class);
    target.ll_netWork_switch = Utils.findRequiredViewAsType(source, R.id.ll_netWork_switch, "field 'll_netWork_switch'", LinearLayout.class);
    target.versionHot = Utils.findRequiredViewAsType(source, R.id.versionHot, "field 'versionHot'", TextView.class);
    target.iv_tongzhi_hongdian = Utils.findRequiredView(source, R.id.iv_tongzhi_hongdian, "field 'iv_tongzhi_hongdian'");
    target.yingxiao_view = Utils.findRequiredView(source, R.id.yingxiao_view, "field 'yingxiao_view'");
    target.yingxiao_switch = Utils.findRequiredViewAsType(source, R.id.yingxiao_switch, "field 'yingxiao_switch'", SwitchCompat.class);
    target.service_view = Utils.findRequiredView(source, R.id.service_view, "field 'service_view'");
    target.service_switch = Utils.findRequiredViewAsType(source, R.id.service_switch, "field 'service_switch'", SwitchCompat.class);
    // These ids have a click route but no field, so the view is kept only to detach its listener
    // in unbind.
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_update, "method 'onClick'");
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi_tzhi_tv, "method 'onClick'");
    xiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onClick'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionHotDownload = null;
    target.logOut = null;
    target.infoLl = null;
    target.cache_size = null;
    target.version = null;
    target.about_name = null;
    target.download_switch = null;
    target.test_view = null;
    target.test_switch = null;
    target.network_switch = null;
    target.gexing_push_switch = null;
    target.ll_netWork_switch = null;
    target.versionHot = null;
    target.iv_tongzhi_hongdian = null;
    target.yingxiao_view = null;
    target.yingxiao_switch = null;
    target.service_view = null;
    target.service_switch = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer hold the activity.
    versionHotDownloadView.setOnClickListener(null);
    versionHotDownloadView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    infoLlView.setOnClickListener(null);
    infoLlView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userView.setOnClickListener(null);
    userView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
