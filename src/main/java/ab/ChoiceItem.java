package ab;

/**
 * One entry of a picker dialog: a catalog item or a category. The pickers show and search the
 * title; the item name is that same title.
 */
public class ChoiceItem {

    private final String id;
    private final String title;
    private final String category;

    public ChoiceItem(String id, String title, String category) {
        this.id = id;
        this.title = title;
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getItemName() {
        return title;
    }

    public String getCategory() {
        return category;
    }
}
