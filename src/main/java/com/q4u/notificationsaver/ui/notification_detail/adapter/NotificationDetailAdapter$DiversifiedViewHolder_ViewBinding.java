/*
 * Attaches the four row views of a DiversifiedViewHolder by id, and detaches them again. The
 * constructor looks up each required view in the inflated row and assigns it to the holder's
 * fields. unbind nulls those fields and drops the held target, so each binding can be unbound only
 * once.
 */
package com.q4u.notificationsaver.ui.notification_detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public final class NotificationDetailAdapter$DiversifiedViewHolder_ViewBinding implements Unbinder {
  private NotificationDetailAdapter.DiversifiedViewHolder target;

  @UiThread
  public NotificationDetailAdapter$DiversifiedViewHolder_ViewBinding(NotificationDetailAdapter.DiversifiedViewHolder target,
      View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.appIcon, "field 'appIcon'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", TextView.class);
    target.appTime = Utils.findRequiredViewAsType(source, R.id.appTime, "field 'appTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailAdapter.DiversifiedViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of succeeding quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
    target.header = null;
    target.footer = null;
    target.appTime = null;
  }
}
