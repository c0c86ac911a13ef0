/*
 * Connects a ManageGroupAdapter.ViewHolder to its row. The constructor stores the group-name text,
 * the app-count text and the overflow button in the holder. It adds two debounced click listeners:
 * one on the overflow button that calls onOverFlowMenuClicked, and one on the row view with id
 * parent that calls onGroupClicked. unbind clears the three fields and both listeners, and throws
 * if it is called again.
 */
package com.q4u.notificationsaver.ui.manage_groups.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class ManageGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageGroupAdapter.ViewHolder target;

  /**
   * Holds the overflow button so unbind can remove its listener.
   */
  private View view2131362103;

  /**
   * Holds the row view so unbind can remove its listener.
   */
  private View view2131362297;

  @UiThread
  public ManageGroupAdapter$ViewHolder_ViewBinding(final ManageGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.groupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'groupName'", TextView.class);
    target.groupList = Utils.findRequiredViewAsType(source, R.id.tvGroupList, "field 'groupList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_overflow_menu, "field 'ib_overflow_menu' and method 'onOverFlowMenuClicked'");
    target.ib_overflow_menu = Utils.castView(view, R.id.ib_overflow_menu, "field 'ib_overflow_menu'", ImageButton.class);
    view2131362103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverFlowMenuClicked(p0);
      }
    });
    // Looked up only to receive a click listener. No holder field is given this view.
    view = Utils.findRequiredView(source, R.id.parent, "method 'onGroupClicked'");
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.groupName = null;
    target.groupList = null;
    target.ib_overflow_menu = null;

    view2131362103.setOnClickListener(null);
    view2131362103 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
  }
}
