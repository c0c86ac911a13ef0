/*
 * Binds ManageGroupActivity's RecyclerView and banner container by id and sends clicks on the
 * new-group button to onNewGroupCreated(View). The constructor fails if any of the three views is
 * missing, or if either bound field's view has the wrong type. unbind nulls the fields, removes
 * the click listener and throws if called twice.
 */
package com.q4u.notificationsaver.ui.manage_groups.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class ManageGroupActivity_ViewBinding implements Unbinder {
  private ManageGroupActivity target;

  /**
   * The new-group button is kept here only so that unbind can clear its listener; the activity
   * does not store it.
   */
  private View view2131362069;

  public ManageGroupActivity_ViewBinding(ManageGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageGroupActivity_ViewBinding(final ManageGroupActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_new_group, "method 'onNewGroupCreated'");
    view2131362069 = view;
    // Debounced so that a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGroupCreated(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.adsbanner = null;

    view2131362069.setOnClickListener(null);
    view2131362069 = null;
  }
}
