/*
 * Plain holder for one history record: an id, a name, a note and a date kept as text.
 * HistoryAdapter reads the name, note and date, and expects the date in "yyyy-MM-dd HH:mm:ss"
 * form.
 */
package app.history;

public class HistoryEntry {

    private String note;
    private int id;
    private String name;
    private String date;

    /**
     * The fields stay null, and id stays 0, until the setters fill them.
     */
    public HistoryEntry() {

    }

    public String getNote() {
        return note;
    }

    public  int getId(){
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public HistoryEntry(int id, String name, final String note, final String date) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.note = note;
    }

}
