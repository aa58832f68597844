/*
 * Checks the number-to-words screen. Typing updates the words at once, copy puts a labelled
 * number-and-words text on the clipboard, and share opens a chooser around a send intent. The
 * start helper writes the title preference before building the activity so that the toolbar shows
 * it. The second test covers a round hundred, wording in crore, input past the int range, and
 * empty input with nothing to copy.
 */
package dorvovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.PreferenceStore;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class NW_ActivityTest {

    private NW_Activity start() {
        new PreferenceStore().writeString(RuntimeEnvironment.getApplication(), "fess_title", "Number to Word");
        return Robolectric.buildActivity(NW_Activity.class).setup().get();
    }

    @Test
    public void typedNumberShowsWordsThatCanBeCopiedAndShared() {
        NW_Activity activity = start();
        assertEquals("Number to Word", ((Toolbar) activity.findViewById(ViewIds.toolToolbar)).getTitle().toString());
        EditText input = activity.findViewById(ViewIds.numberWordInput);
        TextView words = activity.findViewById(ViewIds.wordsText);

        input.setText("1234");
        // No button is clicked: the words follow the text as it changes, and "and" goes before the
        // tens, as in "Hundred and Thirty Four".
        assertEquals("One Thousand Two Hundred and Thirty Four", words.getText().toString());

        activity.findViewById(ViewIds.wordsCopyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String clip = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the start of the clip is compared, so anything appended after the words does not
        // affect the check.
        assertEquals(true, clip.startsWith("Number : 1234\n\nWord : One Thousand Two Hundred and Thirty Four\n\n"));

        activity.findViewById(ViewIds.wordsShareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT, which is unwrapped to check
        // its action.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    @Test
    public void roundHundredLosesItsTrailingAndAndEmptyInputClears() {
        NW_Activity activity = start();
        EditText input = activity.findViewById(ViewIds.numberWordInput);
        TextView words = activity.findViewById(ViewIds.wordsText);

        input.setText("300");
        // 300 has no tens or units, so nothing follows Hundred, not even "and".
        assertEquals("Three Hundred", words.getText().toString());
        input.setText("1000000000");
        // One billion is worded in crore, as 100 crore, not in millions.
        assertEquals("One Hundred Crore", words.getText().toString());
        // A number past the int range clears the words instead of stopping the screen.
        input.setText("3000000000");
        // 3000000000 is above the largest int, 2147483647, and the words end up empty.
        assertEquals("", words.getText().toString());

        input.setText("");
        assertEquals("", words.getText().toString());
        // With nothing to copy, the screen says so instead.
        activity.findViewById(ViewIds.wordsCopyButton).performClick();
        assertEquals("We have no information", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
