/*
 * Plain data holder for one message row, filled through its setters. It has no constructor that
 * takes values, so unset ints read 0 and unset strings read null.
 */
package model;

/**
 * One row of a message table (noti_cal or notify_saved) as the search screens list it.
 */
public class NotiItem {
    /**
     * Row id from the table; it stays 0 until setId is called.
     */
    private int id;
    private String title;
    private String message;
    private String type;
    private int isClose;
    private String bm;
    private String url;
    private String ntype;
    private int isMark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNtype(String ntype) {
        this.ntype = ntype;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }
}
