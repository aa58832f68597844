/*
 * Builds and posts Android notifications from a title, message, optional image URL and a target
 * activity class, in text, picture, custom-layout or alarm form. Each show method branches on API
 * 26: newer devices use Notification.Builder, older ones NotificationCompat.Builder. Within that,
 * the check argument picks a text or a picture layout. Styles come from the create*Style helpers,
 * which fetch images through loadLargeIcon, and tap actions come from the create*Intent helpers,
 * which wrap the extras set by the build*Intent methods in a TaskStackBuilder. Shared state is the
 * lazily cached NotificationManager and the "default" channel the constructor registers; every
 * builder here names that channel id. Every show method catches its own exceptions and only prints
 * them.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.TaskStackBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import brinoria.malayalam.calendar.Complete_Activity;
import brinoria.malayalam.calendar.Edit_Activity;
import brinoria.malayalam.calendar.Main_open;
import brinoria.malayalam.calendar.R;
import brinoria.malayalam.calendar.Snooze_Activity;
import brinoria.malayalam.calendar.Temp_date_2;

/**
 * Extends ContextWrapper so that getResources, getSystemService and getPackageName resolve against
 * the wrapped context; the context field holds that same object for builders and intents.
 */
public class NotificationHelper extends ContextWrapper {
    Context context;
    /**
     * Filled by getManager on first use; on API 26+ the constructor triggers that, and on older
     * devices the first post does.
     */
    private NotificationManager mMnotificationManager;

    @SuppressLint("WrongConstant")
    public NotificationHelper(Context base) {
        super(base);
        context = base;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("default",
                    "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            // On a secure lock screen, VISIBILITY_PRIVATE shows that a notification exists but
            // hides its content.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel);
        }
    }

    /**
     * Java runs this null initializer before the constructor body, even though it is written after
     * the constructor, so the channel assigned in the constructor is kept; below API 26 the field
     * stays null.
     */
    NotificationChannel channel = null;

