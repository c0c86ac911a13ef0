/*
 * Binds the chat-room row views to a ChatRoomHolder and later releases them. The constructor looks
 * up each view by id in the inflated row and assigns it to the matching holder field. unbind
 * clears those fields and the stored holder, so a second unbind call fails.
 */
package com.q4u.notificationsaver.ui.whatsapp_message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class ChatRoomAdapter$ChatRoomHolder_ViewBinding implements Unbinder {
  private ChatRoomAdapter.ChatRoomHolder target;

  public ChatRoomAdapter$ChatRoomHolder_ViewBinding(ChatRoomAdapter.ChatRoomHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing from the layout or the view has
    // another type, so a layout change fails here instead of leaving a null field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'rootView'", RelativeLayout.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ads_layout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'ads_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatRoomAdapter.ChatRoomHolder target = this.target;
    // this.target is cleared just below, so any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvMessageTime = null;
    target.tvLastMessage = null;
    target.tvUserName = null;
    target.ivUserIcon = null;
    target.rl = null;
    target.ads_layout = null;
  }
}
