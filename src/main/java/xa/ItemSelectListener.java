package xa;

/** Hears the entry picked in a PickerDialog, with its position in the full list. */
public interface ItemSelectListener<T> {
    void onItemSelected(PickerDialog dialog, T item, int position);
}
