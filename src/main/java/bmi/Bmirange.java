/*
 * Shows the BMI result sent by BMI and can share a picture of it. onCreate copies string extras
 * "a", "b", "c", "d" and "aa" into text views and picks a range image from the category text. The
 * share view renders the share layout to a JPEG and offers it through a chooser using a
 * FileProvider URI. Back and the toolbar up arrow both close the screen.
 */
package bmi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import app.resources.CommonUtils;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class Bmirange extends AppCompatActivity {
    /**
     * Kept as a field so the share click handler can pass it to shareScreenshot.
     */
    LinearLayout resultLayout;
    PreferenceStore clickTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(LayoutIds.activityBmirange);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        toolbar.setTitle("Your BMI");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Your BMI");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        clickTracker = new PreferenceStore();

        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));

        final TextView result = (TextView) findViewById(ViewIds.bmiValueText);
        final TextView age = (TextView) findViewById(ViewIds.weightText);
        final TextView height = (TextView) findViewById(ViewIds.heightText);
        final TextView category = (TextView) findViewById(ViewIds.categoryText);
        final TextView category1 = (TextView) findViewById(ViewIds.detailText);

        // TYPE_NULL marks these views as taking no keyboard input; they only display values.
        age.setInputType(InputType.TYPE_NULL);
        height.setInputType(InputType.TYPE_NULL);
        result.setInputType(InputType.TYPE_NULL);
        category.setInputType(InputType.TYPE_NULL);

        final Bundle bundle = getIntent().getExtras();
        final String category_val = bundle.getString("b");
        category.setText(category_val);
        category.setCursorVisible(false);

        result.setText(" - "+bundle.getString("a"));

        category1.setText(bundle.getString("aa"));

        ImageView imgbmirange = (ImageView) findViewById(ViewIds.rangeImage);

        // Matching uses contains, so a category other than BMI's four names sets no image here.
        if (category_val.contains("Underweight")) {
            imgbmirange.setImageResource(DrawableIds.underweight);
        } else if (category_val.contains("Normal")) {
            imgbmirange.setImageResource(DrawableIds.normal);
        } else if (category_val.contains("Overweight")) {
            imgbmirange.setImageResource(DrawableIds.overweight);
        } else if (category_val.contains("Obese")) {
            imgbmirange.setImageResource(DrawableIds.obese);}
        // The view held in age is the weightText view and shows extra "c" in kg; height shows "d"
        // in cm, both exactly as typed in BMI, not rounded.
        age.setText(" - " + getIntent().getExtras().getString("c") + " kg ");
        height.setText(" - " + getIntent().getExtras().getString("d") + " cm ");

        ImageView shareScreenshot = (ImageView) findViewById(ViewIds.shareButton);
        resultLayout = (LinearLayout) findViewById(ViewIds.shareLayout);
        shareScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreenshot(resultLayout);
            }
        });
    }

    // Renders the layout to a JPEG in the app's external files and opens a share chooser for it.
    public void shareScreenshot(final LinearLayout ll) {
        // The dialog shows first; the capture runs 10 ms later through postDelayed, and the dialog
        // is dismissed at the end of run whether sharing succeeded or threw inside the try.
        CommonUtils.showProgressDialog(Bmirange.this, "Please wait...", false).show();
        final String packageName = getApplicationContext().getPackageName();
        ll.postDelayed(new Runnable() {
            public void run() {
                // The bitmap takes the layout's current size, and draw paints the layout and its
                // children onto it.
                Bitmap myBitmap = Bitmap.createBitmap(ll.getWidth(), ll.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(myBitmap);
                ll.draw(canvas);
                File newFile = getExternalFilesDir("temp");
                if (!newFile.exists()) {
                    newFile.mkdir();
                }
                // The name is fixed, so each share replaces the previous image in the temp folder
                // of the app's external files directory.
                File file = new File(newFile.getPath(), "Image-" + "bmi" + ".jpg");
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream fout = new FileOutputStream(file);
                    try {
                        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                        fout.flush();
                    } finally {
                        // Closing in finally releases the stream even if compress or flush throws;
                        // the outer catch then handles it.
                        fout.close();
                    }
                    if (file.exists()) {
                        // getUriForFile throws if no FileProvider with this authority covers the
                        // file; the catch below absorbs that and no chooser opens.
                        Uri screenshotUri = FileProvider.getUriForFile(Bmirange.this, packageName + ".provider", file);
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getAppName(Bmirange.this));
                        sendIntent.setType("image/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        // The chooser lists apps accepting an image, with the app name as subject
                        // and the share text alongside.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "" + CommonUtils.getShareText(Bmirange.this));
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CommonUtils.progressDialog.dismiss();
            }
        }, 10);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the activity finishes and returning true stops further handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
