package converter;

/**
 * Whole numbers in English words, grouped the Indian way (Crore, Lakh, Thousand, Hundred). Every
 * hundred is followed by " and", so a round hundred ends in " and", which the callers cut off.
 * Zero gives "".
 */
public class AmountWords {

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    public static String toWords(int number) {
        StringBuilder words = new StringBuilder();
        number = group(words, number, 10000000, "Crore");
        number = group(words, number, 100000, "Lakh");
        number = group(words, number, 1000, "Thousand");
        if (number >= 100) {
            append(words, ONES[number / 100] + " Hundred and");
            number %= 100;
        }
        append(words, belowHundred(number));
        return words.toString();
    }

    private static int group(StringBuilder words, int number, int unit, String name) {
        if (number >= unit) {
            // Crores above 99 are worded again, e.g. 150 Crore as "One Hundred and Fifty Crore"; a
            // round hundred loses its trailing " and", so 100 Crore is "One Hundred Crore".
            String count = unit == 10000000 ? toWords(number / unit).replaceAll(" and$", "") : belowHundred(number / unit);
            append(words, count + " " + name);
        }
        return number % unit;
    }

    private static String belowHundred(int number) {
        if (number < 20) {
            return ONES[number];
        }
        return (TENS[number / 10] + " " + ONES[number % 10]).trim();
    }

    private static void append(StringBuilder words, String part) {
        if (!part.isEmpty()) {
            words.append(words.length() == 0 ? "" : " ").append(part);
        }
    }
}
