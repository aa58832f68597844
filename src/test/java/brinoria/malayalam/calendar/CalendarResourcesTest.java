package brinoria.malayalam.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Icon;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Resources the calendar code reaches by number, by name, or under platform dialog themes. */
@RunWith(RobolectricTestRunner.class)
public class CalendarResourcesTest {

    @Test
    public void literalReminderActionIconsAreDrawables() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // NotificationHelper builds the Snooze, Edit and Complete actions from these numbers.
        for (int id : new int[]{2131230961, 2131230979, 2131230959}) {
            assertEquals("drawable", context.getResources().getResourceTypeName(id));
            assertNotNull(Icon.createWithResource(context, id).loadDrawable(context));
        }
    }

    @Test
    public void homeMenuIconsResolveByName() {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Main_open looks these up with getIdentifier; 0 would leave a cell without an icon.
        for (String name : new String[]{"daily_icon", "monthly_icon", "moogr2", "gov_leave", "hundu_fes", "mus_fes",
                "chirs_fes", "other_services", "viratha_icon", "kari_icon", "notes_icon", "set_icon", "rate_icon",
                "feed_icon", "share_icon"}) {
            assertNotEquals(name, 0, context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
        }
    }

    @Test
    public void dialogLayoutsInflateUnderPlatformThemes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] themes = {android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, android.R.style.Theme_Translucent_NoTitleBar,
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth};
        int[] layouts = {R.layout.nodate_dia, R.layout.ad_exitdailog, R.layout.rate, R.layout.rate1,
                R.layout.send_feedback, R.layout.info_dia, R.layout.demo_lay};
        for (int theme : themes) {
            for (int layout : layouts) {
                // The code shows these in Dialogs with platform themes over the app's theme.
                Dialog dialog = new Dialog(activity, theme);
                dialog.setContentView(layout);
                dialog.show();
                dialog.dismiss();
            }
        }
        // Main_open casts these to AppCompat widgets.
        Dialog dialog = new Dialog(activity, themes[0]);
        dialog.setContentView(R.layout.nodate_dia);
        assertNotNull((AppCompatTextView) dialog.findViewById(R.id.head_txt1));
        dialog.setContentView(R.layout.send_feedback);
        assertNotNull((AppCompatEditText) dialog.findViewById(R.id.mail_txt));
        assertNotNull((AppCompatButton) dialog.findViewById(R.id.btnSend));
    }
}
