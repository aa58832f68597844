/*
 * Robolectric tests of the BMI screen and its Bmirange result screen. calculate() types age,
 * height in cm and weight in kg and clicks calculate. It returns the intent the screen started,
 * which carries the BMI text as extra "a" and the category as extra "b". That intent then starts
 * Bmirange, whose texts and image are checked.
 */
package bmi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.resources.DrawableIds;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class BMITest {

    private static Intent calculate(BMI bmi, String age, String height, String weight) {
        ((EditText) bmi.findViewById(ViewIds.ageInput)).setText(age);
        ((EditText) bmi.findViewById(ViewIds.heightInput)).setText(height);
        ((EditText) bmi.findViewById(ViewIds.weightInput)).setText(weight);
        bmi.findViewById(ViewIds.calculateButton).performClick();
        // Robolectric answers null here when nothing was started, as in the validation cases,
        // which only check the toast.
        return shadowOf(bmi).getNextStartedActivity();
    }

    private static String text(Bmirange range, int id) {
        return ((TextView) range.findViewById(id)).getText().toString();
    }

    @Test
    public void bmiOfTypedValuesShowsOnTheRangeScreen() {
        BMI bmi = Robolectric.buildActivity(BMI.class).setup().get();
        // 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86.
        Intent intent = calculate(bmi, "30", "175", "70");
        assertEquals(Bmirange.class.getName(), intent.getComponent().getClassName());

        Bmirange range = Robolectric.buildActivity(Bmirange.class, intent).setup().get();
        // The range screen prefixes its values with " - " and adds units to weight and height.
        assertEquals(" - 22.86", text(range, ViewIds.bmiValueText));
        assertEquals("Normal", text(range, ViewIds.categoryText));
        assertEquals(" - 70 kg ", text(range, ViewIds.weightText));
        assertEquals(" - 175 cm ", text(range, ViewIds.heightText));
        assertEquals("30", text(range, ViewIds.detailText));
        ImageView image = range.findViewById(ViewIds.rangeImage);
        assertEquals(DrawableIds.normal, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLocaleWithADecimalCommaStillGivesTheBmi() {
        Locale locale = Locale.getDefault();
        // The German locale writes a decimal comma, yet the extra must still read 22.86 with a
        // dot. The finally restores the default locale so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            BMI bmi = Robolectric.buildActivity(BMI.class).setup().get();
            assertEquals("22.86", calculate(bmi, "30", "175", "70").getStringExtra("a"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void categoryBoundsFollowTheUsualTable() {
        BMI bmi = Robolectric.buildActivity(BMI.class).setup().get();
        // At 100 cm the BMI equals the weight.
        assertEquals("Underweight", calculate(bmi, "30", "100", "18.4").getStringExtra("b"));
        assertEquals("Normal", calculate(bmi, "30", "100", "18.5").getStringExtra("b"));
        assertEquals("Normal", calculate(bmi, "30", "100", "24.9").getStringExtra("b"));
        assertEquals("Overweight", calculate(bmi, "30", "100", "25").getStringExtra("b"));
        assertEquals("Overweight", calculate(bmi, "30", "100", "29.9").getStringExtra("b"));
        assertEquals("Obese", calculate(bmi, "30", "100", "30").getStringExtra("b"));
    }

    @Test
    public void missingOrLeadingZeroValuesAreAskedFor() {
        BMI bmi = Robolectric.buildActivity(BMI.class).setup().get();
        // "0" for age and ".5" for height count as missing, as does an empty weight; each gets its
        // own toast.
        calculate(bmi, "0", "175", "70");
        assertEquals("Please enter your age", ShadowToast.getTextOfLatestToast());
        calculate(bmi, "30", ".5", "70");
        assertEquals("Please enter your height", ShadowToast.getTextOfLatestToast());
        calculate(bmi, "30", "175", "");
        assertEquals("Please enter your weight", ShadowToast.getTextOfLatestToast());
    }
}
