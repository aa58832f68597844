/*
 * Settings screen with two switches that mirror the boolean prefs "notiS_onoff" and "notiD_onoff",
 * plus a version line and a toolbar recolored from the app theme on each resume.
 */
package brinoria.malayalam.calendar;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.calendar.CalendarUtils;
import app.calendar.DbHelper;
import app.calendar.PrefsHelper;

public class Set_Fragment extends AppCompatActivity {
    Switch notiSwitch, notiDailySwitch;
    PrefsHelper prefs;
    DbHelper contextHelper;
    Toolbar toolbar;
    LinearLayout adsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_view);
        prefs = new PrefsHelper();
        contextHelper = new DbHelper(this);
        toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        // Shows the back arrow; onOptionsItemSelected handles its press by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("മലയാളം  കലണ്ടർ");
        getSupportActionBar().setTitle("മലയാളം  കലണ്ടർ");
        adsLayout = (LinearLayout) findViewById(R.id.ads_lay);
        notiSwitch = findViewById(R.id.notis_onoff);
        notiDailySwitch = findViewById(R.id.notid_onoff);
        TextView versionText = (TextView) findViewById(R.id.verrsion_txt); 
        // The switches are set from prefs before their listeners are attached, so loading the
        // saved state doesn't write it back.
        notiSwitch.setChecked(prefs.getBoolean(this, "notiS_onoff"));
        notiDailySwitch.setChecked(prefs.getBoolean(this, "notiD_onoff"));
        // A fixed label followed by the version name from CalendarUtils.
        versionText.setText("\u0d2a\u0d4d\u0d30\u0d4a\u0d38\u0d38\u0d4d\u0d38\u0d7c \u0d2a\u0d24\u0d3f\u0d2a\u0d4d\u0d2a\u0d4d \u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d3e\u0d31\u0d4d\u0d31\u0d38\u0d4d: "+ CalendarUtils.getVersionName(this));
        // Opening this screen always resets the "drive_restore" int pref to 0.
        prefs.putInt(this, "drive_restore", 0);
        // Each toggle is saved immediately; there is no separate save step.
        notiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.putBoolean(Set_Fragment.this, "notiS_onoff", b);
            }
        });
        notiDailySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.putBoolean(Set_Fragment.this, "notiD_onoff", b);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbar.setBackgroundColor(CalendarUtils.getThemeColor(this));
    }
}
