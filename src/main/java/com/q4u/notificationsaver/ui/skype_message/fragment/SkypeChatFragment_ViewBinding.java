/*
 * Connects the chat list fragment to its inflated layout. The constructor finds the recycler, the
 * empty-state layout and the refresh layout by id and stores them in the fragment's fields,
 * failing if any is missing or of another type. unbind drops the fragment reference and nulls
 * those three fields, so a second call throws because the reference is already gone.
 */
package com.q4u.notificationsaver.ui.skype_message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class SkypeChatFragment_ViewBinding implements Unbinder {
    private SkypeChatFragment target;

    @UiThread
    public SkypeChatFragment_ViewBinding(SkypeChatFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noChatLayout = Utils.findRequiredViewAsType(source, R.id.parentEmpty, "field 'noChatLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkypeChatFragment target = this.target;
        // A null target means unbind already ran, so a repeated call is reported rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noChatLayout = null;
        target.refreshLayout = null;
    }
}
