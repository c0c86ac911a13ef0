/*
 * Shows the saved notifications of one app as a RecyclerView list, and launches that app when a
 * row is tapped. updateList swaps in the data and redraws. onCreateViewHolder inflates a row and
 * binds its views through ButterKnife. onBindViewHolder fills the icon, title, body and time for
 * the item at that position. Each holder's click listener reads the same mItems list the adapter
 * binds from, so both see the list set by the latest updateList.
 */
package com.q4u.notificationsaver.ui.notification_detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotificationDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Scratch calendar shared by every bound row; each bind resets it from that row's time before
     * reading it.
     */
    private  Calendar calendar=Calendar.getInstance();
    /**
     * Captured once when the adapter is built, so "today" stays the construction day even if the
     * list is still shown after midnight.
     */
    private  Calendar today = Calendar.getInstance();
    private SimpleDateFormat sdf;
    private SimpleDateFormat date;
    private  List<ItemEntity> mItems ;

    public NotificationDetailAdapter() {
        // 12-hour clock with an AM/PM marker, used for items from today; date holds day and short
        // month for older ones.
        sdf=new SimpleDateFormat("hh:mm a");
        date=new SimpleDateFormat("dd MMM");
        mItems = new ArrayList<>();
    }


    /**
     * Keeps the caller's list itself as the backing data and redraws every row; a null list would
     * make getItemCount throw.
     */
    public void updateList(List<ItemEntity> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    static final class DiversifiedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.appIcon)
        ImageView appIcon;
        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.footer)
        TextView footer;
        @BindView(R.id.appTime)
        TextView appTime;

        DiversifiedViewHolder(NotificationDetailAdapter adapter, View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> {
                // A row being removed or not yet laid out reports NO_POSITION, which is not a
                // valid index into mItems.
                int pos=getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;

                String packageName = adapter.mItems.get(pos).package_name;
                Intent launchIntent = v.getContext().getPackageManager().getLaunchIntentForPackage(packageName);

                // Packages without a launcher activity have no launch intent
                if (launchIntent != null) {
                    v.getContext().startActivity(launchIntent);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_detail, parent, false);
        return new DiversifiedViewHolder(this, view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemEntity entity = mItems.get(position);
        Context mContext = holder.itemView.getContext();
        DiversifiedViewHolder diversifiedViewHolder = (DiversifiedViewHolder) holder;

        // If the package is no longer installed, NameNotFoundException skips the icon update and
        // the row keeps whatever image its view already had.
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    entity.package_name, PackageManager.GET_PERMISSIONS);
            Drawable appIcon = mContext.getPackageManager().getApplicationIcon(packageInfo.applicationInfo);
            if (appIcon != null) {
                diversifiedViewHolder.appIcon.setImageDrawable(appIcon);
            } else {
                diversifiedViewHolder.appIcon.setImageResource(R.mipmap.ic_launcher);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        diversifiedViewHolder.header.setText(entity.title );
        // The raw stored time is shown first; the block below replaces it with a formatted value
        // whenever time is non-null.
        diversifiedViewHolder.appTime.setText( entity.time  );
        // Body text order of preference: bigtext, then text, then subtext rendered as HTML, then
        // the app name when all three are null or empty.
        if (entity.bigtext != null && entity.bigtext.length() > 0) {
            diversifiedViewHolder.footer.setText(entity.bigtext);
        } else if (entity.text != null && entity.text.length() > 0) {
            diversifiedViewHolder.footer.setText(entity.text);
        } else if (entity.subtext != null && entity.subtext.length() > 0) {
            diversifiedViewHolder.footer.setText(Html.fromHtml(entity.subtext));
        } else {
            diversifiedViewHolder.footer.setText(mContext.getString(R.string.app_name));
        }

        if (entity.time != null) {
            // time holds epoch milliseconds as a string; a non-numeric value makes parseLong throw
            // NumberFormatException.
            calendar.setTimeInMillis(Long.parseLong(entity.time));
            // Same day means same day-of-year and same year. For example, a time from today prints
            // like "03:05 PM", while one from an earlier day prints like "07 Mar".
            if (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                    && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                diversifiedViewHolder.appTime.setText(sdf.format(calendar.getTime()));
            } else {
                diversifiedViewHolder.appTime.setText(date.format(calendar.getTime()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
