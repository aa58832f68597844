/*
 * Checks the tool hub MainActivity in three ways. Every tagged, clickable tile must start a
 * declared activity and record what it needs in preferences. The tracker dialog's icons must open
 * pages only while a network is available. Back must be held while "Main_Daily_Click" is set.
 * Tiles are collected by walking the window's view tree, and one PreferenceStore is shared by the
 * tests so values can be reset and read back.
 */
package brinoria.smart.tool.smarttoolslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final PreferenceStore prefs = new PreferenceStore();

    /**
     * Depth-first in child order. A view with a tag and a click listener counts as a tile, and the
     * walk stops there, so children of a tile are never collected.
     */
    private static void tiles(View view, List<View> found) {
        if (view.getTag() != null && view.hasOnClickListeners()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tiles(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void everyTileStartsItsToolWithItsTitle() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(View.GONE, hub.findViewById(ViewIds.adLayout).getVisibility());
        List<View> found = new ArrayList<>();
        tiles(hub.getWindow().getDecorView(), found);
        // The expected tile count. Adding or removing a tile in the layout changes it.
        assertEquals(28, found.size());
        for (View tile : found) {
            String tag = tile.getTag().toString();
            // Cleared before every click, so the check below sees the title this tile wrote and
            // not the previous tile's.
            prefs.writeString(context, "fess_title", "");
            tile.performClick();
            // Tile 215 shows a dialog instead of starting an activity, so there is no intent to
            // inspect.
            if (tag.equals("215")) {
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
                continue;
            }
            Intent started = shadowOf(hub).getNextStartedActivity();
            // Every tile except 215 is cast to TextView, so a tile of another view type would fail
            // here.
            String label = ((android.widget.TextView) tile).getText().toString();
            // Tiles 212, 205 and 206 are checked through other values: 212 through a "title"
            // extra, and 205 or 206 through "sound_falggg", set to 0 or 1. Tile 203's title is not
            // checked.
            if (tag.equals("212")) {
                assertEquals("IFSC", started.getStringExtra("title"));
            } else if (tag.equals("205") || tag.equals("206")) {
                assertEquals(tag.equals("205") ? 0 : 1, prefs.readInt(context, "sound_falggg"));
            } else if (!tag.equals("203")) {
                assertEquals(tag, label, prefs.readString(context, "fess_title"));
            }
            // The started class exists and is declared in the manifest.
            assertTrue(tag, context.getPackageManager().queryIntentActivities(started, 0).size() == 1);
        }
    }

    @Test
    public void trackerIconOpensItsPageAndNeedsANetwork() {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The icons live in the tracker dialog, which is found through getLatestDialog after this
        // call.
        hub.showTrackerDialog();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.pnrTrackerIcon).performClick();
        Intent view = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.indianrail.gov.in/enquiry/PNR/PnrEnquiry.html?locale=en"), view.getData());

        ConnectivityManager manager = hub.getSystemService(ConnectivityManager.class);
        // With no active network info, the post icon starts nothing, and the null check below
        // confirms it.
        shadowOf(manager).setActiveNetworkInfo(null);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.postTrackerIcon).performClick();
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void backLeavesOnlyWhenNoDailyClickIsPending() {
        Context context = RuntimeEnvironment.getApplication();
        // The flag is written before the activity is built. While it is 1, back leaves the
        // activity open.
        prefs.writeInt(context, "Main_Daily_Click", 1);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        hub.onBackPressed();
        assertFalse(hub.isFinishing());
        prefs.writeInt(context, "Main_Daily_Click", 0);
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}
