package model;

/**
 * One saved shopping list (a row of myDB.shop_list). The list row shows the date as its summary
 * and the time as its detail.
 */
public class ShopList {

    private String id;
    private String title;
    private String date;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSummary() {
        return date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return time;
    }
}
