/*
 * Binds a list of HistoryEntry records to rows inflated from LayoutIds.historyItem, one row per
 * entry. Each row shows the name, a bullet character, the note, and the stored date rewritten for
 * display by formatDate. The list is kept by reference, so the caller changes it and then notifies
 * the adapter.
 */
package app.history;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private List<HistoryEntry> entries;
    private Context context;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * These are looked up once when the holder is built, so binding a reused row does no view
         * search.
         */
        public TextView nameView, noteView, dateView, bulletView;

        public HistoryViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(ViewIds.historyName);
            bulletView = (TextView) view.findViewById(ViewIds.historyBullet);
            dateView = (TextView) view.findViewById(ViewIds.historyDate);
            noteView = (TextView) view.findViewById(ViewIds.historyNote);
        }
    }

    public HistoryAdapter(Context context, List<HistoryEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and rewrites it as the day without a leading zero, the
     * short month name and the year, then five spaces, then 12-hour time with an AM/PM marker.
     * Text in any other form yields an empty string. Month names and the marker follow the default
     * locale.
     */
    private String formatDate(String currentFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(currentFormat);
            sdf = new SimpleDateFormat("d-MMM-yyyy     hh:mm:ss a");
            return sdf.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.historyItem, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryEntry entry = entries.get(position);
        holder.nameView.setText(entry.getName());
        // The HTML character reference is parsed into the single bullet character it names.
        holder.bulletView.setText(Html.fromHtml("&#8226;"));
        holder.dateView.setText(formatDate(entry.getDate()));
        holder.noteView.setText(entry.getNote());

    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
