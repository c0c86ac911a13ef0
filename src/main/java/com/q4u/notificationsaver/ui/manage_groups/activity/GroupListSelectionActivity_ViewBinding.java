/*
 * Binds GroupListSelectionActivity's views from its layout and routes clicks on the Done view to
 * setLayoutDone. The constructor looks up both views by id and fails if either is missing or has
 * the wrong type. It also keeps the Done view so that unbind can detach the listener. unbind
 * clears the fields and may run only once.
 */
package com.q4u.notificationsaver.ui.manage_groups.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class GroupListSelectionActivity_ViewBinding implements Unbinder {
  private GroupListSelectionActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View view2131362046;

  public GroupListSelectionActivity_ViewBinding(GroupListSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupListSelectionActivity_ViewBinding(final GroupListSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.done, "field 'layoutDone' and method 'setLayoutDone'");
    target.layoutDone = Utils.castView(view, R.id.done, "field 'layoutDone'", RelativeLayout.class);
    view2131362046 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls setLayoutDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLayoutDone(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupListSelectionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDone = null;
    target.mRecyclerView = null;

    view2131362046.setOnClickListener(null);
    view2131362046 = null;
  }
}
