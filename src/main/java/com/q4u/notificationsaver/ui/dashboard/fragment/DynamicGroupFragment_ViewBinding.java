/*
 * Binds DynamicGroupFragment's view fields to views found under a root view, and routes clicks on
 * the edit button to editGroups. ButterKnife.bind hands this object back as the Unbinder, and
 * unbind clears both the fields and the click routing.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class DynamicGroupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DynamicGroupFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvEditGroup;

  public DynamicGroupFragment_ViewBinding(final DynamicGroupFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, so a layout without one of
    // these views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bannerads = Utils.findRequiredViewAsType(source, R.id.bannerads, "field 'bannerads'", LinearLayout.class);
    target.ll_app_count = Utils.findRequiredViewAsType(source, R.id.ll_app_count, "field 'll_app_count'", LinearLayout.class);
    target.no_notification_found = Utils.findRequiredViewAsType(source, R.id.no_notification_foundrelative, "field 'no_notification_found'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_group, "method 'editGroups'");
    tvEditGroup = view;
    // The debouncing listener filters out rapid repeated taps, so one burst of clicks triggers
    // editGroups once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editGroups(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicGroupFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bannerads = null;
    target.ll_app_count = null;
    target.no_notification_found = null;

    tvEditGroup.setOnClickListener(null);
    tvEditGroup = null;
  }
}
