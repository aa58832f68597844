/*
 * Shows a chart screen. onCreate inflates the layout, sets up the toolbar, wires two radio buttons
 * and a spinner, loads a fixed HTML intro into the editor and then colors the bars. The radio
 * buttons choose a mode, 0 when radioOne is checked and 1 otherwise, and the spinner chooses a
 * row. Any change to either passes both to updateChartRows, which fills the image, title and
 * subtitle views from parallel string arrays. Once a row other than position 0 is picked, the
 * editor is hidden and the container takes its place.
 */
package obsaria;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import brinoria.smart.tool.smarttoolslib.RichEditor1;

import app.resources.CommonUtils;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.StringArrayIds;
import app.resources.ViewIds;

public class HW_Chart_Activity extends AppCompatActivity {


    /**
     * These fields are assigned in onCreate; applyThemeColors and updateChartRows read them, so
     * neither may run before onCreate has found the views.
     */
    AppBarLayout appBar;
    Toolbar toolbar;
    PreferenceStore resourceHelper;
    TextView titleText, subtitleText;
    ImageView chartImage;


    /**
     * Fixed markup shown in the editor until a spinner row other than 0 is picked while a radio
     * button is checked.
     */
    String htmlIntro = "<div><font size=3><center><font size=4><b>Weight and height of boys / girls Table </b></font></center><br> Age-appropriate knowledge of children's health and nutritional status Weight analysis is a must. You can find out the age-appropriate weight and height using this table. By knowing so<br><br> <b>1. Balanced growth,<br> 2. Balanced weight,<br></b> Can improve health by knowing.</font></div><br><br>";

    /**
     * Both bars get the same color from CommonUtils.getThemeColor. The method is called at the end
     * of onCreate, after toolbar and appBar are assigned.
     */
    public void applyThemeColors() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(this));
    }

    /**
     * Reads all four string arrays on every call and indexes them with the spinner position, so
     * each array needs at least as many entries as the spinner has items, or an
     * ArrayIndexOutOfBoundsException follows. Mode 0 selects the primary image and arrays; any
     * other mode value selects the alternates. For example, updateChartRows(2, 1) shows
     * altLabels[2] and altValues[2] with altChart.
     */
    public void updateChartRows(int position, int mode) {
        String[] labels = getResources().getStringArray(StringArrayIds.chartLabels);
        String[] altLabels = getResources().getStringArray(StringArrayIds.altChartLabels);
        String[] values = getResources().getStringArray(StringArrayIds.chartValues);
        String[] altValues = getResources().getStringArray(StringArrayIds.altChartValues);
        if (mode == 0) {
            chartImage.setImageResource(DrawableIds.chart);
            titleText.setText(labels[position]);
            subtitleText.setText(values[position]);
        } else {
            chartImage.setImageResource(DrawableIds.altChart);
            titleText.setText(altLabels[position]);
            subtitleText.setText(altValues[position]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHwChart);
        resourceHelper = new PreferenceStore();

        toolbar = findViewById(ViewIds.toolbar);
        appBar = findViewById(ViewIds.appBar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar-backed bar only after setSupportActionBar has
        // run on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Concatenating "" makes the title a String; if readString returned null, the toolbar
        // would show the text null.
        toolbar.setTitle(resourceHelper.readString(this, "fess_title") + "");
        getSupportActionBar().setTitle(resourceHelper.readString(this, "fess_title") + "");

        AppCompatSpinner spinner = (AppCompatSpinner) findViewById(ViewIds.spinner);
        RichEditor1 editor = findViewById(ViewIds.editor);
        LinearLayout container = findViewById(ViewIds.container);
        titleText = (TextView) findViewById(ViewIds.titleText);
        subtitleText = (TextView) findViewById(ViewIds.subtitleText);
        chartImage = (ImageView) findViewById(ViewIds.chartImage);
        RadioButton radioOne = findViewById(ViewIds.radioOne);
        RadioButton radioTwo = findViewById(ViewIds.radioTwo);
        editor.setVisibility(View.VISIBLE);

        radioOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Position 0 keeps the editor visible; for other positions the editor is hidden
                // and the container shown. Nothing in this class shows the editor again, so going
                // back to position 0 keeps the container in view.
                if (spinner.getSelectedItemPosition() != 0) {
                    editor.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                }
                // An unchecked radioOne yields mode 1, matching radioTwo's listener, where checked
                // means 1. Whichever of the two listeners fires, a checked radioTwo and an
                // unchecked radioOne both lead to mode 1.
                if (b) {
                    updateChartRows(spinner.getSelectedItemPosition(), 0);
                } else {
                    updateChartRows(spinner.getSelectedItemPosition(), 1);
                }
            }
        });

        radioTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (spinner.getSelectedItemPosition() != 0) {
                    editor.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                }
                if (b) {
                    updateChartRows(spinner.getSelectedItemPosition(), 1);
                } else {
                    updateChartRows(spinner.getSelectedItemPosition(), 0);
                }
            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Refresh only once one of the radio buttons is checked
                if (radioOne.isChecked() || radioTwo.isChecked()) {
                    if (spinner.getSelectedItemPosition() != 0) {
                        editor.setVisibility(View.GONE);
                        container.setVisibility(View.VISIBLE);
                    }
                    // radioOne is tested first, so if both were checked, mode 0 would win.
                    if (radioOne.isChecked()) {
                        updateChartRows(spinner.getSelectedItemPosition(), 0);
                    } else if (radioTwo.isChecked()) {
                        updateChartRows(spinner.getSelectedItemPosition(), 1);
                    }
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // htmlIntro becomes the editor's initial content and stays in view until a listener hides
        // the editor.
        editor.loadDataWithBaseURL("", htmlIntro, "text/html", "utf-8", null);


        applyThemeColors();
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Handle action bar clicks here.
        int id = item.getItemId();
        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            // finish closes this screen on Up; super is still called, so other items get default
            // handling.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
