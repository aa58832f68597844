/*
 * Runs a cash-counting screen with nine note rows (2000 down to 5) and four coin rows (10, 5, 2,
 * 1). Each count field has a TextWatcher that multiplies the typed count by its face value, stores
 * the count and the amount in fields, and refreshes that row's label and the shared totals.
 * updateNoteTotals and updateCoinTotals rebuild the grand total and its words from all thirteen
 * amount fields, so each watcher sets its own pair before calling them. onCreate must run first,
 * because it binds the views, opens the database and registers every listener that the clear, add,
 * settings and share actions rely on.
 */
package eltazo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.Locale;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;
import converter.AmountWords;

/**
 * Activity that keeps all counting state in plain instance fields. The anonymous listeners
 * registered in onCreate and onOptionsItemSelected read and write these fields, and all of them
 * run on the main thread.
 */
public class Main_cash extends AppCompatActivity {

    /**
     * Per-note amount labels. Each shows its count times its face value with US digit grouping,
     * "0" after its field is emptied, or blank after the clear button or the settings dialog
     * blanks it.
     */
    TextView txtAmount2000, txtAmount1000, txtAmount500, txtAmount200, txtAmount100, txtAmount50, txtAmount20, txtAmount10, txtAmount5;
    /**
     * txtNoteTotal receives the sum of all thirteen amounts, coins included, from both update
     * methods. txtCountTotal receives only the number of notes (the nine note counts added
     * together).
     */
    TextView txtNoteTotal, txtCountTotal;
    /**
     * Coin amount labels work like the note ones. txtCoinTotal shows the number of coins, which is
     * the sum of the four coin counts, and only updateCoinTotals writes it.
     */
    TextView txtCoinAmount10, txtCoinAmount5, txtCoinAmount2, txtCoinAmount1, txtCoinTotal;
    Button btnClear;
    /**
     * Row containers that the settings dialog shows or hides. Setting a row to GONE also takes its
     * count field and amount label off the screen.
     */
    LinearLayout rowAmount2000, rowAmount1000, rowAmount500, rowAmount200, rowAmount100, rowAmount50, rowAmount20, rowAmount10, rowAmount5, rowCoin10, rowCoin5, rowCoin2, rowCoin1;
    /**
     * Count inputs in screen order: nine notes and then four coins. All thirteen are bound to the
     * custom keypad in onCreate, and each one has its own TextWatcher.
     */
    EditText editCount2000, editCount1000, editCount500, editCount200, editCount100, editCount50, editCount20, editCount10, editCount5, editCoinCount10, editCoinCount5, editCoinCount2, editCoinCount1;

    /**
     * prefs is used here only to write the "cash_id" key before add_Activity is started.
     */
    PreferenceStore prefs;
    Toolbar toolbar;
    AppBarLayout appBar;
    /**
     * keyboardView is recolored by applyBackgroundColors. keypad is the object the back key asks
     * whether the keypad is showing, and it hides the keypad if so.
     */
    KeyboardView keyboardView;
    CustomKeyboard keypad;

    /**
     * These checkboxes stay null until the Settings menu item is chosen, because they are looked
     * up from dialogSettings only at that point.
     */
    CheckBox chkNote2000, chkNote1000, chkNote500, chkNote200, chkNote100, chkNote50, chkNote20, chkNote10, chkNote5;
    CheckBox chkCoin10, chkCoin5, chkCoin2, chkCoin1;
    /**
     * This dialog is built once in onCreate and reused, so its checkbox states carry over from one
     * opening to the next.
     */
    Dialog dialogSettings;

    /**
     * When a flag is 1, pressing OK hides every row of that group and sets the flag back to 0. Any
     * other value applies the per-checkbox visibility instead. Both flags start at 0.
     */
    int noteModeFlag, coinModeFlag;

    /**
     * This is the view that shareScreenshot draws into the shared JPEG.
     */
    LinearLayout layoutScreenshot;

    /**
     * Opened in onCreate and closed in onDestroy.
     */
    SQLiteDatabase database;
    /**
     * Note amounts hold count times face value, as long values. The spare fields are only zeroed
     * by the clear button and are not part of any total.
     */
    long amount2000 = 0, amount1000 = 0, amount500 = 0, amount200 = 0, amount100 = 0, amount50 = 0, amount20 = 0, amount10 = 0, amount5 = 0, spareAmount1 = 0, spareAmount2 = 0, spareAmount3 = 0;
    /**
     * Coin amounts: count times 10, 5, 2 or 1.
     */
    long coin10Amount = 0, coin5Amount = 0, coin2Amount = 0, coin1Amount = 0;
    /**
     * Typed note counts. txtCountTotal shows the sum of the nine named counts. The spare counts
     * are only zeroed by the clear button.
     */
    long count2000 = 0, count1000 = 0, count500 = 0, count200 = 0, count100 = 0, count50 = 0, count20 = 0, count10 = 0, count5 = 0, spareCount1 = 0, spareCount2 = 0, spareCount3 = 0, spareCount4 = 0;
    /**
     * Typed coin counts. txtCoinTotal shows their sum.
     */
    long coinCount10 = 0, coinCount5 = 0, coinCount2 = 0, coinCount1 = 0;

