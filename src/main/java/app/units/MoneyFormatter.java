/*
 * Formats numbers as text with a chosen digit-grouping style and a cap on fraction digits. Each
 * call with style 0, 1 or 3 builds a new DecimalFormat into the shared static formatter and sets
 * the static lakhGrouping flag. For style 0, lakhGroup then regroups the output with the last
 * three digits together and pairs to their left.
 */
package app.units;

import java.text.DecimalFormat;

public class MoneyFormatter {

    /**
     * Shared by all instances and replaced on each call; a style other than 0, 1 or 3 reuses the
     * pattern left by the previous call of either method, or the plain one before any.
     */
    public static DecimalFormat formatter = new DecimalFormat("####0");
    /**
     * Static like formatter, so it follows the last style chosen by any instance; it starts false,
     * so an unknown style before any other call gives ungrouped output.
     */
    private static boolean lakhGrouping;
    String plainPattern = "####0";
    String lakhPattern = "#,##,##,##,##,##0";
    /**
     * DecimalFormat keeps a single grouping size taken from the last group, so lakhPattern alone
     * still groups by three and lakhGroup regroups afterwards.
     */
    String thousandsPattern = "###,###,###,##0";

    // style 0: lakh/crore grouping
    // style 1: thousands grouping
    // style 3: plain, no grouping
    public String formatDouble(double val, int digits, int style) {

        switch (style) {
            case 1:
                formatter = new DecimalFormat(thousandsPattern);
                // Only a maximum is set, so whole values print without a decimal point and 724.0
                // shows as 724.
                formatter.setMaximumFractionDigits(digits);
                lakhGrouping = false;
                break;
            case 3:
                formatter = new DecimalFormat(plainPattern);
                formatter.setMaximumFractionDigits(digits);
                lakhGrouping = false;
                break;
            case 0:
                formatter = new DecimalFormat(lakhPattern);
                formatter.setMaximumFractionDigits(digits);
                lakhGrouping = true;
                break;
            default:
                break;
        }

        // Style 0 example: 1234567.5 formats as 1,234,567.5 and lakhGroup turns it into
        // 12,34,567.5.
        return lakhGrouping ? lakhGroup(formatter.format(val)) : formatter.format(val).toString();
    }

    public String formatLong(Long val, int digits, int style) {

        switch (style) {
            case 1:
                formatter = new DecimalFormat(thousandsPattern);
                formatter.setMaximumFractionDigits(digits);
                lakhGrouping = false;
                break;
            case 3:
                formatter = new DecimalFormat(plainPattern);
                formatter.setMaximumFractionDigits(digits);
                lakhGrouping = false;
                break;
            case 0:
                formatter = new DecimalFormat(lakhPattern);
                formatter.setMaximumFractionDigits(digits);
                lakhGrouping = true;
                break;
            default:
                break;
        }

        return lakhGrouping ? lakhGroup(formatter.format(val)) : formatter.format(val).toString();

    }

    /**
     * Keeps any text before the first digit and from the decimal separator onward, strips grouping
     * separators from the digits in between, and regroups those digits; text with no digit comes
     * back unchanged.
     */
    private static String lakhGroup(String s) {
        // Read from the current formatter so the separators match the ones format produced.
        char sep = formatter.getDecimalFormatSymbols().getGroupingSeparator();
        char dec = formatter.getDecimalFormatSymbols().getDecimalSeparator();
        int start = 0;
        while (start < s.length() && !Character.isDigit(s.charAt(start))) start++;
        int end = s.indexOf(dec, start);
        if (end < 0) end = s.length();
        String digits = s.substring(start, end).replace(String.valueOf(sep), "");
        StringBuilder out = new StringBuilder();
        int n = digits.length();
        for (int i = 0; i < n; i++) {
            int rest = n - i;
            // rest counts the digits still to write, this one included; a separator goes before
            // the third digit from the end and before every second digit to its left, so 7 digits
            // get separators before positions 2 and 4, giving 12,34,567.
            if (i > 0 && (rest == 3 || (rest > 3 && (rest - 3) % 2 == 0))) out.append(sep);
            out.append(digits.charAt(i));
        }
        return s.substring(0, start) + out + s.substring(end);
    }


}
