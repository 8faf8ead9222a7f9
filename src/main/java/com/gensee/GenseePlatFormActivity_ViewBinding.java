/*
 * Finds each bound view by id in the source view, stores it in the activity's fields and keeps its
 * own reference to the four clickable views. A lookup throws an exception naming the field or
 * method when its id is missing, so the layout must contain every id used here. unbind must run
 * once, after binding. It clears this class's bindings before the base class clears its own.
 */
package com.gensee;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baseframework.base.BaseTabLayout;
import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;

/**
 * Binds GenseePlatFormActivity's view fields and sends the four bound clicks to its
 * onClick(View). unbind() reverses both.
 */
public class GenseePlatFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GenseePlatFormActivity target;

  private View teacherDelView;

  private View teacherHeadView;

  private View buyKechengView;

  private View addTeacherView;

  public GenseePlatFormActivity_ViewBinding(GenseePlatFormActivity target) {
    // An activity binds against its window's decor view, so ids anywhere in its content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GenseePlatFormActivity_ViewBinding(final GenseePlatFormActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.topFrameLayout = Utils.findRequiredView(source, R.id.top_framelayout, "field 'topFrameLayout'");
    target.dragChild = Utils.findRequiredViewAsType(source, R.id.dragChild, "field 'dragChild'", FrameLayout.class);
    // This id comes from a different R class than the others, so the layout must use that class's
    // resource id.
    target.content = Utils.findRequiredView(source, com.polyv.R.id.content, "field 'content'");
    target.vote_framelayout = Utils.findRequiredView(source, R.id.vote_framelayout, "field 'vote_framelayout'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
    target.teacher = Utils.findRequiredView(source, R.id.teacher, "field 'teacher'");
    view = Utils.findRequiredView(source, R.id.teacherDel, "field 'teacherDel' and method 'onClick'");
    target.teacherDel = view;
    // The view is also kept here so unbind can remove its click listener after the activity's
    // field is cleared.
    teacherDelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherHead, "field 'teacherHead' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws, naming the field, when it is
    // not.
    target.teacherHead = Utils.castView(view, R.id.teacherHead, "field 'teacherHead'", ImageView.class);
    teacherHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.buy_kecheng_tv, "method 'onClick'");
    buyKechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_teacher_tv, "method 'onClick'");
    addTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenseePlatFormActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom = null;
    target.topFrameLayout = null;
    target.dragChild = null;
    target.content = null;
    target.vote_framelayout = null;
    target.tablayout = null;
    target.pager = null;
    target.teacher = null;
    target.teacherDel = null;
    target.teacherHead = null;

    teacherDelView.setOnClickListener(null);
    teacherDelView = null;
    teacherHeadView.setOnClickListener(null);
    teacherHeadView = null;
    buyKechengView.setOnClickListener(null);
    buyKechengView = null;
    addTeacherView.setOnClickListener(null);
    addTeacherView = null;

    super.unbind();
  }
}
