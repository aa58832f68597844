package app.units;

import java.text.DecimalFormat;

public class MoneyFormatter {

    /**
     * Shared by all instances and replaced on each call; a style other than 0, 1 or 3 reuses the
     * pattern left by the previous call of either method.
     */
    public static DecimalFormat formatter;
    String plainPattern = "####0";
    String lakhPattern = "#,##,##,##,##,##0";
    String thousandsPattern = "###,###,###,##0";

    // style 0: lakh/crore grouping
    // style 1: thousands grouping
    // style 3: plain, no grouping
    public String formatDouble(double val, int digits, int style) {

        // Digits caps the fraction digits without a minimum: 1210.0 prints without a fraction, and
        // 1048.808 with digits 2 ends in .81.
        switch (style) {
            case 1:
                formatter = new DecimalFormat(thousandsPattern);
                formatter.setMaximumFractionDigits(digits);
                break;
            case 3:
                formatter = new DecimalFormat(plainPattern);
                formatter.setMaximumFractionDigits(digits);
                break;
            case 0:
                formatter = new DecimalFormat(lakhPattern);
                formatter.setMaximumFractionDigits(digits);
                break;
            default:
                break;
        }

        return formatter.format(val).toString();
    }

    public String formatLong(Long val, int digits, int style) {

        switch (style) {
            case 1:
                formatter = new DecimalFormat(thousandsPattern);
                formatter.setMaximumFractionDigits(digits);
                break;
            case 3:
                formatter = new DecimalFormat(plainPattern);
                formatter.setMaximumFractionDigits(digits);
                break;
            case 0:
                formatter = new DecimalFormat(lakhPattern);
                formatter.setMaximumFractionDigits(digits);
                break;
            default:
                break;
        }

        return formatter.format(val).toString();

    }


}
