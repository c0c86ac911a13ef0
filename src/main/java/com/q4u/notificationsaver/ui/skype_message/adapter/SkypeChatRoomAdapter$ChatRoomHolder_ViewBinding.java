/*
 * Connects a chat-row holder to its inflated row. The constructor looks up seven child views by
 * id, assigns each to the matching holder field, and fails if a view is missing or has another
 * type. unbind first drops the holder reference and then nulls every field, so the row views can
 * no longer be reached through the holder.
 */
package com.q4u.notificationsaver.ui.skype_message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class SkypeChatRoomAdapter$ChatRoomHolder_ViewBinding implements Unbinder {
    private SkypeChatRoomAdapter.ChatRoomHolder target;

    @UiThread
    public SkypeChatRoomAdapter$ChatRoomHolder_ViewBinding(SkypeChatRoomAdapter.ChatRoomHolder target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'rootView'", RelativeLayout.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tvMessageTime, "field 'tvMessageTime'", TextView.class);
        target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tvLastMessage, "field 'tvLastMessage'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ads_layout = Utils.findRequiredViewAsType(source, R.id.ads_layout, "field 'ads_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkypeChatRoomAdapter.ChatRoomHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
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
