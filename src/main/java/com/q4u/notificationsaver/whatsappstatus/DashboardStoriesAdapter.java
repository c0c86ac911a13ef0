package com.q4u.notificationsaver.whatsappstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.utils.Constants;
import com.q4u.notificationsaver.utils.FirebaseUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * The grid of WhatsApp's current statuses; a tap opens the image preview or the video player.
 */
public class DashboardStoriesAdapter extends RecyclerView.Adapter<DashboardStoriesAdapter.ViewHolder> {
    private final Context mContext;
    private final Picasso mPicasso;
    private ArrayList<File> mStatusFiles = new ArrayList<>();

    public DashboardStoriesAdapter(Context context) {
        mContext = context;
        mPicasso = new Picasso.Builder(context.getApplicationContext()).addRequestHandler(new VideoRequestHandler()).build();
    }

    public void refreshAdapter(ArrayList<File> statusFiles) {
        mStatusFiles = statusFiles;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File file = mStatusFiles.get(position);
        boolean isVideo = file.getName().endsWith(Constants.IS_VIDEO);
        holder.ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (isVideo) {
            mPicasso.load(VideoRequestHandler.SCHEME_VIDEO + ":" + file.getAbsolutePath()).into(holder.ivStatus);
        } else {
            mPicasso.load(file).fit().centerCrop().into(holder.ivStatus);
        }
        holder.itemView.setOnClickListener(v -> {
            if (isVideo) {
                FirebaseUtils.applyFirebaseAnalytics(mContext, FirebaseUtils.AN_STATUS_LAUNCHER_VIDEO_CLICK);
                Intent intent = new Intent(mContext, VideoActivity.class);
                intent.putExtra("video", file.getAbsolutePath());
                intent.putExtra("timedate", String.valueOf(file.lastModified()));
                intent.putExtra("calling_activity", "DashboardStoriesAdapter");
                mContext.startActivity(intent);
            } else {
                FirebaseUtils.applyFirebaseAnalytics(mContext, FirebaseUtils.AN_STATUS_LAUNCHER_IMAGE_CLICK);
                ImagePreview.startForResult((Activity) mContext, file.getAbsolutePath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStatusFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivStatus;
        final ImageView ivPlay;

        ViewHolder(View view) {
            super(view);
            ivStatus = view.findViewById(R.id.iv_status);
            ivPlay = view.findViewById(R.id.iv_play);
        }
    }
}
