/*
 * Connects the fragment's layout to its fields and click methods. The constructor looks up each id
 * in the inflated view, casts it to the field's type, and fails if an id is missing. The clear-all
 * button and the status container get listeners that call clearAllNotifications and
 * statuslauncher. unbind reverses all of this, so the fragment holds no view after its layout is
 * gone.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AllNotificationFragment target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View clearAllNotificationView;

  private View containerView;

  public AllNotificationFragment_ViewBinding(AllNotificationFragment target, View view) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ads_layout = Utils.findRequiredViewAsType(view, R.id.ads_layout, "field 'ads_layout'", LinearLayout.class);
    target.ads_layout_card = Utils.findRequiredViewAsType(view, R.id.ads_layout_card, "field 'ads_layout_card'", CardView.class);
    target.appTime = Utils.findRequiredViewAsType(view, R.id.appTime, "field 'appTime'", TextView.class);
    target.adsbanner = Utils.findRequiredViewAsType(view, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    target.status_one = Utils.findRequiredViewAsType(view, R.id.status_one, "field 'status_one'", CircleImageView.class);
    target.status_two = Utils.findRequiredViewAsType(view, R.id.status_two, "field 'status_two'", CircleImageView.class);
    target.status_three = Utils.findRequiredViewAsType(view, R.id.status_three, "field 'status_three'", CircleImageView.class);
    target.status_total_more = Utils.findRequiredViewAsType(view, R.id.status_total_more, "field 'status_total_more'", TextView.class);
    target.total_status_found = Utils.findRequiredViewAsType(view, R.id.total_status_found, "field 'total_status_found'", TextView.class);
    clearAllNotificationView = Utils.findRequiredView(view, R.id.fab_clearAllNotification, "method 'clearAllNotifications'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs the action once.
    clearAllNotificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearAllNotifications(v);
      }
    });
    containerView = Utils.findRequiredView(view, R.id.container, "method 'statuslauncher'");
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.statuslauncher();
      }
    });
  }

  @Override
  public void unbind() {
    AllNotificationFragment target = this.target;
    // A second call throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ads_layout = null;
    target.ads_layout_card = null;
    target.appTime = null;
    target.adsbanner = null;
    target.status_one = null;
    target.status_two = null;
    target.status_three = null;
    target.status_total_more = null;
    target.total_status_found = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    clearAllNotificationView.setOnClickListener(null);
    clearAllNotificationView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