    /**
     * Gets the words for a whole number from AmountWords. If the text ends in " and", those four
     * characters are removed, so the caller can append " Only" right after the last word.
     */
    private String toWords(int number) {
        String str = AmountWords.toWords(number);
        // The length check keeps the substring start index above zero before the last four
        // characters are compared.
        if (str.length() > 4 && str.substring(str.length() - 4).equals(" and")) {
            str = str.substring(0, str.length() - 4);
        }
        return str;
    }

    /**
     * Draws the given layout into a JPEG file in app-specific storage and opens a share chooser
     * for it. The progress dialog is shown first and dismissed at the end of the posted task.
     */
    public void shareScreenshot(final LinearLayout ll) {
        // This dialog is dismissed through CommonUtils.progressDialog at the end of the runnable,
        // so that field must hold the dialog created by this call.
        CommonUtils.showProgressDialog(Main_cash.this, "Loading ... Wait a moment...", false).show();
        Context context = getApplicationContext();
        // Read here so the runnable can build the FileProvider authority from the package name.
        final String APPPACKAGE = context.getPackageName();
        // postDelayed runs the capture on the main thread about 10 ms later, after the current
        // event has finished. The view's size is read only then, so it has to be laid out by that
        // time.
        ll.postDelayed(new Runnable() {
            public void run() {
                // The bitmap is the same pixel size as the layout, and draw() paints the layout
                // and its children onto it as they look now.
                Bitmap bitmap = Bitmap.createBitmap(ll.getWidth(), ll.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ll.draw(canvas);
                // This is the app's own "temp" folder in external files storage. It is created if
                // it does not exist.
                File externalFileDir = getExternalFilesDir("temp");
                if (!externalFileDir.exists()) {
                    externalFileDir.mkdir();
                }
                // The file name never changes, so each share replaces the image from the previous
                // share; the old file is deleted before writing.
                File imageFile = new File(externalFileDir.getPath(), "Image-cash.jpg");
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                try {
                    // The inner try/finally closes the stream even if compress or flush throws.
                    // The outer catch then prints any exception, and no chooser is shown.
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    try {
                        // The image is written as JPEG at quality 90.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                    // The chooser is offered only when the file is present after writing.
                    if (imageFile.exists()) {
                        // Turns the file into a content URI using the authority
                        // "<package>.provider". If no FileProvider with that authority covers this
                        // folder, getUriForFile throws, and the catch below handles it.
                        Uri imageUri = FileProvider.getUriForFile(Main_cash.this, APPPACKAGE + ".provider", imageFile);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getAppName(Main_cash.this));
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The empty-string prefix makes the extra a String whatever getShareText
                        // returns.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "" + CommonUtils.getShareText(Main_cash.this));
                        // createChooser lets the user pick the app that receives the image,
                        // subject and text.
                        startActivity(Intent.createChooser(shareIntent, "Share"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try/catch, so the progress dialog is dismissed whether
                // sharing succeeded or an exception was caught.
                CommonUtils.progressDialog.dismiss();
            }
        }, 10);
    }

    /**
     * Gives the toolbar, app bar and keyboard view the same theme color. onCreate calls it only
     * after all three have been looked up.
     */
    public void applyBackgroundColors() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(Main_cash.this));
        appBar.setBackgroundColor(CommonUtils.getThemeColor(Main_cash.this));
        keyboardView.setBackgroundColor(CommonUtils.getThemeColor(Main_cash.this));
    }

    /**
     * Used by the nine note watchers and by the dialog's dismiss listener. It writes the grand
     * total, its words and the note count. Example: 2 notes of 2000 and 3 coins of 10 give 4,030
     * in txtNoteTotal and a count total of 2.
     */
    public void updateNoteTotals() {
        // Adds all thirteen amounts, coins included, and formats the sum with US grouping, for
        // example 150000 becomes "150,000".
        txtNoteTotal.setText(NumberFormat.getInstance(Locale.US).format(amount2000 + amount1000 + amount500 + amount200 + amount100 + amount50 + amount20 + amount10 + amount5 + coin10Amount + coin5Amount + coin2Amount + coin1Amount));
        // The words are built from the sum cast to int, because toWords takes an int.
        int nc = (int) (amount2000 + amount1000 + amount500 + amount200 + amount100 + amount50 + amount20 + amount10 + amount5 + coin10Amount + coin5Amount + coin2Amount + coin1Amount);
        // " Only" is added only when toWords returns some text. Otherwise the label gets whatever
        // toWords returned, with no suffix.
        if (toWords((int) nc).length() != 0) {
            txtAmountWords.setText(toWords((int) nc) + " Only");
        } else {
            txtAmountWords.setText("" + toWords(nc));
        }

        // Counts notes only (nine fields). Coin counts go to txtCoinTotal instead.
        txtCountTotal.setText(NumberFormat.getInstance(Locale.US).format(count2000 + count1000 + count500 + count200 + count100 + count50 + count20 + count10 + count5));
    }

    /**
     * Used by the four coin watchers and by the dialog's dismiss listener. It writes the same
     * grand total and words as updateNoteTotals, but its last step updates the coin count instead
     * of the note count.
     */
    public void updateCoinTotals() {
        txtNoteTotal.setText(NumberFormat.getInstance(Locale.US).format(amount2000 + amount1000 + amount500 + amount200 + amount100 + amount50 + amount20 + amount10 + amount5 + coin10Amount + coin5Amount + coin2Amount + coin1Amount));
        int nc = (int) (amount2000 + amount1000 + amount500 + amount200 + amount100 + amount50 + amount20 + amount10 + amount5 + coin10Amount + coin5Amount + coin2Amount + coin1Amount);
        if (toWords((int) nc).length() != 0) {
            txtAmountWords.setText(toWords((int) nc) + " Only");
        } else {
            txtAmountWords.setText("" + toWords(nc));
        }
        // Example: 4 coins of 10 and 7 coins of 1 give "11" here, while the grand total gains 47.
        txtCoinTotal.setText(NumberFormat.getInstance(Locale.US).format(coinCount10 + coinCount5 + coinCount2 + coinCount1));
    }

    /**
     * Both are set to null by the clear button. No other line in this class assigns them.
     */
    String cashID = null, cashTitle = null;
    /**
     * Shows the grand total in words, written by both update methods.
     */
    TextView txtAmountWords;

    /**
     * Sets up the screen in a fixed order: storage, toolbar, keypad, view lookups, dialog, then
     * the text watchers and button listeners. The watchers and listeners use the fields looked up
     * before them, so that order has to be kept.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no checks enabled, which replaces any VM policy set
        // earlier in the process.
        final StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmBuilder.build());
        setContentView(LayoutIds.layoutMain);

        // Opens or creates the private database "myDB". The CREATE TABLE IF NOT EXISTS below does
        // nothing when the table is already there.
        database = this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Each saved count has a title, date and time plus thirteen VARCHAR columns. In this
        // activity, creating the table is the only statement run on the database.
        String qry = "CREATE TABLE IF NOT EXISTS eltazo (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,date VARCHAR,time VARCHAR,n_tt VARCHAR,n_ot VARCHAR,n_fh VARCHAR,n_th VARCHAR,n_oh VARCHAR,n_f VARCHAR,n_t VARCHAR,n_ten VARCHAR, n_five VARCHAR,c_t VARCHAR,c_f VARCHAR,c_two VARCHAR,c_one VARCHAR);";
        database.execSQL(qry);

        prefs = new PreferenceStore();
        toolbar = findViewById(ViewIds.toolbar);
        appBar = findViewById(ViewIds.appBar);
        keyboardView = findViewById(ViewIds.keyboardView);

        // setSupportActionBar has to come before getSupportActionBar, which returns null until a
        // toolbar is set.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title is set on the toolbar and on the action bar, so "Cash Count" shows whichever
        // one draws it.
        toolbar.setTitle("Cash Count");
        getSupportActionBar().setTitle("Cash Count");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The keypad uses the keyboardView found above and the keypad layout. Every count field is
        // bound to it, and the back key handler depends on it.
        keypad = new CustomKeyboard(this, ViewIds.keyboardView, LayoutIds.keypadLayout);
        keypad.bindEditText(ViewIds.editCount2000);
        keypad.bindEditText(ViewIds.editCount1000);
        keypad.bindEditText(ViewIds.editCount500);
        keypad.bindEditText(ViewIds.editCount200);
        keypad.bindEditText(ViewIds.editCount100);
        keypad.bindEditText(ViewIds.editCount50);
        keypad.bindEditText(ViewIds.editCount20);
        keypad.bindEditText(ViewIds.editCount10);
        keypad.bindEditText(ViewIds.editCount5);
        keypad.bindEditText(ViewIds.editCoinCount10);
        keypad.bindEditText(ViewIds.editCoinCount5);
        keypad.bindEditText(ViewIds.editCoinCount2);
        keypad.bindEditText(ViewIds.editCoinCount1);

        // These lookups must come before the listeners below, which capture and write to these
        // fields.
        txtAmount2000 = findViewById(ViewIds.txtAmount2000);
        txtAmount1000 = findViewById(ViewIds.txtAmount1000);
        txtAmount500 = findViewById(ViewIds.txtAmount500);
        txtAmount200 = findViewById(ViewIds.txtAmount200);
        txtAmount100 = findViewById(ViewIds.txtAmount100);
        txtAmount50 = findViewById(ViewIds.txtAmount50);
        txtAmount20 = findViewById(ViewIds.txtAmount20);
        txtAmount10 = findViewById(ViewIds.txtAmount10);
        txtAmount5 = findViewById(ViewIds.txtAmount5);
        txtNoteTotal = findViewById(ViewIds.txtNoteTotal);
        txtCountTotal = findViewById(ViewIds.txtCountTotal);
        txtCoinAmount10 = findViewById(ViewIds.txtCoinAmount10);
        txtCoinAmount5 = findViewById(ViewIds.txtCoinAmount5);
        txtCoinAmount2 = findViewById(ViewIds.txtCoinAmount2);
        txtCoinAmount1 = findViewById(ViewIds.txtCoinAmount1);
        txtCoinTotal = findViewById(ViewIds.txtCoinTotal);
        txtAmountWords = findViewById(ViewIds.txtAmountWords);

        // layoutScreenshot is the view the Share menu item captures. The row containers are what
        // the settings dialog shows or hides.
        layoutScreenshot = findViewById(ViewIds.layoutScreenshot);
        rowAmount2000 = findViewById(ViewIds.rowAmount2000);
        rowAmount1000 = findViewById(ViewIds.rowAmount1000);
        rowAmount500 = findViewById(ViewIds.rowAmount500);
        rowAmount200 = findViewById(ViewIds.rowAmount200);
        rowAmount100 = findViewById(ViewIds.rowAmount100);
        rowAmount50 = findViewById(ViewIds.rowAmount50);
        rowAmount20 = findViewById(ViewIds.rowAmount20);
        rowAmount10 = findViewById(ViewIds.rowAmount10);
        rowAmount5 = findViewById(ViewIds.rowAmount5);
        rowCoin10 = findViewById(ViewIds.rowCoin10);
        rowCoin5 = findViewById(ViewIds.rowCoin5);
        rowCoin2 = findViewById(ViewIds.rowCoin2);
        rowCoin1 = findViewById(ViewIds.rowCoin1);

        editCount2000 = findViewById(ViewIds.editCount2000);
        editCount1000 = findViewById(ViewIds.editCount1000);
        editCount500 = findViewById(ViewIds.editCount500);
        editCount200 = findViewById(ViewIds.editCount200);
        editCount100 = findViewById(ViewIds.editCount100);
        editCount50 = findViewById(ViewIds.editCount50);
        editCount20 = findViewById(ViewIds.editCount20);
        editCount10 = findViewById(ViewIds.editCount10);
        editCount5 = findViewById(ViewIds.editCount5);

        editCoinCount10 = findViewById(ViewIds.editCoinCount10);
        editCoinCount5 = findViewById(ViewIds.editCoinCount5);
        editCoinCount2 = findViewById(ViewIds.editCoinCount2);
        editCoinCount1 = findViewById(ViewIds.editCoinCount1);

        // Uses the light device dialog theme at minimum width. Its content is set once, and the
        // Settings item finds the checkboxes and buttons inside it.
        dialogSettings = new Dialog(Main_cash.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialogSettings.setContentView(LayoutIds.layoutDialog);

        btnClear = findViewById(ViewIds.btnClear);

        if (((txtNoteTotal.getText().toString().equals(" ")) && !(txtNoteTotal.getText().toString().equals(0)))) {
            System.out.println("s9==== :false");
        } else System.out.println("s9==== :" + true);

        //Amount Text Change Codings...
        editCount2000.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // onTextChanged receives the whole new text. Non-empty text is parsed into the count,
            // multiplied by 2000 into the amount, shown on the row and added to the totals. Empty
            // text sets both to 0 instead. Example: typing "3" gives count 3, amount 6000 and the
            // label "6,000".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same steps repeat in every watcher below, with only the face value and the
                // target fields changing.
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        // A number that is not a valid int, such as "3000000000", throws here
                        // before anything is assigned. The count, amount and labels keep their
                        // previous values, and the toast below is shown.
                        count2000 = Integer.valueOf(value);
                        amount2000 = count2000 * 2000;
                        // Prints the new amount to standard output.
                        System.out.println("dzbvhk" + amount2000);
                        txtAmount2000.setText(NumberFormat.getInstance(Locale.US).format(amount2000));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An empty field shows "0" on the row. The count and amount are then zeroed so
                    // the totals drop this denomination.
                    txtAmount2000.setText(Integer.toString(0));
                    try {
                        amount2000 = 0;
                        count2000 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount1000.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Same flow as the 2000 row with face value 1000: "4" gives amount 4000 and the label
            // "4,000".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count1000 = Integer.parseInt(value);
                        // The count is a long, so this multiplication is done in long arithmetic.
                        amount1000 = count1000 * 1000;
                        txtAmount1000.setText(NumberFormat.getInstance(Locale.US).format(amount1000));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount1000.setText(Integer.toString(0));
                    try {
                        amount1000 = 0;
                        count1000 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount500.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 500: "3" gives 1500, shown as "1,500" because US grouping is used.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count500 = Integer.parseInt(value);
                        amount500 = count500 * 500;
                        txtAmount500.setText(NumberFormat.getInstance(Locale.US).format(amount500));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // format(0) gives "0", the same text as Integer.toString(0) in the two rows
                    // above.
                    txtAmount500.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount500 = 0;
                        count500 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount200.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 200: a count of 250 gives 50000, shown as "50,000".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count200 = Integer.parseInt(value);
                        amount200 = count200 * 200;
                        txtAmount200.setText(NumberFormat.getInstance(Locale.US).format(amount200));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount200.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount200 = 0;
                        count200 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount100.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 100. When the field is emptied, the grand total is written twice from the
            // same sum.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count100 = Integer.parseInt(value);
                        amount100 = count100 * 100;
                        txtAmount100.setText(NumberFormat.getInstance(Locale.US).format(amount100));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount100.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount100 = 0;
                        count100 = 0;

                        updateNoteTotals();
                        // Writes the grand total label again from the same thirteen amounts
                        // updateNoteTotals just added, so the label shows the same value.
                        txtNoteTotal.setText(NumberFormat.getInstance(Locale.US).format(amount2000 + amount1000 + amount500 + amount200 + amount100 + amount50 + amount20 + amount10 + amount5 + coin10Amount + coin5Amount + coin2Amount + coin1Amount));
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount50.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 50: "7" gives 350.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count50 = Integer.parseInt(value);
                        amount50 = count50 * 50;
                        txtAmount50.setText(NumberFormat.getInstance(Locale.US).format(amount50));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount50.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount50 = 0;
                        count50 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount20.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 20: "15" gives 300, which raises the grand total and the note count by
            // 300 and 15.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count20 = Integer.parseInt(value);
                        amount20 = count20 * 20;
                        txtAmount20.setText(NumberFormat.getInstance(Locale.US).format(amount20));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount20.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount20 = 0;
                        count20 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 10 for notes. The coin of 10 has its own field, count and amount below,
            // and both go into the grand total.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count10 = Integer.parseInt(value);
                        amount10 = count10 * 10;
                        txtAmount10.setText(NumberFormat.getInstance(Locale.US).format(amount10));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount10.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount10 = 0;
                        count10 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCount5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Face value 5 for notes. This is the last note row and the last watcher that calls
            // updateNoteTotals.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        count5 = Integer.parseInt(value);
                        amount5 = count5 * 5;
                        txtAmount5.setText(NumberFormat.getInstance(Locale.US).format(amount5));
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtAmount5.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        amount5 = 0;
                        count5 = 0;
                        updateNoteTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        editCoinCount10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The coin watchers work like the note ones but call updateCoinTotals, so the coin
            // count label is updated and the note count label is left as it was. Example: "6"
            // coins of 10 give 60.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        coinCount10 = Integer.parseInt(value);
                        coin10Amount = coinCount10 * 10;
                        txtCoinAmount10.setText(NumberFormat.getInstance(Locale.US).format(coin10Amount));
                        // This refreshes the grand total, which includes the note amounts,
                        // together with the coin count.
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtCoinAmount10.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coin10Amount = 0;
                        coinCount10 = 0;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCoinCount5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Coin face value 5: "9" gives 45.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        coinCount5 = Integer.parseInt(value);
                        coin5Amount = coinCount5 * 5;
                        txtCoinAmount5.setText(NumberFormat.getInstance(Locale.US).format(coin5Amount));
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtCoinAmount5.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coin5Amount = 0;
                        coinCount5 = 0;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCoinCount2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Coin face value 2: "12" gives 24.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        coinCount2 = Integer.parseInt(value);
                        coin2Amount = coinCount2 * 2;
                        txtCoinAmount2.setText(NumberFormat.getInstance(Locale.US).format(coin2Amount));
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtCoinAmount2.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coin2Amount = 0;
                        coinCount2 = 0;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCoinCount1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Coin face value 1, so the amount equals the count: "38" gives 38.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.length() != 0) {
                    try {
                        coinCount1 = Integer.parseInt(value);
                        // Multiplying by 1 keeps this row in the same form as the other coin
                        // watchers.
                        coin1Amount = coinCount1 * 1;
                        txtCoinAmount1.setText(NumberFormat.getInstance(Locale.US).format(coin1Amount));
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    txtCoinAmount1.setText(NumberFormat.getInstance(Locale.US).format(0));
                    try {
                        coin1Amount = 0;
                        coinCount1 = 0;
                        updateCoinTotals();
                    } catch (Exception e) {
                        Toast.makeText(Main_cash.this, "Fields is empty Or Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //Text Change Codings End Here...
        btnClear.setOnClickListener(new View.OnClickListener() {
            // Resets the whole count and moves focus to the first visible count field.
            @Override
            public void onClick(View v) {
                // The labels are blanked first. Clearing the count fields below runs their
                // watchers, which write "0" back into the amount labels and the totals.
                txtAmount2000.setText("");
                txtAmount1000.setText("");
                txtAmount500.setText("");
                txtAmount200.setText("");
                txtAmount100.setText("");
                txtAmount50.setText("");
                txtAmount20.setText("");
                txtAmount10.setText("");
                txtAmount5.setText("");
                txtNoteTotal.setText("");
                txtCountTotal.setText("");
                txtCoinAmount10.setText("");
                txtCoinAmount5.setText("");
                txtCoinAmount2.setText("");
                txtCoinAmount1.setText("");
                txtCoinTotal.setText("");
                // setText("") runs each field's TextWatcher with empty text. That zeroes its count
                // and amount and refreshes the totals, so after this block the totals read "0"
                // rather than blank. The coin fields are reset only by these watchers.
                editCount2000.setText("");
                editCount1000.setText("");
                editCount500.setText("");
                editCount200.setText("");
                editCount100.setText("");
                editCount50.setText("");
                editCount20.setText("");
                editCount10.setText("");
                editCount5.setText("");
                editCoinCount10.setText("");
                editCoinCount5.setText("");
                editCoinCount2.setText("");
                editCoinCount1.setText("");
                // The note amounts and counts are set to 0 again here, along with the spare fields
                // that no watcher touches.
                amount2000 = 0;
                amount1000 = 0;
                amount500 = 0;
                amount200 = 0;
                amount100 = 0;
                amount50 = 0;
                amount20 = 0;
                amount10 = 0;
                amount5 = 0;
                spareAmount1 = 0;
                spareAmount2 = 0;
                spareAmount3 = 0;

                count2000 = 0;
                count1000 = 0;
                count500 = 0;
                count200 = 0;
                count100 = 0;
                count50 = 0;
                count20 = 0;
                count10 = 0;
                count5 = 0;
                spareCount1 = 0;
                spareCount2 = 0;
                spareCount3 = 0;
                spareCount4 = 0;

                // Resets both to null.
                cashID = null;
                cashTitle = null;

                // Focus goes to the first count field whose own visibility is VISIBLE, in screen
                // order: notes from 2000 down, then coins. If none is visible, focus is left as it
                // was.
                if (editCount2000.getVisibility() == View.VISIBLE) {
                    editCount2000.requestFocus();
                } else if (editCount1000.getVisibility() == View.VISIBLE) {
                    editCount1000.requestFocus();
                } else if (editCount500.getVisibility() == View.VISIBLE) {
                    editCount500.requestFocus();
                } else if (editCount200.getVisibility() == View.VISIBLE) {
                    editCount200.requestFocus();
                } else if (editCount100.getVisibility() == View.VISIBLE) {
                    editCount100.requestFocus();
                } else if (editCount50.getVisibility() == View.VISIBLE) {
                    editCount50.requestFocus();
                } else if (editCount20.getVisibility() == View.VISIBLE) {
                    editCount20.requestFocus();
                } else if (editCount10.getVisibility() == View.VISIBLE) {
                    editCount10.requestFocus();
                } else if (editCount5.getVisibility() == View.VISIBLE) {
                    editCount5.requestFocus();
                } else if (editCoinCount10.getVisibility() == View.VISIBLE) {
                    editCoinCount10.requestFocus();
                } else if (editCoinCount5.getVisibility() == View.VISIBLE) {
                    editCoinCount5.requestFocus();
                } else if (editCoinCount2.getVisibility() == View.VISIBLE) {
                    editCoinCount2.requestFocus();
                } else if (editCoinCount1.getVisibility() == View.VISIBLE) {
                    editCoinCount1.requestFocus();
                }
            }
        });

        // Called after the toolbar, app bar and keyboard view have been looked up.
        applyBackgroundColors();

        // The add button passes the current counts to add_Activity.
        Button add = findViewById(ViewIds.btnAdd);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add is refused only when all thirteen fields are empty. A field holding "0"
                // counts as filled, so it lets the add go ahead.
                if (editCount2000.getText().toString().length() <= 0 && editCount1000.getText().toString().length() <= 0 && editCount500.getText().toString().length() <= 0 && editCount200.getText().toString().length() <= 0 && editCount100.getText().toString().length() <= 0 && editCount50.getText().toString().length() <= 0 && editCount20.getText().toString().length() <= 0 && editCount10.getText().toString().length() <= 0 && editCount5.getText().toString().length() <= 0 && editCoinCount10.getText().toString().length() <= 0 && editCoinCount5.getText().toString().length() <= 0 && editCoinCount2.getText().toString().length() <= 0 && editCoinCount1.getText().toString().length() <= 0) {
                    CommonUtils.showToast(Main_cash.this, "Fields is empty Or Invalid Number");
                } else {
                    // Writes "no" under "cash_id" before starting add_Activity.
                    prefs.writeString(Main_cash.this, "cash_id", "no");
                    // The raw field texts go in screen order: ext1 to ext9 for notes 2000 to 5,
                    // and ext10 to ext13 for coins 10, 5, 2 and 1. An empty field is passed as an
                    // empty string.
                    Intent i = new Intent(Main_cash.this, add_Activity.class);
                    i.putExtra("ext1", "" + editCount2000.getText().toString());
                    i.putExtra("ext2", "" + editCount1000.getText().toString());
                    i.putExtra("ext3", "" + editCount500.getText().toString());
                    i.putExtra("ext4", "" + editCount200.getText().toString());
                    i.putExtra("ext5", "" + editCount100.getText().toString());
                    i.putExtra("ext6", "" + editCount50.getText().toString());
                    i.putExtra("ext7", "" + editCount20.getText().toString());
                    i.putExtra("ext8", "" + editCount10.getText().toString());
                    i.putExtra("ext9", "" + editCount5.getText().toString());
                    i.putExtra("ext10", "" + editCoinCount10.getText().toString());
                    i.putExtra("ext11", "" + editCoinCount5.getText().toString());
                    i.putExtra("ext12", "" + editCoinCount2.getText().toString());
                    i.putExtra("ext13", "" + editCoinCount1.getText().toString());

                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the superclass finishes tearing down the
        // activity.
        database.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the list, share and settings items handled below.
        MenuInflater mi = getMenuInflater();
        mi.inflate(MenuIds.mainMenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the keypad if it is showing. A second back, with the keypad closed,
        // finishes the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (keypad.isShowing()) {
                    keypad.hide();
                } else {
                    finish();
                }
                // Returning true consumes the back key, so the default handling does not run as
                // well.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    //onOptionsItemSelected...
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles the up arrow, the list, share and settings items, then passes every item on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == ViewIds.menuList) {
            // CashList_Fragment is started through an Intent, so it is launched as an activity.
            Intent intent1 = new Intent(Main_cash.this, CashList_Fragment.class);
            startActivity(intent1);
        } else if (item.getItemId() == ViewIds.menuShare) {
            // Shares the counting layout as an image.
            shareScreenshot(layoutScreenshot);
        } else if (item.getItemId() == ViewIds.menuSettings) {
            // The dialog is shown before the lookups because its content view was set in onCreate.
            // The checkbox fields are filled on each opening, and the checkbox states carry over
            // from the last opening.
            dialogSettings.show();
            chkNote2000 = dialogSettings.findViewById(ViewIds.chkNote2000);
            chkNote1000 = dialogSettings.findViewById(ViewIds.chkNote1000);
            chkNote500 = dialogSettings.findViewById(ViewIds.chkNote500);
            chkNote200 = dialogSettings.findViewById(ViewIds.chkNote200);
            chkNote100 = dialogSettings.findViewById(ViewIds.chkNote100);
            chkNote50 = dialogSettings.findViewById(ViewIds.chkNote50);
            chkNote20 = dialogSettings.findViewById(ViewIds.chkNote20);
            chkNote10 = dialogSettings.findViewById(ViewIds.chkNote10);
            chkNote5 = dialogSettings.findViewById(ViewIds.chkNote5);

            chkCoin10 = dialogSettings.findViewById(ViewIds.chkCoin10);
            chkCoin5 = dialogSettings.findViewById(ViewIds.chkCoin5);
            chkCoin2 = dialogSettings.findViewById(ViewIds.chkCoin2);
            chkCoin1 = dialogSettings.findViewById(ViewIds.chkCoin1);

            Button btnOK = dialogSettings.findViewById(ViewIds.btnOk);
            Button btnCancel = dialogSettings.findViewById(ViewIds.btnCancel);

            // Each Settings tap sets this listener again, replacing the old one. It refreshes the
            // totals after any dismissal, including OK and Cancel.
            dialogSettings.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    updateNoteTotals();
                    updateCoinTotals();
                }
            });

            // The OK listener is also set again on each opening, so it always uses the checkbox
            // fields just looked up.
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If none of the thirteen boxes is checked, only a toast is shown and the
                    // dialog stays open.
                    if (chkNote2000.isChecked() == false && chkNote1000.isChecked() == false && chkNote500.isChecked() == false && chkNote200.isChecked() == false && chkNote100.isChecked() == false && chkNote50.isChecked() == false && chkNote20.isChecked() == false && chkNote10.isChecked() == false && chkNote5.isChecked() == false && chkCoin10.isChecked() == false && chkCoin5.isChecked() == false && chkCoin2.isChecked() == false && chkCoin1.isChecked() == false) {
                        CommonUtils.showToast(Main_cash.this, "దయచేసి ఒకదాన్ని ఎంచుకోండి");
                    } else {
                        // noteModeFlag is 0 unless something sets it to 1, so this branch normally
                        // runs.
                        if (noteModeFlag != 1) {
                            // All note rows are shown first, and the checks below then hide each
                            // unchecked one.
                            rowAmount2000.setVisibility(View.VISIBLE);
                            rowAmount1000.setVisibility(View.VISIBLE);
                            rowAmount500.setVisibility(View.VISIBLE);
                            rowAmount200.setVisibility(View.VISIBLE);
                            rowAmount100.setVisibility(View.VISIBLE);
                            rowAmount50.setVisibility(View.VISIBLE);
                            rowAmount20.setVisibility(View.VISIBLE);
                            rowAmount10.setVisibility(View.VISIBLE);
                            rowAmount5.setVisibility(View.VISIBLE);

                            // setChecked with the same state leaves the box unchanged. Only the
                            // row visibility changes in the checked case.
                            if (chkNote2000.isChecked() == true) {
                                chkNote2000.setChecked(true);
                                rowAmount2000.setVisibility(View.VISIBLE);
                            } else {
                                // The count field is cleared before the label. Its watcher writes
                                // "0" to the label and drops this row from the totals, and the
                                // next line then blanks the label.
                                chkNote2000.setChecked(false);
                                rowAmount2000.setVisibility(View.GONE);
                                editCount2000.setText("");
                                txtAmount2000.setText("");
                            }

                            // Same steps for the 1000 row: an unchecked box hides the row and
                            // removes its amount from the totals.
                            if (chkNote1000.isChecked() == true) {
                                chkNote1000.setChecked(true);
                                rowAmount1000.setVisibility(View.VISIBLE);
                            } else {
                                chkNote1000.setChecked(false);
                                rowAmount1000.setVisibility(View.GONE);
                                editCount1000.setText("");
                                txtAmount1000.setText("");
                            }

                            // Same steps for the 500 row.
                            if (chkNote500.isChecked() == true) {
                                chkNote500.setChecked(true);
                                rowAmount500.setVisibility(View.VISIBLE);
                            } else {
                                chkNote500.setChecked(false);
                                rowAmount500.setVisibility(View.GONE);
                                editCount500.setText("");
                                txtAmount500.setText("");
                            }

                            // Same steps for the 200 row.
                            if (chkNote200.isChecked() == true) {
                                chkNote200.setChecked(true);
                                rowAmount200.setVisibility(View.VISIBLE);
                            } else {
                                chkNote200.setChecked(false);
                                rowAmount200.setVisibility(View.GONE);
                                editCount200.setText("");
                                txtAmount200.setText("");
                            }

                            // Same steps for the 100 row. Clearing its field also sets the grand
                            // total label a second time through its watcher.
                            if (chkNote100.isChecked() == true) {
                                chkNote100.setChecked(true);
                                rowAmount100.setVisibility(View.VISIBLE);
                            } else {
                                chkNote100.setChecked(false);
                                rowAmount100.setVisibility(View.GONE);
                                editCount100.setText("");
                                txtAmount100.setText("");
                            }

                            // Same steps for the 50 row.
                            if (chkNote50.isChecked() == true) {
                                chkNote50.setChecked(true);
                                rowAmount50.setVisibility(View.VISIBLE);
                            } else {
                                chkNote50.setChecked(false);
                                rowAmount50.setVisibility(View.GONE);
                                editCount50.setText("");
                                txtAmount50.setText("");
                            }

                            // Same steps for the 20 row.
                            if (chkNote20.isChecked() == true) {
                                chkNote20.setChecked(true);
                                rowAmount20.setVisibility(View.VISIBLE);
                            } else {
                                chkNote20.setChecked(false);
                                rowAmount20.setVisibility(View.GONE);
                                editCount20.setText("");
                                txtAmount20.setText("");
                            }

                            // Same steps for the 10 note row, which has its own field apart from
                            // the 10 coin row.
                            if (chkNote10.isChecked() == true) {
                                chkNote10.setChecked(true);
                                rowAmount10.setVisibility(View.VISIBLE);
                            } else {
                                chkNote10.setChecked(false);
                                rowAmount10.setVisibility(View.GONE);
                                editCount10.setText("");
                                txtAmount10.setText("");
                            }

                            // Same steps for the 5 note row, the last note row.
                            if (chkNote5.isChecked() == true) {
                                chkNote5.setChecked(true);
                                rowAmount5.setVisibility(View.VISIBLE);
                            } else {
                                chkNote5.setChecked(false);
                                rowAmount5.setVisibility(View.GONE);
                                editCount5.setText("");
                                txtAmount5.setText("");
                            }
                        } else {
                            // With the flag at 1, every note row is hidden and the flag goes back
                            // to 0, so the next OK uses the checkboxes again. Count fields stay as
                            // they are here, so hidden rows keep adding to the totals.
                            noteModeFlag = 0;
                            rowAmount2000.setVisibility(View.GONE);
                            rowAmount1000.setVisibility(View.GONE);
                            rowAmount500.setVisibility(View.GONE);
                            rowAmount200.setVisibility(View.GONE);
                            rowAmount100.setVisibility(View.GONE);
                            rowAmount50.setVisibility(View.GONE);
                            rowAmount20.setVisibility(View.GONE);
                            rowAmount10.setVisibility(View.GONE);
                            rowAmount5.setVisibility(View.GONE);
                            dialogSettings.dismiss();
                        }

                        // The coins are handled the same way as the notes, but under their own
                        // flag.
                        if (coinModeFlag != 1) {
                            rowCoin10.setVisibility(View.VISIBLE);
                            rowCoin5.setVisibility(View.VISIBLE);
                            rowCoin2.setVisibility(View.VISIBLE);
                            rowCoin1.setVisibility(View.VISIBLE);

                            // An unchecked coin box hides its row. Clearing the field runs its
                            // watcher, which zeroes the coin amount and count, and then the label
                            // is blanked.
                            if (chkCoin10.isChecked() == true) {
                                chkCoin10.setChecked(true);
                                rowCoin10.setVisibility(View.VISIBLE);
                            } else {
                                chkCoin10.setChecked(false);
                                rowCoin10.setVisibility(View.GONE);
                                editCoinCount10.setText("");
                                txtCoinAmount10.setText("");
                            }

                            // Same steps for the 5 coin row.
                            if (chkCoin5.isChecked() == true) {
                                chkCoin5.setChecked(true);
                                rowCoin5.setVisibility(View.VISIBLE);
                            } else {
                                chkCoin5.setChecked(false);
                                rowCoin5.setVisibility(View.GONE);
                                editCoinCount5.setText("");
                                txtCoinAmount5.setText("");
                            }

                            // Same steps for the 2 coin row.
                            if (chkCoin2.isChecked() == true) {
                                chkCoin2.setChecked(true);
                                rowCoin2.setVisibility(View.VISIBLE);
                            } else {
                                chkCoin2.setChecked(false);
                                rowCoin2.setVisibility(View.GONE);
                                editCoinCount2.setText("");
                                txtCoinAmount2.setText("");
                            }

                            // Same steps for the 1 coin row.
                            if (chkCoin1.isChecked() == true) {
                                chkCoin1.setChecked(true);
                                rowCoin1.setVisibility(View.VISIBLE);
                            } else {
                                chkCoin1.setChecked(false);
                                rowCoin1.setVisibility(View.GONE);
                                editCoinCount1.setText("");
                                txtCoinAmount1.setText("");
                            }
                        } else {
                            // Hides every coin row and resets the flag to 0. Coin counts are left
                            // as they are.
                            coinModeFlag = 0;
                            rowCoin10.setVisibility(View.GONE);
                            rowCoin5.setVisibility(View.GONE);
                            rowCoin2.setVisibility(View.GONE);
                            rowCoin1.setVisibility(View.GONE);
                            dialogSettings.dismiss();

                        }
                        // Closing the dialog here fires the dismiss listener, which refreshes the
                        // note and coin totals.
                        dialogSettings.dismiss();
                    }
                }
            });

            // Cancel closes the dialog without changing any row. The dismiss listener still
            // refreshes the totals.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSettings.dismiss();
                }
            });

        }
        // Every branch above ends here, so the superclass also sees each selected item.
        return super.onOptionsItemSelected(item);
    }
    //onOptionsItemSelected...

}
