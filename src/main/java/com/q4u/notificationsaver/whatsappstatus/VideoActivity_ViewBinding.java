/*
 * Binds VideoActivity's adsbanner field to the R.id.adsbanner view, failing through
 * findRequiredViewAsType if the view is absent, and nulls the field on unbind.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.q4u.notificationsaver.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // unbind works once; a second call throws because target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsbanner = null;
  }
}
