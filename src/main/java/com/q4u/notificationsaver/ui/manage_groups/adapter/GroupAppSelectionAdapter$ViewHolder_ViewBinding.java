/*
 * Connects a GroupAppSelectionAdapter.ViewHolder to its row layout. The constructor finds the
 * icon, name and switch views under the source view and stores them in the holder. It then puts a
 * debounced click listener on the switch that calls the holder's onSwitchClicked. unbind undoes
 * all of this and works only once, because a second call finds target null and throws.
 */
package com.q4u.notificationsaver.ui.manage_groups.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class GroupAppSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAppSelectionAdapter.ViewHolder target;

  /**
   * Holds the switch view so unbind can remove the click listener set on it.
   */
  private View view2131362132;

  @UiThread
  public GroupAppSelectionAdapter$ViewHolder_ViewBinding(final GroupAppSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field below and
    // the listener.
    view = Utils.findRequiredView(source, R.id.item_switch, "field 'mSwitch' and method 'onSwitchClicked'");
    target.mSwitch = Utils.castView(view, R.id.item_switch, "field 'mSwitch'", Switch.class);
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAppSelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above instead of
    // running on nulled views.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.mSwitch = null;

    view2131362132.setOnClickListener(null);
    view2131362132 = null;
  }
}
