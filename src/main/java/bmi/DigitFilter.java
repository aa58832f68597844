package bmi;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class DigitFilter implements InputFilter {
    private Pattern pattern;

    DigitFilter(int digitsBeforeZero, int digitsAfterZero) {

        // With (4, 2) the pattern accepts up to 3 digits, optionally followed by '.' and 1 digit,
        // or a lone '.', or empty. Because the text is checked before the edit, "123" and "12.3"
        // can still take one more character.
        pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
    }

    // Checks the text as it is before the edit, not the edited result.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!pattern.matcher(dest).matches()) {
            return "";
        }
        return null;
    }

}
