/*
 * Binds the three views that WhatsAppChatFragment declares with BindView. The constructor looks
 * each one up by id in the source view and assigns it to the fragment's field. unbind sets those
 * fields and the stored target back to null.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class WhatsAppChatFragment_ViewBinding implements Unbinder {
  private WhatsAppChatFragment target;

  @UiThread
  public WhatsAppChatFragment_ViewBinding(WhatsAppChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // field description appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noChatLayout = Utils.findRequiredViewAsType(source, R.id.parentEmpty, "field 'noChatLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsAppChatFragment target = this.target;
    // A second unbind fails, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noChatLayout = null;
    target.refreshLayout = null;
  }
}
