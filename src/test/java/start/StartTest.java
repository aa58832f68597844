/*
 * Launches one activity under Robolectric, draws its whole window into a bitmap saved as a PNG,
 * then lists the visible texts of the window's view tree. The preference write, the choice of
 * activity and the full lifecycle all happen before anything is drawn, so the picture and the
 * texts come from a resumed, laid-out screen. collectTexts walks the tree depth-first, parents
 * before children, and skips every hidden subtree. The test fails when no activity can be resolved
 * or when no visible text is found.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.resources.PreferenceStore;

/**
 * The start: opens the app's launcher activity (or -Dactivity=some.Class) under Robolectric with the
 * app's own manifest, resources and assets, writes target/screen.png and prints the screen's visible
 * texts. -Dtitle=... first writes fess_title, as the Smart Tools hub does before it opens a tool.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    @Test
    public void startsTheScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String title = System.getProperty("title", "");
        if (!title.isEmpty()) {
            // Written before the activity is built, so anything that reads this preference while
            // the activity is created already sees it.
            new PreferenceStore().writeString(context, "fess_title", title);
        }
        String name = System.getProperty("activity", "");
        // With no property, the package manager's launch intent is used; it is null when the
        // package declares no launcher activity, which the assertion below reports. Otherwise the
        // property must be a fully qualified class name in the app's own package.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        assertNotNull("no launcher activity", intent);
        // forName needs the class on the test classpath, and asSubclass throws ClassCastException
        // when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and making it visible, so the
        // window is measured and laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();

        View root = activity.getWindow().getDecorView();
        // The size comes from the layout done in setup, at the configured 360dp by 640dp;
        // createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without a basedir property the file goes under the working directory.
        File png = new File(System.getProperty("basedir", "."), "target/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + type.getName() + " (" + png.getPath() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Checked only after printing, so the output is still there when this fails.
        assertTrue("nothing shows", !texts.isEmpty());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so returning here prunes
        // the whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are collected;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
