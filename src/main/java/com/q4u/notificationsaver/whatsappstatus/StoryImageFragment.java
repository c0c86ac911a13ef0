/*
 * Shows saved statuses in a two-column grid, using counts stored in MediaPreferences to flag new
 * ones. onCreate builds the preferences, presenter and adapter once. onViewCreated binds the
 * views, attaches the adapter and starts the presenter. The presenter then calls back loadStatus
 * with the file list. The fab logs an analytics event, shows a full-screen ad and opens
 * SavedImageStory.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.ui.base.BaseFragment;
import com.q4u.notificationsaver.utils.FirebaseUtils;

import java.io.File;
import java.util.ArrayList;

public class StoryImageFragment extends BaseFragment implements StatusFragmentContracts.StatusView {
    @BindView(R.id.all_post)
    RecyclerView recyclerView;
    @BindView(R.id.bannerads)
    LinearLayout bannerads ;
    @BindView(R.id.tv_no_status)
    TextView tv_no_status ;
    private DashboardStoriesAdapter mAdapter;
    private StatusFragmentContracts.StatusPresenter mPresenter;
    private MediaPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the presenter, adapter and preferences across configuration
        // changes, and onViewCreated reattaches that same adapter to the new views.
        setRetainInstance(true);
        // Without an attached activity, preferences stays null here; disableNewStatus creates it
        // later if needed.
        if (getActivity() != null) {
            preferences = new MediaPreferences(getActivity());
        }
        mPresenter = new StatusPresenter(this);
        FirebaseUtils.applyFirebaseAnalytics(getActivity(), FirebaseUtils.AN_STATUS_LAUNCHER);
        mAdapter = new DashboardStoriesAdapter(getActivity());
    }

    @OnClick(R.id.fab)
    void onFabClicked(View view) {
        FirebaseUtils.applyFirebaseAnalytics(getActivity(), FirebaseUtils.AN_STATUS_LAUNCHER_GALLERY_CLICK);
        ads_showFullAds();
        SavedImageStory.start(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);


        setUpToolBar(getResources().getString(R.string.wa_status), true);
        TextView t = view.findViewById(R.id.toolbar_title);
        t.setText(getResources().getString(R.string.wa_status));
        t.setTextColor(getResources().getColor(R.color.black));

        GridLayoutManager gridLayoutManager =new GridLayoutManager(getActivity(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);

        ads_bannerHeader(bannerads);

        // Started last because loadStatus needs the adapter attached and tv_no_status bound.
        mPresenter.start(getActivity());
    }

    @Override
    public void loadStatus(ArrayList<File> imageList) {
        if (imageList != null && imageList.size() > 0) {

            // Compares with the size saved on the previous load, e.g. saved 5 and 5 files now
            // gives true, 6 files gives false; the saved size is then overwritten.
            if (preferences.getnewstoryimage() == imageList.size()) {
                preferences.setgalleryimagecountbool(true);
            } else {
                preferences.setgalleryimagecountbool(false);
            }
            preferences.setnewstoryimage(imageList.size());


            // The flag is only ever raised here, e.g. previous count 4 and 6 files now sets it;
            // clearing is left to disableNewStatus, and the previous count is only read here.
            if (imageList.size() > preferences.getStatusCountPrivious()) {
                preferences.setNewStatusSeen(true);
            }
            preferences.setStatusCountCurrent(imageList.size());
            mAdapter.refreshAdapter(imageList);
        }else {
            // A null or empty list shows the empty-state text and leaves the adapter and stored
            // counts unchanged.
            tv_no_status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the new-status flag, creating the preferences first when onCreate ran without an
     * activity; with no activity at all, it does nothing.
     */
    public void disableNewStatus() {
        if (preferences != null) {
            preferences.setNewStatusSeen(false);
        } else {
            if (getActivity() != null) {
                preferences = new MediaPreferences(getActivity());
                preferences.setNewStatusSeen(false);
            }
        }
    }

    public interface IMarkStatusImpl {
        void onNewStatusFound(boolean exist);

    }
}
