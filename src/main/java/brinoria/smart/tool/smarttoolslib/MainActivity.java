/*
 * Home screen of a tools collection. onCreate inflates the layout, makes the toolbar the action
 * bar, shows or hides an ad container from a CommonUtils flag, and tints the bars with the theme
 * color. Taps on tool tiles reach click_palan, which reads the tapped view's tag, usually stores a
 * title under the fess_title preference, and starts the matching activity; one tag opens a tracker
 * dialog instead, and some branches check connectivity first. Back and the toolbar up arrow both
 * close the screen only while the stored Main_Daily_Click integer reads 0.
 */
package brinoria.smart.tool.smarttoolslib;

import age.age_diff;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

import audioplay_pack.audio_play;

import bmi.BMI;

import calculator.CompoundInterest;
import calculator.EMICalulcation;
import calculator.GstCalulation;
import calculator.SimpleInterestActivity;

import eltazo.Main_cash;

import com.google.android.material.appbar.AppBarLayout;

import compass_pack.Compasss_Activity;

import date_plus_minus.Dateplus_MainActivity;

import obsaria.HW_Chart_Activity;

import internet_speed.Internet_Mainactivity;

import mileage_calculator.Fuelcost_Activity;

import notes.Note_Activity;

import percentage_pack.Percentage_Activity;

import shoplist.Shop;

import dorvovia.Clock_Activity;
import dorvovia.NW_Activity;
import dorvovia.Toss_Activity;

import stop_watch.Main_stop;

import tortezo.EB_MainActivity;

import unitconverter.UnitActivity;

