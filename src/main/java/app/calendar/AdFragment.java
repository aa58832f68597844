package app.calendar;

/**
 * A pager page that places the screen's shared ad in its own ad area; the pager calls it when the page
 * comes into view.
 */
public interface AdFragment {
    void loadAds();
}
