/*
 * Lets the user pick one of six theme colours, stored as a hex string under the color_codee
 * preference. onCreate marks the saved colour, and each card click moves the single checkmark and
 * updates selectedColor. Only the Save button writes that value back; Cancel closes without
 * writing.
 */
package brinoria.malayalam.calendar;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.calendar.PrefsHelper;

public class color_Activity extends AppCompatActivity {
    CardView colorCard1, colorCard2, colorCard3, colorCard4, colorCard5, colorCard6;
    ImageView checkImage1, checkImage2, checkImage3, checkImage4, checkImage5, checkImage6;
    /**
     * Pending choice; written to preferences only on Save, so until then it may differ from the
     * stored value.
     */
    String selectedColor = "";
    PrefsHelper prefs;

    /**
     * Every selection calls this before showing one checkmark, which keeps at most one visible.
     */
    public void hideCheckmarks() {
        checkImage1.setVisibility(View.GONE);
        checkImage2.setVisibility(View.GONE);
        checkImage3.setVisibility(View.GONE);
        checkImage4.setVisibility(View.GONE);
        checkImage5.setVisibility(View.GONE);
        checkImage6.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; both the framework and support
        // forms are called, then the fullscreen flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.color_lay);
        // Touches outside the window do not finish the activity, so a stray tap cannot discard the
        // choice.
        setFinishOnTouchOutside(false);

        prefs = new PrefsHelper();

        colorCard1 = findViewById(R.id.but_1);
        colorCard2 = findViewById(R.id.but_2);
        colorCard3 = findViewById(R.id.but_3);
        colorCard4 = findViewById(R.id.but_4);
        colorCard5 = findViewById(R.id.but_5);
        colorCard6 = findViewById(R.id.but_6);

        checkImage1 = findViewById(R.id.img_1);
        checkImage2 = findViewById(R.id.img_2);
        checkImage3 = findViewById(R.id.img_3);
        checkImage4 = findViewById(R.id.img_4);
        checkImage5 = findViewById(R.id.img_5);
        checkImage6 = findViewById(R.id.img_6);

        hideCheckmarks();
        // The stored code is compared with each of the six colours in turn; an empty or unknown
        // value falls through to the fifth card, #CC004C, so that colour is marked and would be
        // saved if no card is tapped.
        if (prefs.getString(color_Activity.this, "color_codee").equals("#990100")) {
            checkImage1.setVisibility(View.VISIBLE);
            selectedColor = "#990100";
        } else if (prefs.getString(color_Activity.this, "color_codee").equals("#F37021")) {
            checkImage2.setVisibility(View.VISIBLE);
            selectedColor = "#F37021";
        } else if (prefs.getString(color_Activity.this, "color_codee").equals("#0089D0")) {
            checkImage3.setVisibility(View.VISIBLE);
            selectedColor = "#0089D0";
        } else if (prefs.getString(color_Activity.this, "color_codee").equals("#6460AA")) {
            checkImage4.setVisibility(View.VISIBLE);
            selectedColor = "#6460AA";
        } else if (prefs.getString(color_Activity.this, "color_codee").equals("#CC004C")) {
            checkImage5.setVisibility(View.VISIBLE);
            selectedColor = "#CC004C";
        } else if (prefs.getString(color_Activity.this, "color_codee").equals("#0DB14B")) {
            checkImage6.setVisibility(View.VISIBLE);
            selectedColor = "#0DB14B";
        } else {
            checkImage5.setVisibility(View.VISIBLE);
            selectedColor = "#CC004C";
        }

        // Each card listener repeats the same three steps for its own checkmark and hex code; a
        // new colour needs a card, a checkmark, a branch above and a listener like these.
        colorCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckmarks();
                checkImage1.setVisibility(View.VISIBLE);
                selectedColor = "#990100";
            }
        });

        colorCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckmarks();
                checkImage2.setVisibility(View.VISIBLE);
                selectedColor = "#F37021";
            }
        });

        colorCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckmarks();
                checkImage3.setVisibility(View.VISIBLE);
                selectedColor = "#0089D0";
            }
        });

        colorCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckmarks();
                checkImage4.setVisibility(View.VISIBLE);
                selectedColor = "#6460AA";
            }
        });

        colorCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckmarks();
                checkImage5.setVisibility(View.VISIBLE);
                selectedColor = "#CC004C";
            }
        });

        colorCard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckmarks();
                checkImage6.setVisibility(View.VISIBLE);
                selectedColor = "#0DB14B";
            }
        });

        Button cancelButton = findViewById(R.id.cncl_but);
        Button saveButton = findViewById(R.id.save_but);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever selectedColor holds, which is the preselected colour when no card
                // was tapped.
                prefs.putString(color_Activity.this, "color_codee", selectedColor);
                finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without touching the preference, dropping any card taps.
                finish();
            }
        });
    }
}
