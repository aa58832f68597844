package va;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;

import java.util.ArrayList;

import ab.ChoiceItem;
import app.resources.ViewIds;
import xa.ItemSelectListener;
import xa.PickerDialog;

/**
 * Searchable picker of a category's items, with an add action that the calling activity handles.
 * The screen it opens appends to the same list, so the rows are shown again when the dialog gets
 * the focus back.
 */
public class ItemPickerDialog<T extends ChoiceItem> extends PickerDialog {

    public interface ListActionListener {
        void onAddClicked();
    }

    public ItemPickerDialog(final Context context, String title, String searchHint, Filter filter,
                            ArrayList<T> items, ItemSelectListener<T> listener) {
        super(context, title, searchHint, items, listener);
        Button add = findViewById(ViewIds.pickerAdd);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListActionListener) context).onAddClicked();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            filter();
        }
    }
}
