/*
 * Binds the conversation row views to a ConversationAdapter.ViewHolder and connects the row's
 * rl_parent view to the holder's copy handler. Taps go through a debouncing listener that calls
 * onChatCopied. unbind clears the fields, removes that listener and drops the view reference; a
 * second call throws.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class ConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener installed below.
   */
  private View rlParentView;

  public ConversationAdapter$ViewHolder_ViewBinding(final ConversationAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_conversation = Utils.findRequiredViewAsType(source, R.id.tv_conversation, "field 'tv_conversation'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onChatCopied'");
    rlParentView = view;
    // The debouncing listener drops further taps until the main thread's next message pass, so a
    // quick double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChatCopied(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_conversation = null;
    target.tv_time = null;
    target.rootView = null;

    rlParentView.setOnClickListener(null);
    rlParentView = null;
  }
}
