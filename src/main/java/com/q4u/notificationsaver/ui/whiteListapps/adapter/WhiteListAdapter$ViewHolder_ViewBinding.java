/*
 * Wires a WhiteListAdapter.ViewHolder to its row layout: the constructor finds the icon, name and
 * switch views in source, stores them in the holder's fields and sends debounced switch clicks to
 * onSwitchClicked, while unbind clears those fields and the listener.
 */
package com.q4u.notificationsaver.ui.whiteListapps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class WhiteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WhiteListAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's fields are cleared.
   */
  private View mSwitchView;

  public WhiteListAdapter$ViewHolder_ViewBinding(final WhiteListAdapter.ViewHolder target,
      View source) {
    this.target = target;
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    // One lookup serves both the switch field and the click listener.
    view = Utils.findRequiredView(source, R.id.item_switch, "field 'mSwitch' and method 'onSwitchClicked'");
    target.mSwitch = Utils.castView(view, R.id.item_switch, "field 'mSwitch'", Switch.class);
    mSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhiteListAdapter.ViewHolder target = this.target;
    // Setting target to null below makes a second unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.mSwitch = null;

    mSwitchView.setOnClickListener(null);
    mSwitchView = null;
  }
}
