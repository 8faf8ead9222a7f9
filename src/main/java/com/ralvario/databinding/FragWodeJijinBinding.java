/*
 * Gives typed access to the views of the frag_wode_jijin layout, whose root is a NestedScrollView
 * with 31 required child views found by id. Both inflate methods create the layout and pass its
 * root to bind. bind checks the ids in declaration order and stops at the first one not found,
 * reporting it in a NullPointerException. When every id is found, bind builds the binding through
 * the private constructor. All fields are final and set once, so the references never change after
 * bind returns.
 */
package com.ralvario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baseframework.customview.CircleImageView;
import com.baseframework.customview.banner.Banner;
import com.ralvario.R;

/**
 * Created only through bind; callers reach the views through the public fields and the root
 * through getRoot.
 */
public final class FragWodeJijinBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the root to that type, which fixes what the layout's
   * top element must be.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout appDownload;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner bannerWeixin;

  @NonNull
  public final LinearLayout cuoti;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout freeZiliao;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final TextView jilu;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final TextView live;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final LinearLayout mokao;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final LinearLayout order;

  @NonNull
  public final TextView read;

  /**
   * setting is an ImageView in this layout, so the view under R.id.setting must be an ImageView or
   * a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout sign;

  @NonNull
  public final TextView subject;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final LinearLayout testLog;

  @NonNull
  public final TextView tiku;

  @NonNull
  public final TextView todayTime;

  @NonNull
  public final TextView todayWork;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView video;

  @NonNull
  public final ImageView xiaoxi;

  @NonNull
  public final LinearLayout yaoqing;

  @NonNull
  public final LinearLayout zhuxiao;

  @NonNull
  public final LinearLayout ziliao;

  /**
   * Only assigns; bind calls this after all lookups succeed, so no argument is null.
   */
  private FragWodeJijinBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout appDownload, @NonNull Banner banner, @NonNull Banner banner2,
      @NonNull Banner bannerWeixin, @NonNull LinearLayout cuoti, @NonNull LinearLayout download,
      @NonNull LinearLayout freeZiliao, @NonNull CircleImageView head, @NonNull TextView jilu,
      @NonNull LinearLayout kefu, @NonNull TextView live, @NonNull LinearLayout login,
      @NonNull LinearLayout mokao, @NonNull TextView name, @NonNull LinearLayout nameLl,
      @NonNull LinearLayout order, @NonNull TextView read, @NonNull ImageView setting,
      @NonNull LinearLayout sign, @NonNull TextView subject, @NonNull LinearLayout subjectLl,
      @NonNull LinearLayout testLog, @NonNull TextView tiku, @NonNull TextView todayTime,
      @NonNull TextView todayWork, @NonNull TextView totalTime, @NonNull TextView video,
      @NonNull ImageView xiaoxi, @NonNull LinearLayout yaoqing, @NonNull LinearLayout zhuxiao,
      @NonNull LinearLayout ziliao) {
    this.rootView = rootView;
    this.appDownload = appDownload;
    this.banner = banner;
    this.banner2 = banner2;
    this.bannerWeixin = bannerWeixin;
    this.cuoti = cuoti;
    this.download = download;
    this.freeZiliao = freeZiliao;
    this.head = head;
    this.jilu = jilu;
    this.kefu = kefu;
    this.live = live;
    this.login = login;
    this.mokao = mokao;
    this.name = name;
    this.nameLl = nameLl;
    this.order = order;
    this.read = read;
    this.setting = setting;
    this.sign = sign;
    this.subject = subject;
    this.subjectLl = subjectLl;
    this.testLog = testLog;
    this.tiku = tiku;
    this.todayTime = todayTime;
    this.todayWork = todayWork;
    this.totalTime = totalTime;
    this.video = video;
    this.xiaoxi = xiaoxi;
    this.yaoqing = yaoqing;
    this.zhuxiao = zhuxiao;
    this.ziliao = ziliao;
  }

  /**
   * Returns the root that bind received, for the caller to display or attach.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container layout params and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static FragWodeJijinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWodeJijinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching was requested, because inflate with true would return
    // the parent rather than the layout root; the parent still provides layout params.
    View root = inflater.inflate(R.layout.frag_wode_jijin, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an already inflated view, provided it is a NestedScrollView holding every id
   * below among its descendants.
   */
  @NonNull
  public static FragWodeJijinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order sets which id is reported; for example, if cuoti and today_work are both
      // absent, the error names cuoti.
      id = R.id.app_download;
      // findChildViewById looks through the descendants of rootView, not the root itself, and
      // gives null when the id is not there.
      LinearLayout appDownload = ViewBindings.findChildViewById(rootView, id);
      if (appDownload == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bannerWeixin;
      Banner bannerWeixin = ViewBindings.findChildViewById(rootView, id);
      if (bannerWeixin == null) {
        break missingId;
      }

      id = R.id.cuoti;
      LinearLayout cuoti = ViewBindings.findChildViewById(rootView, id);
      if (cuoti == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.free_ziliao;
      LinearLayout freeZiliao = ViewBindings.findChildViewById(rootView, id);
      if (freeZiliao == null) {
        break missingId;
      }

      id = R.id.head;
      // The result is cast to CircleImageView when assigned, so a view of another class under
      // R.id.head fails with ClassCastException rather than with the missing-view error.
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.jilu;
      TextView jilu = ViewBindings.findChildViewById(rootView, id);
      if (jilu == null) {
        break missingId;
      }

      id = R.id.kefu;
      LinearLayout kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mokao;
      LinearLayout mokao = ViewBindings.findChildViewById(rootView, id);
      if (mokao == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The id name_ll fills the camel-case field nameLl; the pairing comes from the constructor
      // argument order, not from the id.
      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.order;
      LinearLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sign;
      LinearLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_ll;
      LinearLayout subjectLl = ViewBindings.findChildViewById(rootView, id);
      if (subjectLl == null) {
        break missingId;
      }

      id = R.id.testLog;
      LinearLayout testLog = ViewBindings.findChildViewById(rootView, id);
      if (testLog == null) {
        break missingId;
      }

      id = R.id.tiku;
      TextView tiku = ViewBindings.findChildViewById(rootView, id);
      if (tiku == null) {
        break missingId;
      }

      id = R.id.today_time;
      TextView todayTime = ViewBindings.findChildViewById(rootView, id);
      if (todayTime == null) {
        break missingId;
      }

      id = R.id.today_work;
      TextView todayWork = ViewBindings.findChildViewById(rootView, id);
      if (todayWork == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.xiaoxi;
      ImageView xiaoxi = ViewBindings.findChildViewById(rootView, id);
      if (xiaoxi == null) {
        break missingId;
      }

      id = R.id.yaoqing;
      LinearLayout yaoqing = ViewBindings.findChildViewById(rootView, id);
      if (yaoqing == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      LinearLayout zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      id = R.id.ziliao;
      LinearLayout ziliao = ViewBindings.findChildViewById(rootView, id);
      if (ziliao == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout root to be a
      // NestedScrollView.
      return new FragWodeJijinBinding((NestedScrollView) rootView, appDownload, banner, banner2,
          bannerWeixin, cuoti, download, freeZiliao, head, jilu, kefu, live, login, mokao, name,
          nameLl, order, read, setting, sign, subject, subjectLl, testLog, tiku, todayTime,
          todayWork, totalTime, video, xiaoxi, yaoqing, zhuxiao, ziliao);
    }
    // id holds the failed lookup, and getResourceName gives its full name, for example
    // "com.ralvario:id/today_work".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding never exists with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
