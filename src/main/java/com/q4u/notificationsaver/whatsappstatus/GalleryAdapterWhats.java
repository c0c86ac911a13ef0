/*
 * Shows saved status media as a sectioned RecyclerView grid, one section per integer key of a map
 * of MediaData lists, with a date header over each section. A tap opens the item in a video player
 * or an image preview. A long press puts the adapter into selection mode, where checkboxes appear
 * and taps toggle items. Checked state lives on each MediaData, while mediaDataList separately
 * gathers the items picked for an action; the save, delete and share methods read that list and
 * hand it to other activities. Video thumbnails go through one Picasso shared by all holders and
 * set up with a video request handler.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.adshandler.AHandler;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.utils.FirebaseUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryAdapterWhats extends SectionedRecyclerViewAdapter<GalleryAdapterWhats.MainVH> {


    /**
     * Static mirror of the most recently constructed adapter's map, so the static selectionCount()
     * can count without an instance. The last adapter constructed wins.
     */
    public static HashMap<Integer, List<MediaData>> sGalleryList;
    private int mLongPosition;
    public HashMap<Integer, List<MediaData>> mGalleryList;
    /**
     * True while in selection mode; view holders read and set it directly.
     */
    public boolean mLongClicked;
    private Context mContext;
    /**
     * Items picked for the next action, in the order they were picked; filled by addToList from
     * holder taps and from the first-bind rule below.
     */
    private List<MediaData> mediaDataList;
    /**
     * Reused buffer of file names or paths, cleared at the start of delete and share.
     */
    List<String> mSelectedDataList;
    public boolean isFirstItemAdded = false;

    public GalleryAdapterWhats(HashMap<Integer, List<MediaData>> mGalleryList, Context mContext) {
        this.mGalleryList = mGalleryList;
        this.mContext = mContext;
        sGalleryList = mGalleryList;
        mediaDataList = new ArrayList<>();
        mSelectedDataList = new ArrayList<>();

    }


    @Override
    public int getSectionCount() {
        // Sections are looked up with get(section), so the map keys must run from 0 to size-1
        // without gaps; a missing key yields null and getItemCount throws a NullPointerException.
        return mGalleryList.size();
    }

    @Override
    public int getItemCount(int section) {
        return mGalleryList.get(section).size();
    }

    @Override
    public void onBindHeaderViewHolder(final MainVH holder, final int section, boolean expanded) {
        // The date comes from the section's first item, so every section list must be non-empty or
        // get(0) throws IndexOutOfBoundsException.
        holder.title.setText(AppUtils.convertDate(mGalleryList.get(section).get(0).getDate()));
    }

    @Override
    public void onBindViewHolder(MainVH holder, final int section, final int relativePosition, int absolutePosition) {


        // Paths ending in .mp4 go through the shared Picasso, whose video handler answers the
        // VideoRequestHandler scheme prefix; any other path loads as an image file scaled to fill
        // the view.
        if (mGalleryList.get(section).get(relativePosition).getPath().endsWith(".mp4")) {
            holder.picassoInstance.load(VideoRequestHandler.SCHEME_VIDEO + ":" + mGalleryList.get(section).get(relativePosition).getPath())

                    .into(holder.image);

            holder.image.setVisibility(View.VISIBLE);
            holder.imageViewPlay.setVisibility(View.VISIBLE);
            holder.textViewFileSize.setVisibility(View.GONE);

        } else {
            holder.textViewFileSize.setVisibility(View.GONE);
            holder.imageViewPlay.setVisibility(View.GONE);
            Picasso.get()
                    .load(new File(mGalleryList.get(section).get(relativePosition).getPath()))
                    .fit()
                    .centerCrop()
                    .into(holder.image);
        }
        holder.checkbox.setChecked(mGalleryList.get(section).get(relativePosition).getChecked());

        // A new listener is attached on every bind and captures this section and relativePosition,
        // so a toggle is written back to the item bound here; the count returned by selectionCount
        // is discarded.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                mGalleryList.get(section).get(relativePosition).setChecked(cb.isChecked());
                selectionCount();
            }
        });
        // Checkboxes show only in selection mode; the notifyDataSetChanged after a long press
        // rebinds every row so they all appear.
        if (mLongClicked) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else
            holder.checkbox.setVisibility(View.GONE);

        // Once selection mode starts, this rebind adds the first checked item it meets to
        // mediaDataList, and the flag stops later binds from adding more; only performActionDelete
        // clears the flag.
        if (holder.checkbox.isChecked() && mLongClicked && !isFirstItemAdded) {
            addToList(mGalleryList.get(section).get(relativePosition));
            isFirstItemAdded = true;
        }

    }

    @Override
    public void onBindFooterViewHolder(MainVH holder, int section) {


    }


    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Headers and items get their own layouts; any other view type is treated as a footer.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                layout = R.layout.db_item_header;
                break;
            case VIEW_TYPE_ITEM:
                layout = R.layout.own_gallary_whats_items;
                break;
            default:
                layout = R.layout.list_item_footer;
                break;
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MainVH(v, this, viewType);
    }

    public boolean selectionCheck() {
        int temp = 0;

        // Returns true when at least one item in this adapter's map is checked; the loops still
        // visit every item after a hit.
        for (int i = mGalleryList.size() - 1; i >= 0; i--) {

            for (int j = mGalleryList.get(i).size() - 1; j >= 0; j--) {
                if (mGalleryList.get(i).get(j).getChecked()) {
                    temp = 1;
                }

            }
        }
        return temp == 1;
    }

    public static int selectionCount() {

        int count = 0;

        // Example: with sections {0:[a,b], 1:[c]} and a and c checked, the loops visit c, then b,
        // then a and return 2.
        for (int i = sGalleryList.size() - 1; i >= 0; i--) {

            for (int j = sGalleryList.get(i).size() - 1; j >= 0; j--) {
                if (sGalleryList.get(i).get(j).getChecked()) {
                    count++;
                }

            }

        }

        return count;
    }

    public void performActionSave() {
        // Only clears the flag; checkboxes stay visible until the list is rebound.
        mLongClicked = false;

        ArrayList<String> paths = new ArrayList<>();
        // Paths are sent in the order the items were picked.
        for (int i = 0; i < mediaDataList.size(); i++) {
            paths.add(mediaDataList.get(i).getPath());
        }
        Intent intent = new Intent(mContext, AttachmentDownload.class);
        intent.putExtra("className", "GalleryAdapterWhats");
        intent.putExtra("fileUriImage", "NA");
        intent.putStringArrayListExtra("fileUriImageList", paths);
        mContext.startActivity(intent);


    }

    public void performActionDelete() {
        mLongClicked = false;
        mSelectedDataList.clear();

        Intent intent = new Intent(mContext, AttachmentDeletePrompt.class);
        System.out.println("GalleryAdapterWhats.performActionDelete : " + mediaDataList.size());
        for (int i = 0; i < mediaDataList.size(); i++) {
            File file = new File(mediaDataList.get(i).getPath());

            // Only the file name, not the full path, is sent to the delete prompt.
            mSelectedDataList.add(file.getName());
            System.out.println("GalleryAdapterWhats.performActionDelete path : " + mediaDataList.get(i).getPath());
            System.out.println("GalleryAdapterWhats.performActionDelete mselectdata : " + file.getName());
        }

        intent.putExtra("classname", "GalleryAdapterWhats");
        // This counts checked items in sGalleryList, which can differ from the number of entries
        // in mediaDataList.
        intent.putExtra("count", selectionCount());
        intent.putStringArrayListExtra("mSelectedMedia", (ArrayList<String>) mSelectedDataList);
        Bundle bundle = new Bundle();
        // The picked items travel as a serializable extra; the cast relies on the list being the
        // ArrayList built in the constructor.
        bundle.putSerializable("mediaDat_list", (Serializable) mediaDataList);
        intent.putExtras(bundle);
        // Clearing the flag lets the next selection session add its first checked item again on
        // rebind.
        isFirstItemAdded = false;
        mContext.startActivity(intent);

    }

    public void performActionShare() {
        mLongClicked = false;
        mSelectedDataList.clear();

        for (int i = 0; i < mediaDataList.size(); i++) {
            File file = new File(mediaDataList.get(i).getPath());

            // Full paths this time; the loop below turns each into a file-scheme Uri for
            // EXTRA_STREAM.
            mSelectedDataList.add(file.getPath());

        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        // A wildcard MIME type, because a selection can mix images and videos.
        intent.setType("*/*");
        ArrayList<Uri> files = new ArrayList<Uri>();

        for (String path : mSelectedDataList) {
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            files.add(uri);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        mContext.startActivity(intent);
        mLongClicked = false;

    }

    public List<MediaData> addToList(MediaData mediaData) {
        mediaDataList.add(mediaData);
        return mediaDataList;
    }

    public List<MediaData> removeFromList(MediaData mediaData) {
        // Removes only the first entry equal to mediaData under MediaData.equals; an item that is
        // absent leaves the list unchanged.
        mediaDataList.remove(mediaData);
        return mediaDataList;
    }


    static class MainVH extends SectionedViewHolder implements View.OnClickListener {
        final TextView title;
        final ImageView image;
        final CheckBox checkbox;
        final GalleryAdapterWhats adapter;
        final ImageView imageViewPlay;
        final TextView textViewFileSize;
        private VideoRequestHandler videoRequestHandler;
        private Picasso picassoInstance;
        /**
         * Static, so it is built once and shared by holders of every adapter instance.
         */
        private static Picasso videoPicasso;

        public MainVH(View itemView, final GalleryAdapterWhats adapter, int viewType) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.galleryImage);
            imageViewPlay = itemView.findViewById(R.id.videoPlay);
            textViewFileSize = itemView.findViewById(R.id.fileSize);
            checkbox = itemView.findViewById(R.id.checkbox);
            this.adapter = adapter;
            // Each holder creates its own handler, but only the one from the holder that first
            // builds videoPicasso is registered with it.
            videoRequestHandler = new VideoRequestHandler();

            // One Picasso instance with the video handler serves every holder, built once with the
            // application context to avoid holding the activity.
            if (videoPicasso == null) {
                videoPicasso = new Picasso.Builder(adapter.mContext.getApplicationContext())
                        .addRequestHandler(videoRequestHandler)
                        .build();
            }
            picassoInstance = videoPicasso;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // While selecting, a long press toggles the item as a tap does.
                    if (adapter.mLongClicked) {
                        onClick(v);
                        return true;
                    }
                    // Enters selection mode, tells a SavedImageStory host to show its selection
                    // toolbar, and rebinds all rows so their checkboxes appear.
                    adapter.mLongClicked = true;
                    if (adapter.mContext instanceof SavedImageStory) {
                        ((SavedImageStory) adapter.mContext).showToolbarOption(adapter.mLongClicked);
                    }
                    adapter.notifyDataSetChanged();
                    // performClick toggles this checkbox and runs its bind-time listener, which
                    // marks the model item checked; the rebind rule in onBindViewHolder then puts
                    // the first checked item into mediaDataList.
                    checkbox.performClick();
                    // Returning true consumes the press, so onClick does not also fire for it.
                    return true;
                }
            });


        }


        @Override
        public void onClick(View v) {
            // Header and footer rows hold no media, so taps on them do nothing.
            if (isFooter())
                return;
            if (isHeader())
                return;
            if (!adapter.mLongClicked) {
                // mContext is cast to Activity here, so the adapter must be built with an Activity
                // context or a tap throws ClassCastException.
                AHandler.getInstance().showFullAds((Activity) adapter.mContext, false);
                if (adapter.mGalleryList.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath().endsWith(".mp4")) {
                    FirebaseUtils.applyFirebaseAnalytics(adapter.mContext, FirebaseUtils.AN_STATUS_LAUNCHER_GALLERY_VIDEO_CLICK);
                    Intent intent = new Intent(adapter.mContext, VideoActivity.class);
                    intent.putExtra("video", Uri.parse(adapter.mGalleryList.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath()).toString());
                    // File.lastModified gives milliseconds since the epoch, or 0 if the file no
                    // longer exists, and is passed on as a string.
                    intent.putExtra("timedate", String.valueOf(adapter.mGalleryList.get(getRelativePosition().section())
                            .get(getRelativePosition().relativePos()).getFile().lastModified()));
                    intent.putExtra("calling_activity", "storyGalleryadapter");
                    adapter.mContext.startActivity(intent);
                } else {
                    FirebaseUtils.applyFirebaseAnalytics(adapter.mContext, FirebaseUtils.AN_STATUS_LAUNCHER_GALLERY_IMAGE_CLICK);
                    ImagePreview.startForResult(((Activity) adapter.mContext), (adapter.mGalleryList.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).getPath()));
                }
            } else {
                Log.d("MainVH", "Hello onClick long yes");
                // performClick flips the box, and its listener already writes the new state to the
                // model; the next line writes the same state again.
                checkbox.performClick();
                adapter.mGalleryList.get(getRelativePosition().section()).get(getRelativePosition().relativePos()).setChecked(checkbox.isChecked());
                // Keeps mediaDataList in step with the checkbox, adding on check and removing on
                // uncheck.
                if (checkbox.isChecked()) {
                    adapter.addToList(adapter.mGalleryList.get(getRelativePosition().section()).get(getRelativePosition().relativePos()));

                } else {
                    adapter.removeFromList(adapter.mGalleryList.get(getRelativePosition().section()).get(getRelativePosition().relativePos()));

                }
                // The count is computed but not used here.
                selectionCount();
            }

        }
    }
}
