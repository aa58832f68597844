/*
 * Drives an on-screen KeyboardView that replaces the system keyboard for the activity's
 * AppCompatEditText fields. The constructor loads the key layout and keeps the system soft input
 * hidden. bindEditText hides the view and wires an edit field so that a tap shows the view and
 * dismisses the system keyboard. Key presses reach the listener, which edits the text of whichever
 * AppCompatEditText has focus at its cursor, moves focus, hides the keyboard or relabels the keys.
 * The listener uses keyConsumed to tell onPress and onRelease whether onKey already handled a key.
 */
package eltazo;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

//created for bind edit text with keyboard and show
class CustomKeyboard {
    private KeyboardView keyboardView;
    private Activity activity;
    /**
     * onKey sets this to 1 after a delete or a replacing insert has handled the key; onPress and
     * onRelease reset it to 0 and take the onInputChanged path instead of onKeyPress.
     */
    int keyConsumed = 0;
    int touchFlag = 0;

    public CustomKeyboard(final Activity activity, int viewid, int layoutid) {

        this.activity = activity;
        keyboardView = (KeyboardView) activity.findViewById(viewid);
        // The layout id names a keyboard XML resource, and the key order in it decides which keys
        // setNumericKeys relabels.
        keyboardView.setKeyboard(new Keyboard(this.activity, layoutid));
        // Turns off the pop-up preview that appears above a pressed key.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyListener);

        // Keeps the system keyboard hidden when the window gains focus, so only this view appears.
        this.activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);

    }

    public boolean isShowing() {
        int visibility = keyboardView.getVisibility();
        return visibility == View.VISIBLE;
    }

    /**
     * This relabels the first twelve keys: 0–9 become digits with character codes 48–57, key 10
     * becomes DELETE (Keyboard.KEYCODE_DELETE) and key 11 becomes Next (55005). The keyboard layout must have at least
     * twelve keys, or get throws.
     */
    public void setNumericKeys(){

        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(0);
        keys.get(0).label = "0"; keys.get(0).codes[0] = 48;
        keyboardView.invalidateKey(1);
        keys.get(1).label = "1"; keys.get(1).codes[0] = 49;
        keyboardView.invalidateKey(2);
        keys.get(2).label = "2"; keys.get(2).codes[0] = 50;
        keyboardView.invalidateKey(3);
        keys.get(3).label = "3"; keys.get(3).codes[0] = 51;
        keyboardView.invalidateKey(4);
        keys.get(4).label = "4"; keys.get(4).codes[0] = 52;
        keyboardView.invalidateKey(5);
        keys.get(5).label = "5"; keys.get(5).codes[0] = 53;
        keyboardView.invalidateKey(6);
        keys.get(6).label = "6"; keys.get(6).codes[0] = 54;
        keyboardView.invalidateKey(7);
        keys.get(7).label = "7"; keys.get(7).codes[0] = 55;
        keyboardView.invalidateKey(8);
        keys.get(8).label = "8"; keys.get(8).codes[0] = 56;
        keyboardView.invalidateKey(9);
        keys.get(9).label = "9"; keys.get(9).codes[0] = 57;

        keyboardView.invalidateKey(10);
        keys.get(10).label = "DELETE"; keys.get(10).codes[0] = Keyboard.KEYCODE_DELETE;
        keyboardView.invalidateKey(11);
        keys.get(11).label = "Next"; keys.get(11).codes[0] = 55005;
    }

    public void bindEditText(int editText) {
        // The id must belong to an AppCompatEditText, or the cast throws; the key listener also
        // edits only fields whose class is exactly AppCompatEditText.
        AppCompatEditText edittext = (AppCompatEditText) activity.findViewById(editText);
        // The keyboard starts hidden until the field is tapped.
        hide();
        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(v);
            }
        });
        edittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchFlag = 1;
                EditText edittext = (EditText) v;
                int inType = edittext.getInputType();
                // The field handles the touch and moves its cursor while its input type is
                // TYPE_NULL, and the saved type is restored right afterwards.
                edittext.setInputType(InputType.TYPE_NULL);
                edittext.onTouchEvent(event);
                edittext.setInputType(inType);

                if(touchFlag == 1){
                    show(v);
                }else{
                    hide();
                }
                if (v != null) {
                    ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false lets the field run its own touch handling too, which includes
                // firing the click listener.
                return false;
            }
        });
        // Turns off suggestions while keeping the field's other input-type flags.
        edittext.setInputType(edittext.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }

    public void show(View v) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);

        // Dismisses the system keyboard if it opened for the tapped field.
        if (v != null) ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    String pendingText="";

    private KeyboardView.OnKeyboardActionListener keyListener  = new KeyboardView.OnKeyboardActionListener() {
        public void onKey(int primaryCode, int[] keyCodes) {


            System.out.println("======== :"+primaryCode);

            // Both values are reset on every key, so state from the previous key does not carry
            // over.
            pendingText = "";
            keyConsumed = 0;


            View focusCurrent = activity.getWindow().getCurrentFocus();
            // Only a focused view whose class is exactly AppCompatEditText is edited; subclasses
            // and other views make the key do nothing.
            if( focusCurrent==null || focusCurrent.getClass()!=AppCompatEditText.class ) return;

            EditText edittext = (EditText) focusCurrent;
            Editable editable = edittext.getText();
            // Keys act at the selection start, which is the cursor position when nothing is
            // selected.
            int start = edittext.getSelectionStart();

            if(primaryCode ==Keyboard.KEYCODE_DELETE ) {

                // Deletes the one character before the cursor; for example, with "abcd" and the
                // cursor at 3, this leaves "abd". At position 0 nothing is removed, but the key
                // still counts as handled.
                if( editable!=null && start>0 ){
                    editable.delete(start - 1, start);

                    keyConsumed = 1;
                    onInputChanged();
                }
                else{
                    keyConsumed = 1;

                    onInputChanged();
                }

            }

            else if (primaryCode == 55005) {
                // Moves focus to the next view in forward focus order, or leaves focus where it is
                // when there is no next view.
                View nextFocus = edittext.focusSearch(View.FOCUS_FORWARD);
                if (nextFocus != null) {
                    nextFocus.requestFocus();
                }
            }
            else if(primaryCode == 32 ){
                editable.insert(start, Character.toString((char) primaryCode));
            }
            else if ( primaryCode == 66 ) {
                hide();
            }
            else if( primaryCode == -55000 ) {
                // Swaps the layout's first twelve keys for the digits, delete and next.
                setNumericKeys();

            }
            else if( primaryCode == -55001 ) {
                onInputChanged();
            }

            else if(primaryCode !=46 && primaryCode !=44 && primaryCode !=48 && primaryCode !=49 && primaryCode !=50
                    && primaryCode !=126 && primaryCode !=96 && primaryCode !=33 && primaryCode !=64 && primaryCode !=35
                    && primaryCode !=36 && primaryCode !=51 && primaryCode !=52 && primaryCode !=53 && primaryCode !=37
                    && primaryCode !=94 && primaryCode !=38 && primaryCode !=40 && primaryCode !=41 && primaryCode !=63
                    && primaryCode !=54 && primaryCode !=55 && primaryCode !=56 && primaryCode !=43 && primaryCode !=45
                    && primaryCode !=42 && primaryCode !=47 && primaryCode !=92 && primaryCode !=124 && primaryCode !=57
                    && primaryCode !=95 && primaryCode !=91 && primaryCode !=93 && primaryCode !=123 && primaryCode !=125
                    && primaryCode !=34 && primaryCode !=39){
                // A code outside both lists first sends a delete key event and then inserts its
                // text one place back, so it replaces the character before the cursor. For
                // example, with "ab" and the cursor at 2, "b" is removed and the text goes in at
                // index 1; when start is 0, the insert goes at 0.
                if (      primaryCode != -10001   && primaryCode != -10002   && primaryCode != -10003
                        && primaryCode != -10004  && primaryCode != -10005   && primaryCode != -10006
                        && primaryCode != -10007  && primaryCode != -10008   && primaryCode != -10009
                        && primaryCode != -10010  && primaryCode != -10011   && primaryCode != -10012
                        && primaryCode != -10013  && primaryCode != -10014   && primaryCode != -10041
                        && primaryCode != -10042  && primaryCode != -10043   && primaryCode != -10044
                        && primaryCode != -10045  && primaryCode != -10046   && primaryCode != -10047
                        && primaryCode != -10048  && primaryCode != -10049   && primaryCode != -10050
                        && primaryCode != -10051  && primaryCode != -10052   && primaryCode != -10053
                        && primaryCode != -10054  && primaryCode != -10055   && primaryCode != -10056
                        && primaryCode != -10057  && primaryCode != -10058   && primaryCode != -10059
                        && primaryCode != -10060  && primaryCode != -10061   && primaryCode != -10062
                        && primaryCode != -10063 && primaryCode != -10402) {
                    edittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

                    edittext.getEditableText().insert(Math.max(start - 1, 0), codeToText(primaryCode));
                    keyConsumed = 1;
                    onInputChanged();
                }
                else{
                    // A code in this second list inserts its text at the cursor without removing
                    // anything.
                    edittext.getEditableText().insert(start, codeToText(primaryCode));
                }
            }
            else {
                // digits and punctuation are inserted as typed
                editable.insert(start, Character.toString((char) primaryCode));
            }

        }

        public void onPress(int primaryCode) {
            if( keyConsumed == 1 ){
                keyConsumed = 0;

                onInputChanged();
            }
            else {
                onKeyPress(primaryCode);
            }

        }

        public void onRelease(int primaryCode) {
            // On release, codes -55000 and -55001 repeat the work that onKey does for them,
            // without reading or resetting keyConsumed.
            if( primaryCode ==-55000 ) {
                setNumericKeys();
            }else if( primaryCode ==  -55001  ) {
                onInputChanged();
            }else{
                // When onKey has marked a key as handled, the flag is cleared here, so the next
                // key starts from 0.
                if( keyConsumed == 1 ){
                    keyConsumed = 0;
                    onInputChanged();
                }
                else {
                    onKeyPress(primaryCode);
                }
            }
        }

        public void onText(CharSequence s) {}

        public void swipeLeft() {}

        public void swipeRight() {}

        public void swipeDown() {}

        public void swipeUp() {}
    };

    private void onKeyPress(int primaryCode){
    }
    private void onInputChanged(){
    }

    private CharSequence codeToText(int primaryCode){
        return null;
    }
}
