package va;

import android.content.Context;
import android.widget.Filter;

import java.util.ArrayList;

import ab.ChoiceItem;
import xa.ItemSelectListener;
import xa.PickerDialog;

/** Searchable picker of the catalog's categories. The callers pass no filter: titles are searched. */
public class CategoryPickerDialog<T extends ChoiceItem> extends PickerDialog {

    public CategoryPickerDialog(Context context, String title, String searchHint, Filter filter,
                                ArrayList<T> items, ItemSelectListener<T> listener) {
        super(context, title, searchHint, items, listener);
    }
}
