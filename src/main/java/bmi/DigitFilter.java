package bmi;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

class DigitFilter implements InputFilter {
    private Pattern pattern;

    DigitFilter(int digitsBeforeZero, int digitsAfterZero) {

        // With (4, 2) the pattern accepts up to 4 digits, optionally followed by '.' and up to 2 digits,
        // or a lone '.', or empty.
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
    }

    // Checks the text as it will be after the edit.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!pattern.matcher(result).matches()) {
            return "";
        }
        return null;
    }

}
