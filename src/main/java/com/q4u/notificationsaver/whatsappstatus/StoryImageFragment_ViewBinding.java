/*
 * Binds StoryImageFragment's three annotated views and its fab click handler by view id, then
 * undoes all of this in unbind. The constructor fails if any required view is missing from the
 * source layout. Unbind can run once per binding.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class StoryImageFragment_ViewBinding implements Unbinder {
  private StoryImageFragment target;

  private View fabView;

  public StoryImageFragment_ViewBinding(final StoryImageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_post, "field 'recyclerView'", RecyclerView.class);
    target.bannerads = Utils.findRequiredViewAsType(source, R.id.bannerads, "field 'bannerads'", LinearLayout.class);
    target.tv_no_status = Utils.findRequiredViewAsType(source, R.id.tv_no_status, "field 'tv_no_status'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
    fabView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls onFabClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoryImageFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bannerads = null;
    target.tv_no_status = null;

    // Clearing the listener drops the inner class that holds the fragment, so the fab view no
    // longer reaches it.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
