/*
 * Sets up the themed toolbar with Up navigation and a title read from fess_title, then hosts
 * InterestFragment, which does the calculation, in the fragment container.
 */
package calculator;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;
import app.units.InterestFragment;

/** The hub's Simple Interest tile: InterestFragment under a toolbar titled from fess_title. */
public class SimpleInterestActivity extends AppCompatActivity {

    Toolbar toolbar;
    AppBarLayout appBarLayout;

    PreferenceStore helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySimpleInterest);

        helper = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        appBarLayout = (AppBarLayout) findViewById(ViewIds.appBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setTitle(helper.readString(this, "fess_title") + "");
        getSupportActionBar().setTitle(helper.readString(this, "fess_title") + "");

        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CommonUtils.getThemeColor(this));

        // On recreation the fragment manager restores the existing InterestFragment, so a new one
        // is added only on first creation. Replacing it again would drop the restored instance and
        // its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.fragmentContainer, new InterestFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
