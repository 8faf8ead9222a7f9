/*
 * Gives typed access to the views of the frag_wode layout, so callers need no id lookups of their
 * own. Both inflate methods build the layout from R.layout.frag_wode and pass its root to bind.
 * bind looks up each of the 35 child views by id in a fixed order and builds the binding only when
 * every one is found. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that id. The instance holds nothing beyond final fields set once in
 * the constructor, and getRoot returns the NestedScrollView that the layout must use as its root.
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
 * Instances come only from bind, because the constructor is private, and each public field holds a
 * view that bind has already found under the root.
 */
public final class FragWodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the inflated root to this type, so the
   * layout's top element must be a NestedScrollView or a subclass of it.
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
  public final TextView book;

  @NonNull
  public final LinearLayout dayi;

  /**
   * Declared as plain View, so any view class under this id is accepted; gushi, jifen and
   * youhuiquan are typed the same way.
   */
  @NonNull
  public final View fankui;

  @NonNull
  public final LinearLayout freeZiliao;

  @NonNull
  public final LinearLayout gongzhonghao;

  @NonNull
  public final ImageView gongzhonghaoClose;

  @NonNull
  public final TextView gongzhonghaoOpen;

  @NonNull
  public final View gushi;

  @NonNull
  public final LinearLayout haoyou;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout huodong;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final View jifen;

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
  public final LinearLayout order;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final TextView subject;

  @NonNull
  public final LinearLayout subjectLl;

  @NonNull
  public final TextView tiku;

  @NonNull
  public final TextView video;

  @NonNull
  public final LinearLayout xiazai;

  @NonNull
  public final LinearLayout xuzheng;

  @NonNull
  public final View youhuiquan;

  @NonNull
  public final LinearLayout zhuxiao;

  @NonNull
  public final LinearLayout ziliao;

  /**
   * Only stores references; bind has already checked that each one was found, so every argument
   * arrives non-null.
   */
  private FragWodeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout appDownload,
      @NonNull Banner banner, @NonNull Banner banner2, @NonNull Banner bannerWeixin,
      @NonNull TextView book, @NonNull LinearLayout dayi, @NonNull View fankui,
      @NonNull LinearLayout freeZiliao, @NonNull LinearLayout gongzhonghao,
      @NonNull ImageView gongzhonghaoClose, @NonNull TextView gongzhonghaoOpen, @NonNull View gushi,
      @NonNull LinearLayout haoyou, @NonNull CircleImageView head, @NonNull LinearLayout huodong,
      @NonNull TextView idTv, @NonNull View jifen, @NonNull LinearLayout kefu, @NonNull TextView live,
      @NonNull LinearLayout login, @NonNull LinearLayout mokao, @NonNull TextView name,
      @NonNull LinearLayout order, @NonNull LinearLayout question, @NonNull ImageView scan,
      @NonNull LinearLayout setting, @NonNull TextView subject, @NonNull LinearLayout subjectLl,
      @NonNull TextView tiku, @NonNull TextView video, @NonNull LinearLayout xiazai,
      @NonNull LinearLayout xuzheng, @NonNull View youhuiquan, @NonNull LinearLayout zhuxiao,
      @NonNull LinearLayout ziliao) {
    this.rootView = rootView;
    this.appDownload = appDownload;
    this.banner = banner;
    this.banner2 = banner2;
    this.bannerWeixin = bannerWeixin;
    this.book = book;
    this.dayi = dayi;
    this.fankui = fankui;
    this.freeZiliao = freeZiliao;
    this.gongzhonghao = gongzhonghao;
    this.gongzhonghaoClose = gongzhonghaoClose;
    this.gongzhonghaoOpen = gongzhonghaoOpen;
    this.gushi = gushi;
    this.haoyou = haoyou;
    this.head = head;
    this.huodong = huodong;
    this.idTv = idTv;
    this.jifen = jifen;
    this.kefu = kefu;
    this.live = live;
    this.login = login;
    this.mokao = mokao;
    this.name = name;
    this.order = order;
    this.question = question;
    this.scan = scan;
    this.setting = setting;
    this.subject = subject;
    this.subjectLl = subjectLl;
    this.tiku = tiku;
    this.video = video;
    this.xiazai = xiazai;
    this.xuzheng = xuzheng;
    this.youhuiquan = youhuiquan;
    this.zhuxiao = zhuxiao;
    this.ziliao = ziliao;
  }

  /**
   * Returns the same root view that bind received, for a caller to place on screen or attach.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragWodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach, because inflate
    // with true returns the parent instead of the layout root, and bind needs the root; the parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_wode, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as it is a NestedScrollView and has every id
   * below among its descendants.
   */
  @NonNull
  public static FragWodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The checks run in this order, so only the first missing view is reported; for example,
      // with both banner2 and ziliao absent, the message names banner2.
      id = R.id.app_download;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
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

      id = R.id.book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.dayi;
      LinearLayout dayi = ViewBindings.findChildViewById(rootView, id);
      if (dayi == null) {
        break missingId;
      }

      id = R.id.fankui;
      // Assigning to View accepts any view class, so this lookup can fail only because the view is
      // absent, never because of its type.
      View fankui = ViewBindings.findChildViewById(rootView, id);
      if (fankui == null) {
        break missingId;
      }

      id = R.id.free_ziliao;
      LinearLayout freeZiliao = ViewBindings.findChildViewById(rootView, id);
      if (freeZiliao == null) {
        break missingId;
      }

      id = R.id.gongzhonghao;
      LinearLayout gongzhonghao = ViewBindings.findChildViewById(rootView, id);
      if (gongzhonghao == null) {
        break missingId;
      }

      // Layout ids use underscores while fields use camel case; the field this view fills depends
      // only on the constructor argument it is passed as, not on the id.
      id = R.id.gongzhonghao_close;
      ImageView gongzhonghaoClose = ViewBindings.findChildViewById(rootView, id);
      if (gongzhonghaoClose == null) {
        break missingId;
      }

      id = R.id.gongzhonghao_open;
      TextView gongzhonghaoOpen = ViewBindings.findChildViewById(rootView, id);
      if (gongzhonghaoOpen == null) {
        break missingId;
      }

      id = R.id.gushi;
      View gushi = ViewBindings.findChildViewById(rootView, id);
      if (gushi == null) {
        break missingId;
      }

      id = R.id.haoyou;
      LinearLayout haoyou = ViewBindings.findChildViewById(rootView, id);
      if (haoyou == null) {
        break missingId;
      }

      id = R.id.head;
      // The generic result is cast to CircleImageView on assignment, so a view of another class
      // under R.id.head throws ClassCastException here instead of breaking out of the block.
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.huodong;
      LinearLayout huodong = ViewBindings.findChildViewById(rootView, id);
      if (huodong == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.jifen;
      View jifen = ViewBindings.findChildViewById(rootView, id);
      if (jifen == null) {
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

      id = R.id.order;
      LinearLayout order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.question;
      LinearLayout question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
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

      id = R.id.tiku;
      TextView tiku = ViewBindings.findChildViewById(rootView, id);
      if (tiku == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.xiazai;
      LinearLayout xiazai = ViewBindings.findChildViewById(rootView, id);
      if (xiazai == null) {
        break missingId;
      }

      id = R.id.xuzheng;
      LinearLayout xuzheng = ViewBindings.findChildViewById(rootView, id);
      if (xuzheng == null) {
        break missingId;
      }

      id = R.id.youhuiquan;
      View youhuiquan = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquan == null) {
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

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new FragWodeBinding((NestedScrollView) rootView, appDownload, banner, banner2,
          bannerWeixin, book, dayi, fankui, freeZiliao, gongzhonghao, gongzhonghaoClose,
          gongzhonghaoOpen, gushi, haoyou, head, huodong, idTv, jifen, kefu, live, login, mokao,
          name, order, question, scan, setting, subject, subjectLl, tiku, video, xiazai, xuzheng,
          youhuiquan, zhuxiao, ziliao);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable form
    // such as "com.ralvario:id/banner2".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never receive a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
