/*
 * Connects a ShoppingFragment to its inflated layout. The constructor looks up four required child
 * views by id, stores them in the fragment's fields, and attaches a debounced click listener that
 * calls editGroups. unbind undoes all of this by clearing the fields and removing the listener. It
 * can run only once per binding, because a second call throws.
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

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View view7f0902aa;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_app_count = Utils.findRequiredViewAsType(source, R.id.ll_app_count, "field 'll_app_count'", LinearLayout.class);
    target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    target.no_notification_found = Utils.findRequiredViewAsType(source, R.id.no_notification_foundrelative, "field 'no_notification_found'", RelativeLayout.class);
    // findRequiredView throws if source has no view with this id, and the message names the
    // editGroups method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_edit_group, "method 'editGroups'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editGroups(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call fails
    // here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_app_count = null;
    target.adsbanner = null;
    target.no_notification_found = null;

    // The listener is removed as well as the reference, so the view no longer calls into the
    // released fragment.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
