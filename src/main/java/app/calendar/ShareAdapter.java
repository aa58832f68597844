/*
 * Backs a list of launchable activities, given as ResolveInfo entries, and binds each row by
 * position. Row views are recycled through a holder kept in the view tag.
 */
package app.calendar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import brinoria.malayalam.calendar.R;

/**
 * The apps of the share dialog: one row per app, with its icon, its name and its package.
 */
public class ShareAdapter extends BaseAdapter {

    /**
     * The list is consulted on every call, so its size and order at that moment decide what the
     * dialog shows.
     */
    private final Context context;
    private final PackageManager packageManager;
    private final List<ResolveInfo> apps;

    public ShareAdapter(Context context, PackageManager packageManager, List<ResolveInfo> apps) {
        this.context = context;
        this.packageManager = packageManager;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent for its layout params but left unattached, since the
            // returned view is added by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.share_adapter_row, parent, false);
            holder = new ItemViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.share_row_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.share_row_title);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.share_row_subtitle);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set above, so the three lookups run once per row
            // view, not once per bind.
            holder = (ItemViewHolder) convertView.getTag();
        }
        ResolveInfo app = apps.get(position);
        // Icon and label are loaded from the package manager on every bind, with no caching here.
        holder.icon.setImageDrawable(app.loadIcon(packageManager));
        holder.titleText.setText(app.loadLabel(packageManager));
        holder.subtitleText.setText(app.activityInfo.packageName);
        return convertView;
    }
}
