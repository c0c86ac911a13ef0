/*
 * Connects an EmailFragment to its inflated view. The constructor looks up four required child
 * views by id and stores them in the fragment's fields. It also sends clicks on the edit-group
 * view to the fragment's editGroups method through a debouncing listener. unbind undoes all of
 * this once: it clears the fields and the listener, and a second call throws.
 */
package com.q4u.notificationsaver.ui.dashboard.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class EmailFragment_ViewBinding implements Unbinder {
  private EmailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0a02ec;

  @UiThread
  public EmailFragment_ViewBinding(final EmailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type. The layout must therefore contain all four ids with these exact classes.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_app_count = Utils.findRequiredViewAsType(source, R.id.ll_app_count, "field 'll_app_count'", LinearLayout.class);
    target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    target.no_notification_found = Utils.findRequiredViewAsType(source, R.id.no_notification_foundrelative, "field 'no_notification_found'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_group, "method 'editGroups'");
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editGroups(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailFragment target = this.target;
    // target is set to null right after this check, so unbind works only once and any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_app_count = null;
    target.adsbanner = null;
    target.no_notification_found = null;

    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
  }
}
