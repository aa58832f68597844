package app.calendar;

import android.graphics.Color;

import java.util.Random;

/**
 * Colours for the numbered badges of the message lists: each call answers one of a set of material
 * colours, picked at random.
 */
public class ColorTheme {

    public static final ColorTheme DEFAULT = new ColorTheme(new int[]{
            Color.parseColor("#e57373"), Color.parseColor("#f06292"), Color.parseColor("#ba68c8"),
            Color.parseColor("#9575cd"), Color.parseColor("#7986cb"), Color.parseColor("#64b5f6"),
            Color.parseColor("#4fc3f7"), Color.parseColor("#4dd0e1"), Color.parseColor("#4db6ac"),
            Color.parseColor("#81c784"), Color.parseColor("#aed581"), Color.parseColor("#ff8a65"),
            Color.parseColor("#d4e157"), Color.parseColor("#ffd54f"), Color.parseColor("#ffb74d"),
            Color.parseColor("#a1887f"), Color.parseColor("#90a4ae")});

    private final int[] colors;
    private final Random random = new Random();

    private ColorTheme(int[] colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors[random.nextInt(colors.length)];
    }
}