import vehicle_air.Vehile_MainActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Created in onCreate; every preference read and write in this class goes through it, so the
     * handlers below rely on onCreate having run.
     */
    PreferenceStore prefs;
    Toolbar toolbar;
    AppBarLayout appBar;
    /**
     * Its visibility is set once in onCreate from the calculator flag.
     */
    LinearLayout adLayout;


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back closes the activity only when
        // Main_Daily_Click reads 0; any other value leaves the screen open.
        if (prefs.readInt(this, "Main_Daily_Click") == 0) {
            finish();

        }
    }
    int tapCount = 0;

    /**
     * Paints toolbar and app bar with the theme color from CommonUtils; both fields must already
     * be found by onCreate, or these calls throw NullPointerException.
     */
    public void tintBars() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));

    }

    /**
     * Builds a new dialog on every call, so listeners and colors are set up fresh each time it
     * opens. Each of the three icons opens its tracking page through CommonUtils.openUrl only when
     * a network is available, and otherwise shows a toast; OK dismisses the dialog.
     */
    public void showTrackerDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(LayoutIds.trackerDialog);

        RelativeLayout rell = dialog.findViewById(ViewIds.dialogHeader);
        TextView ttitle = dialog.findViewById(ViewIds.dialogTitle);
        CardView cardView = dialog.findViewById(ViewIds.dialogCard);
        ImageView imgnewpack3 = dialog.findViewById(ViewIds.postTrackerIcon);
        ImageView imgnewpack4 = dialog.findViewById(ViewIds.pnrTrackerIcon);
        ImageView imgnewpack5 = dialog.findViewById(ViewIds.courierTrackerIcon);
        Button btnok = dialog.findViewById(ViewIds.okButton);

        ttitle.setText("Tracker");

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Title and header get the same theme color as the toolbar tinted in tintBars.
        ttitle.setBackgroundColor(CommonUtils.getThemeColor(MainActivity.this));
        rell.setBackgroundColor(CommonUtils.getThemeColor(MainActivity.this));


        // The card in the tracker layout is hidden, leaving the header, the three icons and the OK
        // button.
        cardView.setVisibility(View.GONE);

        imgnewpack3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonUtils.isNetworkAvailable(MainActivity.this)) {

                    String url = "";
                    url = "https://www.indiapost.gov.in/_layouts/15/dop.portal.tracking/trackconsignment.aspx";
                    CommonUtils.openUrl(MainActivity.this, url);

                } else {
                    CommonUtils.showToast(MainActivity.this, "Check internet connection");
                }
            }
        });

        imgnewpack4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonUtils.isNetworkAvailable(MainActivity.this)) {

                    String surl = "";
                    surl = "http://www.indianrail.gov.in/enquiry/PNR/PnrEnquiry.html?locale=en";
                    CommonUtils.openUrl(MainActivity.this, surl);
                } else {
                    CommonUtils.showToast(MainActivity.this, "Check internet connection");
                }
            }
        });

        imgnewpack5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonUtils.isNetworkAvailable(MainActivity.this)) {

                    String surl = "";
                    surl = "https://www.professionalcourier.in/";
                    CommonUtils.openUrl(MainActivity.this, surl);
                } else {
                    CommonUtils.showToast(MainActivity.this, "Check internet connection");
                }
            }
        });

        // Shown last, so the dialog appears with listeners and colors already in place.
        dialog.show();

    }

    /**
     * Click handler for the tool tiles, dispatched by comparing the view's tag as a string. Every
     * view routed here must carry a tag, since a null tag throws NullPointerException at the first
     * toString call. Most branches write a display title under fess_title before starting the
     * activity, so the value is already stored when the new screen starts. A tag matching no
     * branch does nothing. For example, a tile tagged 207 stores Stop Watch and opens Main_stop.
     */
    public void click_palan(View view) {

        if (view.getTag().toString().equals("201")) {

            // Tags 201 and 202 start the same activity and differ only in the title they store.
            prefs.writeString(this, "fess_title", "Age Calculator");
            startActivity(new Intent(this, age_diff.class));

        } else if (view.getTag().toString().equals("202")) {

            prefs.writeString(this, "fess_title", "Age Difference");
            startActivity(new Intent(this, age_diff.class));

        } else if (view.getTag().toString().equals("204")) {

            prefs.writeString(this, "fess_title", "Cash Count");
            startActivity(new Intent(this, Main_cash.class));

        } else if (view.getTag().toString().equals("20000")) {

            prefs.writeString(this, "fess_title", "Essentials");
            startActivity(new Intent(this, Shop.class));

        } else if (view.getTag().toString().equals("205")) {

            // Tags 205 and 206 both open audio_play, with sound_falggg set to 0 and 1
            // respectively, and write no title.
            prefs.writeInt(this, "sound_falggg",0);
            startActivity(new Intent(this, audio_play.class));

        } else if (view.getTag().toString().equals("206")) {

            prefs.writeInt(this, "sound_falggg",1);
            startActivity(new Intent(this, audio_play.class));

        } else if (view.getTag().toString().equals("207")) {

            prefs.writeString(this, "fess_title", "Stop Watch");
            startActivity(new Intent(this, Main_stop.class));

        } else if (view.getTag().toString().equals("208")) {

            prefs.writeString(this, "fess_title", "Compass");
            startActivity(new Intent(this, Compasss_Activity.class));

        } else if (view.getTag().toString().equals("209")) {

            prefs.writeString(this, "fess_title", "Notes");
            startActivity(new Intent(this, Note_Activity.class));

        } else if (view.getTag().toString().equals("210")) {
            prefs.writeString(this, "fess_title", "Unit Converter");
            startActivity(new Intent(this, UnitActivity.class));

        } else if (view.getTag().toString().equals("216")) {

            prefs.writeString(this, "fess_title", "Simple Interest");
            startActivity(new Intent(this, SimpleInterestActivity.class));

        } else if (view.getTag().toString().equals("217")) {

            prefs.writeString(this, "fess_title", "Compound Interest");
            startActivity(new Intent(this, CompoundInterest.class));

        } else if (view.getTag().toString().equals("218")) {

            prefs.writeString(this, "fess_title", "EMI Calculator");
            startActivity(new Intent(this, EMICalulcation.class));

        } else if (view.getTag().toString().equals("219")) {

            prefs.writeString(this, "fess_title", "GST Calculator");
            startActivity(new Intent(this, GstCalulation.class));

        } else if (view.getTag().toString().equals("212")) {

            // Only this branch passes its title and address as Intent extras, read by
            // Webview_Activity2 under the keys title and message; the address carries the app name
            // from CommonUtils as a query value.
            if (CommonUtils.isNetworkAvailable(this)) {

                Intent intent = new Intent(this, Webview_Activity2.class);
                intent.putExtra("title", "IFSC");
                intent.putExtra("message", "https://www.apps.example/ifsc/" + "?from=" + CommonUtils.getAppName(MainActivity.this));
                startActivity(intent);
            } else {
                CommonUtils.showToast(MainActivity.this, "Check internet connection");
            }

        } else if (view.getTag().toString().equals("220")) {

            prefs.writeString(this, "fess_title", "World Clock");
            startActivity(new Intent(this, Clock_Activity.class));

        } else if (view.getTag().toString().equals("221")) {

            prefs.writeString(this, "fess_title", "Number to Word");
            startActivity(new Intent(this, NW_Activity.class));

        } else if (view.getTag().toString().equals("222")) {

            prefs.writeString(this, "fess_title", "Coin Toss");
            startActivity(new Intent(this, Toss_Activity.class));

        } else if (view.getTag().toString().equals("215")) {

            // Opens the tracker dialog on this screen; no activity is started.
            showTrackerDialog();

        } else if (view.getTag().toString().equals("203")) {

            // No title is written here, so fess_title keeps whatever an earlier tap stored.
            startActivity(new Intent(this, BMI.class));

        } else if (view.getTag().toString().equals("223")) {

            prefs.writeString(this, "fess_title", "Number to Word");
            startActivity(new Intent(this, NW_Activity.class));

        } else if (view.getTag().toString().equals("224")) {

            prefs.writeString(this, "fess_title", "Height/weight Chart");
            startActivity(new Intent(this, HW_Chart_Activity.class));

        } else if (view.getTag().toString().equals("225")) {

            prefs.writeString(this, "fess_title", "Percentage Calculator");
            startActivity(new Intent(this, Percentage_Activity.class));

        } else if (view.getTag().toString().equals("226")) {

            // Without a network only the toast appears; the title is not written and nothing
            // starts.
            if (CommonUtils.isNetworkAvailable(this)) {
                prefs.writeString(this, "fess_title", "Internet Speed Meter");
                startActivity(new Intent(this, Internet_Mainactivity.class));
            } else {
                CommonUtils.showToast(this, "Check internet connection");

            }

        } else if (view.getTag().toString().equals("227")) {

            prefs.writeString(this, "fess_title", "Mileage Calculator");
            startActivity(new Intent(this, Fuelcost_Activity.class));

        } else if (view.getTag().toString().equals("228")) {

            prefs.writeString(this, "fess_title", "Calendar Date(+/-)");
            startActivity(new Intent(this, Dateplus_MainActivity.class));
        } else if (view.getTag().toString().equals("229")) {

            prefs.writeString(this, "fess_title", "TNEB Bill Calculator");
            startActivity(new Intent(this, EB_MainActivity.class));
        } else if (view.getTag().toString().equals("230")) {

            prefs.writeString(this, "fess_title", "Vehicle Air Pressure");
            startActivity(new Intent(this, Vehile_MainActivity.class));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(LayoutIds.activityMain);
        prefs = new PreferenceStore();

        toolbar = findViewById(ViewIds.toolbar);
        appBar = findViewById(ViewIds.appBar);
        // setSupportActionBar has to come first; the getSupportActionBar calls after it depend on
        // it to return the toolbar's action bar.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Smart Tools");
        getSupportActionBar().setTitle("Smart Tools");

        adLayout = findViewById(ViewIds.adLayout);

        // The ad container is shown only when the flag equals exactly enable; any other value
        // hides it.
        if(CommonUtils.getTnebCalculatorFlag(this).equals("enable")){
            adLayout.setVisibility(View.VISIBLE);
        }
        else{
            adLayout.setVisibility(View.GONE);
        }

        // Runs last because it reads toolbar and appBar, which are found above.
        tintBars();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // The up arrow follows the same rule as Back: it finishes only when Main_Daily_Click
            // reads 0, and the event is passed to super either way.
            if (prefs.readInt(this, "Main_Daily_Click") == 0) {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