    // Loads the image at the given URL, falling back to the app logo
    private Bitmap loadLargeIcon(String img_url) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getLogoResource());
        // Only strings longer than five characters are tried as URLs, so "" or "abc" go straight
        // to the logo. A null img_url throws NullPointerException here, which the calling show
        // method's catch absorbs, so nothing is posted.
        if (img_url.length() > 5) {
            try {
                URL url = new URL(img_url);
                // Downloads on the calling thread and blocks until the fetch ends;
                // try-with-resources closes the stream. decodeStream returns null for data it
                // cannot decode, and that null becomes the returned bitmap.
                try (InputStream in = (InputStream) url.getContent()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = BitmapFactory.decodeResource(getResources(), getLogoResource());
            }
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), getLogoResource());
        }
        return bitmap;
    }

    /**
     * Not synchronized. The first call fetches the system service, and every later call returns
     * the cached instance.
     */
    private NotificationManager getManager() {
        if (mMnotificationManager == null) {
            mMnotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mMnotificationManager;
    }

    /**
     * Always the bundled logo and never the URL image; the pre-26 branches use it as their large
     * icon.
     */
    private Bitmap getLogoBitmap() {
        return BitmapFactory.decodeResource(getResources(), getLogoResource());
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void showNotification(int id, String title, String message, String img_url, String check, String Channel_title, int code, Class classs) {

        try {

            // Only the pre-26 builders use this directly; on API 26+ the sound a notification
            // plays is set by its channel.
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification.Builder notification;

                if (check.equals("bt")) {
                    // Large icon: the downloaded image, or the logo when img_url is five
                    // characters or fewer, or when the download fails.
                    Bitmap bitmap = loadLargeIcon(img_url);

                    NotificationChannel channel = new NotificationChannel("default",
                            "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);

                    channel.setLightColor(Color.parseColor("#6460AA"));
                    channel.setShowBadge(true);

                    channel.setSound(notificationSound, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build());

                    // The summary line is the fixed app label and the expanded body is empty, so
                    // the expanded view shows only title and summary.
                    Notification.BigTextStyle style = createBigTextStyle(title, "മലയാളം  കലണ്ടർ", "");

                    // The channel id must match the one registered in the constructor. setGroup(""
                    // + title) groups notifications that share a title, and a null title becomes
                    // the group "null".
                    notification = new Notification.Builder(context, "default")
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(createContentIntent(Channel_title, message, id, classs))
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(bitmap)
                            .setGroup("" + title)
                            .setStyle(style)
                            .setAutoCancel(true);
                } else {
                    // img_url is fetched here for the large icon and fetched again inside
                    // createBigPictureStyle for the picture.
                    Bitmap bitmap = loadLargeIcon(img_url);

                    NotificationChannel channel = new NotificationChannel("default",
                            "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);

                    channel.setLightColor(Color.parseColor("#6460AA"));
                    channel.setShowBadge(true);

                    channel.setSound(notificationSound, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build());

                    Notification.BigPictureStyle style = createBigPictureStyle(title, "മലയാളം  കലണ്ടർ", img_url);

                    // Unlike the big-text branch, the tap opens Channel_title through ACTION_VIEW,
                    // so it has to hold a URI such as a web address; classs and message do not
                    // reach this notification.
                    notification = new Notification.Builder(context, "default")
                            .setContentTitle(title)
                            .setContentText("")
                            .setContentIntent(createUrlIntent(Channel_title))
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(bitmap)
                            .setGroup("" + title)
                            .setStyle(style)
                            .setAutoCancel(true);
                }

                // A builder keeps only its last style, so the big-text or big-picture style set
                // above is the one shown.

                notifyWithBuilder(id, notification);
            } else {
                // Below API 26 there are no channels, so sound and priority go on each
                // notification. setPriority(2) is NotificationCompat.PRIORITY_MAX, the highest
                // rank.
                if (check.equals("bt")) {
                    // On this path the large icon is always the logo, whatever img_url holds.
                    Notification notification = new androidx.core.app.NotificationCompat.Builder(context, "default")
                            .setSound(notificationSound)
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getLogoBitmap())
                            .setAutoCancel(true)
                            .setPriority(2)
                            .setContentIntent(createContentIntent(Channel_title, message, id, classs))
                            .setContentTitle(title)
                            .setContentText("")
                            .setGroup("" + title)
                            .setStyle(createCompatBigTextStyle(title, "മലയാളം  കലണ്ടർ", ""))
                            .build();

                    notifyNotification(id, notification);

                } else {
                    // The big picture still comes from img_url, fetched inside
                    // createCompatBigPictureStyle, and the tap opens Channel_title as a URI, as on
                    // API 26+.
                    Notification notification = new androidx.core.app.NotificationCompat.Builder(context, "default")
                            .setSound(notificationSound)
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getLogoBitmap())
                            .setAutoCancel(true)
                            .setPriority(2)
                            .setContentIntent(createUrlIntent(Channel_title))
                            .setContentTitle(title)
                            .setGroup("" + title)
                            .setContentText("")
                            .setStyle(createCompatBigPictureStyle(title, "മലയാളം  കലണ്ടർ", img_url))
                            .build();
                    notifyNotification(id, notification);
                }
            }

        } catch (Exception e) {
            // Any exception before notify is printed and swallowed, so the caller gets no signal
            // and no notification appears.
            e.printStackTrace();
        }
    }

    /**
     * Posts a custom-layout notification. The collapsed view shows the logo and Channel_title.
     * Unless check is "bt", an expanded view adds the downloaded img_url image. A tap opens classs
     * with title, message, id and type extras from createTypedIntent. title only sets the group,
     * and code picks the sound only below API 26.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showCustomNotificationWithType(int id, String title, String message, String img_url, String check, String Channel_title, String type, int code, Class classs) {

        try {

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // RemoteViews stores these setters and applies them when the system inflates the
                // layout, so ids that do not match notification_shown_st fail when the
                // notification is displayed, not in this method.
                RemoteViews notification_shown_small = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                notification_shown_small.setImageViewResource(R.id.image, getLogoResource());
                notification_shown_small.setTextViewText(R.id.title, Channel_title);

                Notification.Builder notification;

                if (check.equals("bt")) {

                    notification = new Notification.Builder(context, "default")
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(notification_shown_small);
                } else {

                    // The expanded layout repeats the logo and title and adds the image view imgg,
                    // which is filled by a download on the calling thread.
                    RemoteViews notification_shown_big = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    notification_shown_big.setImageViewResource(R.id.image, getLogoResource());
                    notification_shown_big.setTextViewText(R.id.title, Channel_title);

                    notification_shown_big.setImageViewBitmap(R.id.imgg, loadLargeIcon(img_url));
                    notification = new Notification.Builder(context, "default")
                            .setSmallIcon(getSmallIconResource())
                            .setGroup("" + title)
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(notification_shown_small)
                            .setCustomBigContentView(notification_shown_big);
                }

                // From API 31 this style wraps the custom views in the system header, icon and
                // action area.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notification.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                // Priority, flags and tap intent are then written on the built Notification
                // object, not on the builder.
                Notification n = notification.build();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // PRIORITY_MAX is 2 and the field starts at the default 0, so the OR gives 2;
                    // on API 26+ the channel's importance decides ranking and this field is not
                    // used.
                    n.priority |= Notification.PRIORITY_MAX;
                }
                // None of these builders calls setAutoCancel, so this flag is what removes the
                // notification when it is tapped.
                n.flags |= Notification.FLAG_AUTO_CANCEL;

                // Assigned after build, so this is the only tap action. Its request code comes
                // from the clock, so each post gets a PendingIntent of its own.
                n.contentIntent = createTypedIntent(Channel_title, message, type, id, classs);

                // Posting under an id that is already showing updates that notification in place.
                getManager().notify(id, n);
            } else {
                // Same layouts as above, built with NotificationCompat for devices below API 26.
                RemoteViews notification_shown_small = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                notification_shown_small.setImageViewResource(R.id.image, getLogoResource());
                notification_shown_small.setTextViewText(R.id.title, Channel_title);

                Notification n;

                if (check.equals("bt")) {

                    n = new androidx.core.app.NotificationCompat.Builder(context, "default")

                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(notification_shown_small).build();

                } else {
                    RemoteViews notification_shown_big = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    notification_shown_big.setImageViewResource(R.id.image, getLogoResource());
                    notification_shown_big.setTextViewText(R.id.title, Channel_title);

                    notification_shown_big.setImageViewBitmap(R.id.imgg, loadLargeIcon(img_url));


                    n = new androidx.core.app.NotificationCompat.Builder(context, "default")

                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(notification_shown_small)
                            .setCustomBigContentView(notification_shown_big).build();

                }

                // code 0 sets the DEFAULT_SOUND bit, so the user's default notification sound
                // plays; any other value, for example 3, assigns the URI from getDefaultUri
                // explicitly.
                if (code == 0) {
                    n.defaults |= Notification.DEFAULT_SOUND;
                } else {
                    n.sound = notificationSound;
                }

                // As on the newer path, OR-ing PRIORITY_MAX (2) into the default 0 gives 2; below
                // API 26 this field does set the ranking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n.priority |= Notification.PRIORITY_MAX;
                }

                n.flags |= Notification.FLAG_AUTO_CANCEL;

                // Same typed tap intent as the API 26+ branch, with id stored as the "idd" extra.
                n.contentIntent = createTypedIntent(Channel_title, message, type, id, classs);

                getManager().notify(id, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same two layouts as showNotification but with the fixed app label as heading. In
     * big-text form the label is both title and summary, and Channel_title is the expanded body.
     * In big-picture form Channel_title is the content title and the summary. Both forms open
     * classs on tap, and title only names the group.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showTitledNotification(int id, String title, String message, String img_url, String check, String Channel_title, int code, Class classs) {

        try {

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder notification;

                if (check.equals("bt")) {
                    Bitmap bitmap = loadLargeIcon(img_url);

                    NotificationChannel channel = new NotificationChannel("default",
                            "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);

                    channel.setLightColor(Color.parseColor("#6460AA"));
                    channel.setShowBadge(true);

                    channel.setSound(notificationSound, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build());

                    // Channel_title is the expanded body here, so a long text shows in full when
                    // the notification is expanded.
                    Notification.BigTextStyle style = createBigTextStyle("മലയാളം  കലണ്ടർ", "മലയാളം  കലണ്ടർ", Channel_title);

                    notification = new Notification.Builder(context, "default")
                            .setContentTitle("മലയാളം  കലണ്ടർ")
                            .setContentText("")
                            .setContentIntent(createContentIntent(Channel_title, message, id, classs))
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(bitmap)
                            .setGroup("" + title)
                            .setStyle(style)
                            .setAutoCancel(true);

                } else {

                    Bitmap bitmap = loadLargeIcon(img_url);

                    NotificationChannel channel = new NotificationChannel("default",
                            "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);

                    channel.setLightColor(Color.parseColor("#6460AA"));
                    channel.setShowBadge(true);

                    channel.setSound(notificationSound, new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build());

                    // Picture heading is the fixed label and the summary is Channel_title; the
                    // picture is a second fetch of img_url after the large-icon fetch above.
                    Notification.BigPictureStyle style = createBigPictureStyle("മലയാളം  കലണ്ടർ", Channel_title, img_url);

                    notification = new Notification.Builder(context, "default")
                            .setContentTitle(Channel_title)
                            .setContentText("")
                            .setContentIntent(createContentIntent(Channel_title, message, id, classs))
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(bitmap)
                            .setGroup("" + title)
                            .setStyle(style)
                            .setAutoCancel(true);
                }

                notifyWithBuilder(id, notification);
            } else {
                // Pre-26 mirror of the two forms above, with sound and priority 2 (PRIORITY_MAX)
                // set per notification and the logo as large icon.
                if (check.equals("bt")) {
                    Notification notification = new androidx.core.app.NotificationCompat.Builder(context, "default")
                            .setSound(notificationSound)
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getLogoBitmap())
                            .setAutoCancel(true)
                            .setPriority(2)
                            .setContentIntent(createContentIntent(Channel_title, message, id, classs))
                            .setContentTitle("മലയാളം  കലണ്ടർ")
                            .setContentText("")
                            .setGroup("" + title)
                            .setStyle(createCompatBigTextStyle("മലയാളം  കലണ്ടർ", "മലയാളം  കലണ്ടർ", Channel_title))
                            .build();

                    notifyNotification(id, notification);

                } else {
                    Notification notification = new androidx.core.app.NotificationCompat.Builder(context, "default")
                            .setSound(notificationSound)
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getLogoBitmap())
                            .setAutoCancel(true)
                            .setPriority(2)
                            .setContentIntent(createContentIntent(Channel_title, message, id, classs))
                            .setContentTitle(Channel_title)
                            .setContentText("")
                            .setGroup("" + title)
                            .setStyle(createCompatBigPictureStyle("മലയാളം  കലണ്ടർ", Channel_title, img_url))
                            .build();
                    notifyNotification(id, notification);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same construction as showCustomNotificationWithType. Only the tap intent differs:
     * createContentIntent puts img_url in the "url" extra and sets no "type" extra.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showCustomNotification(int id, String title, String message, String img_url, String check, String Channel_title, int code, Class classs) {

        try {

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Collapsed layout: logo in image and Channel_title in title, shared by both
                // values of check.
                RemoteViews notification_shown_small = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                notification_shown_small.setImageViewResource(R.id.image, getLogoResource());
                notification_shown_small.setTextViewText(R.id.title, Channel_title);

                Notification.Builder notification;

                if (check.equals("bt")) {

                    notification = new Notification.Builder(context, "default")
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(notification_shown_small);
                } else {

                    // The expanded view exists only when check is not "bt"; its imgg bitmap is the
                    // downloaded img_url or the logo.
                    RemoteViews notification_shown_big = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    notification_shown_big.setImageViewResource(R.id.image, getLogoResource());
                    notification_shown_big.setTextViewText(R.id.title, Channel_title);

                    notification_shown_big.setImageViewBitmap(R.id.imgg, loadLargeIcon(img_url));
                    notification = new Notification.Builder(context, "default")
                            .setSmallIcon(getSmallIconResource())
                            .setGroup("" + title)
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(notification_shown_small)
                            .setCustomBigContentView(notification_shown_big);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notification.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                Notification n = notification.build();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n.priority |= Notification.PRIORITY_MAX;
                }
                n.flags |= Notification.FLAG_AUTO_CANCEL;

                // The five-argument overload is used so the opened activity can read the image
                // address from the "url" extra.
                n.contentIntent = createContentIntent(Channel_title, message, img_url, id, classs);

                getManager().notify(id, n);
            } else {
                RemoteViews notification_shown_small = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                notification_shown_small.setImageViewResource(R.id.image, getLogoResource());
                notification_shown_small.setTextViewText(R.id.title, Channel_title);

                Notification n;

                if (check.equals("bt")) {

                    n = new androidx.core.app.NotificationCompat.Builder(context, "default")
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(notification_shown_small).build();

                } else {
                    RemoteViews notification_shown_big = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    notification_shown_big.setImageViewResource(R.id.image, getLogoResource());
                    notification_shown_big.setTextViewText(R.id.title, Channel_title);

                    notification_shown_big.setImageViewBitmap(R.id.imgg, loadLargeIcon(img_url));


                    n = new androidx.core.app.NotificationCompat.Builder(context, "default")
                            .setSmallIcon(getSmallIconResource())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup("" + title)
                            .setCustomContentView(notification_shown_small)
                            .setCustomBigContentView(notification_shown_big).build();

                }

                // code 0 uses the default-sound bit; any other value sets the sound URI directly.
                // Only devices below API 26 reach this.
                if (code == 0) {
                    n.defaults |= Notification.DEFAULT_SOUND;
                } else {
                    n.sound = notificationSound;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n.priority |= Notification.PRIORITY_MAX;
                }

                n.flags |= Notification.FLAG_AUTO_CANCEL;

                n.contentIntent = createContentIntent(Channel_title, message, img_url, id, classs);

                getManager().notify(id, n);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts views the caller has already filled: collapsedView always, and expandedView when the
     * notification is expanded. A tap opens classs with type "dn" and title. title also names the
     * group. code affects the sound only below API 26.
     */
    public void showRemoteViewNotification(RemoteViews collapsedView, RemoteViews expandedView, String title, int code, Class classs) {


        try {
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                Notification.Builder notification = new Notification.Builder(context, "default")
                        .setSmallIcon(getSmallIconResource())
                        .setColor(Color.parseColor("#6460AA"))
                        .setCustomContentView(collapsedView)
                        .setGroup("" + title)
                        .setCustomBigContentView(expandedView);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notification.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                // Auto-cancel, priority and tap intent go on the built object, as in the
                // custom-layout methods.
                Notification n = notification.build();
                n.flags |= Notification.FLAG_AUTO_CANCEL;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n.priority |= Notification.PRIORITY_MAX;
                }
                n.contentIntent = createDownloadIntent(title, classs);

                // (int) keeps the low 32 bits of the millisecond clock, so the id can be negative
                // and changes each call. These notifications stack rather than replace each other,
                // except two posts within the same millisecond. The id is not returned, so the
                // caller cannot cancel or update the notification by id.
                getManager().notify((int) System.currentTimeMillis(), n);
            } else {
                Notification n = new androidx.core.app.NotificationCompat.Builder(context, "default")
                        .setSmallIcon(getSmallIconResource())
                        .setColor(Color.parseColor("#6460AA"))
                        .setCustomContentView(collapsedView)
                        .setGroup("" + title)
                        .setCustomBigContentView(expandedView).build();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n.priority |= Notification.PRIORITY_MAX;
                }

                n.flags |= Notification.FLAG_AUTO_CANCEL;

                // code 0 selects the default-sound bit; any other value plays the URI from
                // getDefaultUri.
                if (code == 0) {
                    n.defaults |= Notification.DEFAULT_SOUND;
                } else {
                    n.sound = notificationSound;
                }

                n.contentIntent = createDownloadIntent(title, classs);

                getManager().notify((int) System.currentTimeMillis(), n);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a reminder for alarm id. The body shows title, a tap opens Temp_date_2 with alarm_id
     * and type "alm", and three actions start Snooze_Activity, Edit_Activity and
     * Complete_Activity, each with the same alarm_id. id is also the notification id, so a second
     * call for the same alarm replaces the first.
     */
    public void showAlarmNotification(String title, int id) {
        try {
            Intent mainIntent = new Intent(context, Temp_date_2.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("alarm_id", id);
            mainIntent.putExtra("type", "alm");
            mainIntent.putExtra("title", "no");

            // Puts the parent chain declared for Main_open in the manifest below mainIntent, so
            // Back from the opened screen goes through those parents.
            TaskStackBuilder m = TaskStackBuilder.create(context);
            m.addParentStack(Main_open.class);
            m.addNextIntent(mainIntent);
            PendingIntent pendingIntent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // API 31+ requires an explicit mutability flag, here FLAG_MUTABLE. Older versions
                // use FLAG_UPDATE_CURRENT, so a matching PendingIntent that already exists takes
                // these extras. The clock-based request code keeps this one apart from the intents
                // of other alarms.
                pendingIntent = m.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = m.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Intent newIntent = new Intent(context, Snooze_Activity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent.putExtra("alarm_id", id);


            PendingIntent pending1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // All three action intents use request code id. They still map to distinct
                // PendingIntents because their target components differ, and extras are not
                // compared when matching. Two alarms with different ids never share one.
                pending1 = PendingIntent.getActivity(context, id, newIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pending1 = PendingIntent.getActivity(context, id, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            Intent newIntent2 = new Intent(context, Complete_Activity.class);
            newIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent2.putExtra("alarm_id", id);

            PendingIntent pending2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending2 = PendingIntent.getActivity(context, id, newIntent2, PendingIntent.FLAG_MUTABLE);
            } else {
                pending2 = PendingIntent.getActivity(context, id, newIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            Intent newIntent3 = new Intent(context, Edit_Activity.class);
            newIntent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            newIntent3.putExtra("alarm_id", id);

            PendingIntent pending3;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pending3 = PendingIntent.getActivity(context, id, newIntent3, PendingIntent.FLAG_MUTABLE);
            } else {
                pending3 = PendingIntent.getActivity(context, id, newIntent3, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri notifSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // API 26+ path: actions use platform Notification.Action objects with resource-based
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel("default",
                        "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);

                channel.setLightColor(Color.parseColor("#6460AA"));
                channel.setShowBadge(true);

                channel.setSound(notifSound, new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .build());

                // Action icons are referenced by their drawable resource ids
                Notification.Action action;
                Notification.Action action1;
                Notification.Action action2;
                action = new Notification.Action.Builder(Icon.createWithResource(this, 2131230961), "Snooze", pending1).build();
                action1 = new Notification.Action.Builder(Icon.createWithResource(this, 2131230979), "Edit", pending3).build();
                action2 = new Notification.Action.Builder(Icon.createWithResource(this, 2131230959), "Complete", pending2).build();

                // Heading is a fixed label and the collapsed text is the alarm title.
                // loadLargeIcon("") skips the download because the length 0 is not above 5, so the
                // large icon is the logo.
                Notification.Builder notification = new Notification.Builder(context, "default")
                        .setContentTitle("നിങ്ങളുടെ കുറിപ്പ്")
                        .setGroup("" + title)
                        .setContentText(title)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(getSmallIconResource())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(loadLargeIcon(""))
                        .setStyle(createBigTextStyle("നിങ്ങളുടെ കുറിപ്പ്", "മലയാളം  കലണ്ടർ", title))
                        .addAction(action)
                        .addAction(action1)
                        .addAction(action2)
                        .setAutoCancel(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    notification.setStyle(new Notification.DecoratedCustomViewStyle());
                }

                notifyWithBuilder(id, notification);
            } else {
                // Pre-26 mirror: NotificationCompat takes drawable ids and PendingIntents for
                // actions directly, with sound and priority 2 (PRIORITY_MAX) set per notification.
                Notification notification = new androidx.core.app.NotificationCompat.Builder(context, "default")
                        .setSound(notifSound)
                        .setSmallIcon(getSmallIconResource())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getLogoBitmap())
                        .setAutoCancel(true)
                        .setPriority(2)
                        .setGroup("" + title)
                        .setContentIntent(pendingIntent)
                        .setContentTitle("നിങ്ങളുടെ കുറിപ്പ്")
                        .setContentText(title)
                        .addAction(2131230961, "Snooze", pending1)
                        .addAction(2131230979, "Edit", pending3)
                        .addAction(2131230959, "Complete", pending2)
                        .setStyle(createCompatBigTextStyle("നിങ്ങളുടെ കുറിപ്പ്", "മലയാളം  കലണ്ടർ", title))
                        .build();

                notifyNotification(id, notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches img through loadLargeIcon on the calling thread, so a short or failed URL yields the
     * logo as the big picture; title is the expanded heading.
     */
    public androidx.core.app.NotificationCompat.BigPictureStyle createCompatBigPictureStyle(String title, String message, String img) {
        androidx.core.app.NotificationCompat.BigPictureStyle bigPictureStyle = new androidx.core.app.NotificationCompat.BigPictureStyle()
                .setBigContentTitle(title)
                .bigPicture(loadLargeIcon(img));

        return bigPictureStyle;
    }

    /**
     * Platform version for the API 26+ builders: heading title, summary line message, picture
     * fetched from img.
     */
    public Notification.BigPictureStyle createBigPictureStyle(String title, String message, String img) {
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle()
                .setBigContentTitle(title)
                .setSummaryText(message)
                .bigPicture(loadLargeIcon(img));
        return bigPictureStyle;
    }

    /**
     * When expanded, bigText replaces the one-line content text; with both empty, as
     * showNotification passes them, the expanded body is blank.
     */
    public androidx.core.app.NotificationCompat.BigTextStyle createCompatBigTextStyle(String title, String message, String bigContentText) {
        androidx.core.app.NotificationCompat.BigTextStyle bigTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .setSummaryText(message)
                .bigText(bigContentText);
        return bigTextStyle;
    }

    /**
     * Platform counterpart of createCompatBigTextStyle, used by the API 26+ branches and the alarm
     * notification.
     */
    public Notification.BigTextStyle createBigTextStyle(String title, String message, String bigContentText) {
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle()
                .setBigContentTitle(title)
                .setSummaryText(message)
                .bigText(bigContentText);
        return bigTextStyle;
    }

    /**
     * Builds at post time, so every builder change must come before this call; an id already
     * showing is replaced.
     */
    public void notifyWithBuilder(int id, Notification.Builder builder) {
        getManager().notify(id, builder.build());
    }

    /**
     * For notifications already built, such as those from NotificationCompat.Builder.
     */
    public void notifyNotification(int id, Notification notification) {
        getManager().notify(id, notification);
    }

    /**
     * Passes a null url, so the opened activity gets a "url" extra whose value is null.
     */
    public PendingIntent createContentIntent(String title, String message, int id, Class classs) {
        return createContentIntent(title, message, null, id, classs);
    }

    /**
     * As above, and the image address travels as the "url" extra, which the promo screen
     * (ST_Activity1) shows as its backdrop.
     */
    public PendingIntent createContentIntent(String title, String message, String url, int id, Class classs) {
        Intent newIntent = buildMessageIntent(context, id, title, message, classs);
        newIntent.putExtra("url", url);
        // Puts the parents declared for classs below the target, so Back from it goes through them
        // instead of leaving the app.
        TaskStackBuilder m = TaskStackBuilder.create(context);
        m.addParentStack(classs);
        m.addNextIntent(newIntent);
        // The request code is the clock cast to int, so each call makes a separate PendingIntent.
        // A fixed code would match an earlier notification's intent, and FLAG_UPDATE_CURRENT would
        // then overwrite its extras with these.
        return ((m.getPendingIntent((int) System.currentTimeMillis(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT)));
    }

    /**
     * Uri.parse does not check the string, so text that is not a URI still builds an intent, and
     * the failure shows only when the notification is tapped and no app handles it. No parent
     * stack is added.
     */
    public PendingIntent createUrlIntent(String url) {
        Intent r_intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(url));
        TaskStackBuilder m = TaskStackBuilder.create(context);
        m.addNextIntent(r_intent);
        // API 31+ gets FLAG_IMMUTABLE here, so whoever fires it cannot fill in the intent; the
        // other helpers in this class pass FLAG_MUTABLE.
        return (m.getPendingIntent((int) System.currentTimeMillis(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Target receives type "dn" and the title, under the parent chain declared for classs, with a
     * clock-based request code like the other helpers.
     */
    public PendingIntent createDownloadIntent(String title, Class classs) {
        Intent newIntent = buildDownloadIntent(context, 0, title, classs);
        TaskStackBuilder m = TaskStackBuilder.create(context);
        m.addParentStack(classs);
        m.addNextIntent(newIntent);
        return ((m.getPendingIntent((int) System.currentTimeMillis(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT)));
    }

    /**
     * Same stack and request-code scheme as createContentIntent, but the target gets a "type"
     * extra instead of "url".
     */
    public PendingIntent createTypedIntent(String title, String message, String type, int id, Class classs) {
        Intent newIntent = buildTypedIntent(context, id, title, message, type, classs);
        TaskStackBuilder m = TaskStackBuilder.create(context);
        m.addParentStack(classs);
        m.addNextIntent(newIntent);
        return ((m.getPendingIntent((int) System.currentTimeMillis(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT)));
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP: if classs is already in the task, the activities above it are
     * finished and it receives this intent. The notification id travels as "idd", and "Noti_add"
     * is always 1.
     */
    public Intent buildMessageIntent(Context context, int id, String title, String message, Class classs) {
        Intent intent = new Intent(context, classs);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("title", title);
        intent.putExtra("idd", id);
        intent.putExtra("Noti_add", 1);
        return intent;
    }

    /**
     * Carries only type "dn" and title; there are no message or id extras.
     */
    public Intent buildDownloadIntent(Context context, int id, String title, Class classs) {
        Intent intent = new Intent(context, classs);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", "dn");
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Same extras as buildMessageIntent plus the caller's type, under the same CLEAR_TOP rule.
     */
    public Intent buildTypedIntent(Context context, int id, String title, String message, String type, Class classs) {
        Intent intent = new Intent(context, classs);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", message);
        intent.putExtra("title", title);
        intent.putExtra("idd", id);
        intent.putExtra("type", type);
        intent.putExtra("Noti_add", 1);
        return intent;
    }
    /**
     * Status-bar icon for every notification here; since API 21 Android draws it from the alpha
     * channel alone.
     */
    private int getSmallIconResource() {
        return R.drawable.noti_icon_new;
    }
    /**
     * Fallback image for loadLargeIcon and getLogoBitmap, and the image set in both custom
     * layouts.
     */
    private int getLogoResource() {
        return R.drawable.logo;
    }

}
