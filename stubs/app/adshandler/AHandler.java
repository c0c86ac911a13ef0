package app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad SDK, which can't be had here. Its ad views are empty placeholder
 * views, a full-screen ad "closes" at once, the exit prompt closes the app's task, and the rest
 * does nothing.
 */
public class AHandler {
    private static AHandler instance;

    public interface Call1 {
        void onClose();
    }

    public static synchronized AHandler getInstance() {
        if (instance == null) instance = new AHandler();
        return instance;
    }

    public View getBannerHeader(Context context) {
        return placeholder(context);
    }

    public View getNativeLarge(Context context) {
        return placeholder(context);
    }

    private static View placeholder(Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    public void showFullAds(Activity activity, boolean isForce) {
    }

    public void handle_launch_For_FullAds(Activity activity, Call1 call) {
        call.onClose();
    }

    public void handle_exit_fullads(Activity activity, Call1 call) {
        call.onClose();
    }

    public void showExitPrompt(Activity activity) {
        activity.finishAffinity();
    }

    public void v2CallOnBGLaunch(Activity activity) {
    }

    public void onAHandlerDestroy() {
    }
}
