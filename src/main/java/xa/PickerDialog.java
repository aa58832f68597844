/*
 * Shows a searchable list over a caller's list of entries. filter() rebuilds two parallel lists
 * from the search text: the adapter's titles, and `shown` with the matching positions in the full
 * list. A tap maps the row back through `shown`, so the listener gets the entry and its index in
 * the full list, not its row. filter() runs once in the constructor and again after every edit of
 * the search field.
 */
package xa;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

import ab.ChoiceItem;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * A list dialog with a search field: it shows the titles of the given entries that contain the
 * search text (ignoring case) and hands the tapped entry to the listener.
 */
public class PickerDialog extends AppCompatDialog {

    /**
     * The caller's list is kept by reference, so entries added to it later appear at the next
     * filter() call.
     */
    private final List<? extends ChoiceItem> items;
    /** Positions in items of the rows shown. */
    private final List<Integer> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final EditText search;

    /**
     * Protected, so only subclasses build it; T ties the entry type of the list to the listener's
     * type.
     */
    protected <T extends ChoiceItem> PickerDialog(Context context, String title, String searchHint,
                                                  final ArrayList<T> items, final ItemSelectListener<T> listener) {
        super(context);
        // Must be set before filter() runs at the end of the constructor, which reads it.
        this.items = items;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.pickerDialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(ViewIds.pickerTitle)).setText(title);
        search = findViewById(ViewIds.pickerSearch);
        search.setHint(searchHint);
        ListView list = findViewById(ViewIds.pickerList);
        // Starts empty; filter() fills it.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the row back to the full list. With titles Apple, Bread, Butter and search
                // "b", shown is [1, 2], so tapping row 0 hands over Bread at index 1.
                int index = shown.get(position);
                listener.onItemSelected(PickerDialog.this, items.get(index), index);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // The search text starts empty, and every title contains "", so the first fill lists every
        // entry.
        filter();
    }

    /** Shows again the entries that match the search text, so entries added meanwhile appear. */
    protected void filter() {
        // Both the search text and each title are lowered with the same default locale, so the
        // match ignores case.
        String text = search.getText().toString().toLowerCase();
        // Both lists are cleared and refilled together, keeping row k of the adapter paired with
        // shown.get(k).
        shown.clear();
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().toLowerCase().contains(text)) {
                shown.add(i);
                adapter.add(items.get(i).getTitle());
            }
        }
    }
}
