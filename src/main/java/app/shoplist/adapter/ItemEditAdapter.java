/*
 * Shows each CartItem as an editable row with a title, a quantity text field, a quantity-type
 * spinner and a delete icon. Quantity edits and spinner choices are written back to two lists at
 * the row's current binding position: the adapter's own items list and the static
 * List_Activity.cartItems. Quantity input goes through a character filter before it reaches either
 * list. The delete icon opens a full-screen confirmation dialog that removes the entry from
 * List_Activity.cartItems and refreshes List_Activity.shopListAdapter.
 */
package app.shoplist.adapter;

import ab.CartItem;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import shoplist.List_Activity;

public class ItemEditAdapter extends RecyclerView.Adapter<ItemEditAdapter.ItemEditHolder> {

    Context context;

    List<CartItem> items;

    private LayoutInflater inflater;

    /**
     * Characters the filter rejects. Inserted text holding any of them is dropped: typing
     * "," or pasting ", " or "a," is dropped.
     */
    private String forbiddenChars = "~^|', -";

    /**
     * Sets only the inflater. context and items stay null unless the two-argument constructor,
     * which chains here, assigns them.
     */
    public ItemEditAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    public ItemEditAdapter(Context context, List<CartItem> items){
        this(context);
        this.context = context;
        this.items = items;
    }

    // Each position gets its own view type, so rows are never recycled between items.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ItemEditHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position inflates the same row layout.
        View view = inflater.inflate(LayoutIds.itemEditRow, parent, false);
        ItemEditHolder holder = new ItemEditHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemEditHolder holder, int position) {
        // Uses the holder's binding position rather than the position parameter. This keeps the
        // index current if rows shift before the listeners below fire.
        holder.titleView.setText(items.get(holder.getBindingAdapterPosition()).getItemName());
        holder.nameEdit.setText(items.get(holder.getBindingAdapterPosition()).getQuantity());
        // The quantity type is stored as the spinner index in string form, for example "2" selects
        // the third entry. Any value that is not an integer string makes parseInt throw.
        holder.typeSpinner.setSelection(Integer.parseInt(items.get(holder.getBindingAdapterPosition()).getQuantityType()));

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time.
                showDeleteDialog(context,holder.getBindingAdapterPosition());
            }
        });

        holder.typeSpinner.setTag("" + holder.getBindingAdapterPosition());

        holder.nameEdit.setTag("" + holder.getBindingAdapterPosition());

        holder.nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

        holder.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected index as a string, matching the parseInt read on bind, in
                // both lists at the same index.
                List_Activity.cartItems.get(holder.getBindingAdapterPosition()).setQuantityType("" + holder.typeSpinner.getSelectedItemPosition());

                items.get(holder.getBindingAdapterPosition()).setQuantityType("" + holder.typeSpinner.getSelectedItemPosition());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        InputFilter filter = charFilter;
        // Replaces any filters the field already had, such as a length filter, with this single
        // filter.
        holder.nameEdit.setFilters(new InputFilter[]{filter});

        holder.nameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                holder.nameEdit.setCursorVisible(true);
                // Returning false leaves the touch to the field's normal handling, so focus and
                // cursor placement still happen.
                return false;
            }
        });

        // A rebound holder still carries the watcher from its earlier bind. Removing it first
        // stops edits from firing one watcher per past bind.
        if (holder.quantityWatcher != null) {
            holder.nameEdit.removeTextChangedListener(holder.quantityWatcher);
        }
        holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Writes the full current text, not just the change. Both lists get the same
                // string at the row's binding position.
                List_Activity.cartItems.get(holder.getBindingAdapterPosition()).setQuantity(editable.toString());

                items.get(holder.getBindingAdapterPosition()).setQuantity(editable.toString());
            }
        };
        holder.nameEdit.addTextChangedListener(holder.quantityWatcher);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views once per inflated row. quantityWatcher is filled in by
     * onBindViewHolder so that a later bind can detach it.
     */
    public static class ItemEditHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public AppCompatEditText nameEdit;
        public AppCompatSpinner typeSpinner;
        public ImageView deleteButton;
        public TextWatcher quantityWatcher;

        public ItemEditHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(ViewIds.titleText);
            nameEdit = (AppCompatEditText) itemView.findViewById(ViewIds.itemEdit);
            typeSpinner = (AppCompatSpinner) itemView.findViewById(ViewIds.typeSpinner);
            deleteButton = (ImageView) itemView.findViewById(ViewIds.deleteImage);
        }

    }

    // Rejects forbidden characters and a second decimal point.
    private InputFilter charFilter = new InputFilter() {
        public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
            // start == end means nothing is being inserted, as in a deletion. Returning "" then
            // inserts nothing, so the deletion still applies.
            if (s != null && (start == end || CommonUtils.containsAny(s, start, end, forbiddenChars))) {
                return "";
            }

            // Builds the field's text as it would read without the replaced range. With "1.5" and
            // the cursor after the 5, typing "." is rejected. If the existing "." is selected and
            // replaced by ".", the remaining text "15" has no point, so the insert is allowed.
            if (s != null && ("" + dest.subSequence(0, dstart) + dest.subSequence(dend, dest.length())).contains(".")){
                if (("" + s).equals(".")){
                    return "";
                }
            }

            // null tells the framework to accept the source text unchanged.
            return null;
        }
    };

    public void showDeleteDialog(Context context,int position) {
        // The translucent full-screen theme, together with the MATCH_PARENT layout below, makes
        // the dialog cover the whole window.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(LayoutIds.confirmDialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button yesButton = (Button) dialog.findViewById(ViewIds.yesButton);
        Button noButton = (Button) dialog.findViewById(ViewIds.noButton);
        TextView dialogHint = (AppCompatTextView) dialog.findViewById(ViewIds.dialogTitle);
        TextView dialogQues = (AppCompatTextView) dialog.findViewById(ViewIds.dialogMessage);

        yesButton.setText("Yes");
        noButton.setText("No");
        dialogHint.setVisibility(View.GONE);
        dialogQues.setText("Do you want to delete it?");

        // Both buttons take the theme colour from CommonUtils for the given context.
        yesButton.setBackgroundColor(CommonUtils.getThemeColor(context));
        noButton.setBackgroundColor(CommonUtils.getThemeColor(context));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the dialog opened. The entry is removed from the
                // static cart list, and the shop list adapter is told to redraw.
                List_Activity.cartItems.remove(position);
                List_Activity.shopListAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
