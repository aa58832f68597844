/*
 * Converts a typed whole number to words as the user types, and lets the result be copied or
 * shared. The text watcher parses the field into an int on each change and passes it to
 * formatWord, which calls AmountWords.toWords and trims a trailing " and". An input filter drops a
 * few punctuation characters before they reach the field. Copy and share both build the same
 * "Number / Word" text from the current field and result, and refuse when the result is empty.
 */
package dorvovia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import converter.AmountWords;

import app.resources.CommonUtils;
import app.resources.LayoutIds;
import app.resources.PreferenceStore;
import app.resources.ViewIds;

public class NW_Activity extends AppCompatActivity {

    AppBarLayout appBarLayout;
    AppCompatEditText numberInput;

    Toolbar toolbar;
    PreferenceStore helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityNumberWord);

        helper = new PreferenceStore();

        toolbar = (Toolbar) findViewById(ViewIds.toolToolbar);
        appBarLayout = (AppBarLayout) findViewById(ViewIds.toolAppBarLayout);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The title text comes from the stored "fess_title" preference and is set on both the
        // toolbar and the action bar.
        toolbar.setTitle(helper.readString(this, "fess_title") + "");
        getSupportActionBar().setTitle(helper.readString(this, "fess_title") + "");

        numberInput = (AppCompatEditText) findViewById(ViewIds.numberWordInput);
        final AppCompatTextView resultView = (AppCompatTextView) findViewById(ViewIds.wordsText);
        final ImageView copyButton = (ImageView) findViewById(ViewIds.wordsCopyButton);
        final ImageView shareButton = (ImageView) findViewById(ViewIds.wordsShareButton);

        numberInput.requestFocus();
        // blockFilter is the only filter, so no length limit applies; numbers too long for an int
        // are handled by the parse failing in the watcher.
        numberInput.setFilters(new InputFilter[]{blockFilter});

        copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An empty result means the field is empty or did not parse, so there is nothing
                // to copy.
                if (resultView.getText().toString().length() == 0) {
                    CommonUtils.showToast(NW_Activity.this, "We have no information");
                } else {
                    // For input 42 the text is "Number : 42", a blank line, "Word : " plus the
                    // words, then a blank line and the app's share text.
                    String output = "Number : " + (numberInput.getText().toString()) + "\n"
                            + "\nWord : " + resultView.getText().toString();
                    output += "\n\n" + CommonUtils.getShareText(NW_Activity.this);
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text label", output);
                    clipboard.setPrimaryClip(clip);
                    CommonUtils.showToast(NW_Activity.this, "This information is copied");
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (resultView.getText().toString().length() == 0) {
                    CommonUtils.showToast(NW_Activity.this, "No information available");
                } else {
                    String output = "Number : " + (numberInput.getText().toString()) + "\n"
                            + "\nWord : " + resultView.getText().toString();
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CommonUtils.getAppName(NW_Activity.this));
                    shareIntent.setType("text/*");
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, output + "\n\n" + CommonUtils.getShareText(NW_Activity.this));
                    NW_Activity.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
            }
        });

        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (numberInput.getText().toString().length() != 0) {
                    try {
                        // parseInt throws for values outside int range, such as 3000000000, and
                        // for any text it cannot parse; the catch then clears the result so stale
                        // words are not left showing.
                        int inputValue = Integer.parseInt(numberInput.getText().toString());
                        resultView.setText("" + formatWord(inputValue));
                    } catch (NumberFormatException e) {
                        resultView.setText("");
                    }
                } else {
                    resultView.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        LinearLayout adLayout = (LinearLayout) findViewById(ViewIds.numberWordAdLayout);
        helper.readInt(this, "Main_Daily_Click");

        applyThemeColor();
    }

    public void applyThemeColor() {
        toolbar.setBackgroundColor(CommonUtils.getThemeColor(this));
        appBarLayout.setBackgroundColor(CommonUtils.getThemeColor(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout adLayout = (LinearLayout) findViewById(ViewIds.numberWordAdLayout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Converts the number to words and drops a trailing " and"
    private String formatWord(int num) {
        new AmountWords();
        String word = AmountWords.toWords(num);
        // The length check keeps substring in range, so a result of four characters or fewer is
        // returned unchanged. Example: if toWords returned "one hundred and", this returns "one
        // hundred".
        if (word.length() > 4) {
            String last = word.substring(word.length() - 4);
            if (last.equals(" and")) {
                word = word.substring(0, word.length() - 4);
            }
        }
        return word;
    }

    /**
     * The whole inserted text is tested as a substring of this string. A typed "," or " " is found
     * and replaced with "", while "5" is not found, and returning null keeps it. Text that is not
     * itself a run inside this string, such as "1,2" pasted at once, passes unchanged. A deletion
     * has an empty source, which is always contained, and returning "" leaves the deletion as it
     * was.
     */
    private String blockedChars = "~^|',. -";
    private InputFilter blockFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockedChars.contains("" + source)) {
                return "";
            }
            return null;
        }
    };
}
