/*
 * Holds the ad placement id strings as public static constants that callers read by name.
 */
package app.calendar;

/**
 * Audience Network placement ids of the calendar screens (placeholders, like the other SDK keys).
 */
public final class AdIds {
    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private AdIds() {
    }

    /**
     * Each id is a compile-time constant string, so it is inlined wherever it is referenced.
     */
    public static final String nativeBannerId = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    public static final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String banner = "YOUR_LIST_BANNER_PLACEMENT_ID";
    public static final String NOTIFICATIONS = "YOUR_NOTIFICATIONS_BANNER_PLACEMENT_ID";
    public static final String notiMarkBanner = "YOUR_SAVED_MESSAGES_BANNER_PLACEMENT_ID";
    public static final String rectangleId = "YOUR_RECTANGLE_PLACEMENT_ID";
    public static final String rectangleAdId = "YOUR_ASTAMI_RECTANGLE_PLACEMENT_ID";
    public static final String interstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String interstitial = "YOUR_LIST_INTERSTITIAL_PLACEMENT_ID";
    public static final String interstitialAdId = "YOUR_ASTAMI_INTERSTITIAL_PLACEMENT_ID";
}
