/*
 * Shows each ShopList as a row with its title, summary and detail, plus delete, edit, preview and
 * clone controls. Delete passes the row position to Shop.showDeleteDialog. Edit, preview and clone
 * each write the list's title and id through PreferenceStore under fixed keys, then start an
 * activity: edit and clone open List_Activity, and preview opens Preview_Activity. Edit and clone
 * also record "shop_type" as "edit" or "clone"; preview leaves that key unchanged, so it keeps
 * whatever an earlier edit or clone wrote.
 */
package app.shoplist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.ShopList;

import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import shoplist.List_Activity;
import shoplist.Preview_Activity;
import shoplist.Shop;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ShopViewHolder> {

    Context context;
    List<ShopList> items;
    private LayoutInflater inflater;

    /**
     * Sets only the inflater. context and items are assigned only by the two-argument constructor,
     * which chains here, and every click handler below needs context.
     */
    public ShopListAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    public ShopListAdapter(Context context, List<ShopList> items){
        this(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.shopListRow, parent, false);
        ShopViewHolder holder = new ShopViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        holder.summaryView.setText(items.get(position).getSummary());
        holder.detailView.setText(items.get(position).getDetail());

        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Shop.showDeleteDialog(context, position);
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore preferenceStore = new PreferenceStore();
                // "shop_type" must be written before the activity starts, so that the same
                // List_Activity can be opened in either edit or clone mode.
                preferenceStore.writeString(context, "shop_type", "edit");
                preferenceStore.writeString(context, "shoplist_title", items.get(position).getTitle());
                // The key is "shoplist_idd", spelled exactly as here, and the same spelling is
                // used by all three handlers.
                preferenceStore.writeString(context, "shoplist_idd", items.get(position).getId());
                Intent intent = new Intent(context, List_Activity.class);
                context.startActivity(intent);
            }
        });

        holder.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore preferenceStore = new PreferenceStore();
                // Preview writes only the title and id, with no "shop_type".
                preferenceStore.writeString(context, "shoplist_title", items.get(position).getTitle());
                preferenceStore.writeString(context, "shoplist_idd", items.get(position).getId());
                Intent intent = new Intent(context, Preview_Activity.class);
                context.startActivity(intent);
            }
        });

        holder.cloneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceStore preferenceStore = new PreferenceStore();
                // Clone writes the same three keys as edit. Only the "shop_type" value differs, so
                // both paths land in the same List_Activity.
                preferenceStore.writeString(context, "shop_type", "clone");
                preferenceStore.writeString(context, "shoplist_title", items.get(position).getTitle());
                preferenceStore.writeString(context, "shoplist_idd", items.get(position).getId());
                Intent intent = new Intent(context, List_Activity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views. The three action controls are LinearLayouts that act as buttons, and
     * iconView is the delete control, found by the deleteImage id.
     */
    public static class ShopViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView summaryView;
        public TextView detailView;
        public ImageView iconView;
        public LinearLayout editButton,previewButton,cloneButton;

        public ShopViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(ViewIds.titleText);
            summaryView = (TextView) itemView.findViewById(ViewIds.summaryText);
            detailView = (TextView) itemView.findViewById(ViewIds.detailText);
            iconView = (ImageView) itemView.findViewById(ViewIds.deleteImage);
            editButton = (LinearLayout) itemView.findViewById(ViewIds.editLayout);
            previewButton = (LinearLayout) itemView.findViewById(ViewIds.previewLayout);
            cloneButton = (LinearLayout) itemView.findViewById(ViewIds.cloneLayout);
        }

    }


}
