/*
 * Builds an Intent from system properties and starts the named activity from this package under
 * Robolectric, with native graphics on a 400 by 800 dp screen. It then lets the main looper run
 * its pending work, so the screen is complete before its text is printed. Finally it draws the
 * decor view into a bitmap saved as a PNG.
 */
package pitc.com.fesco.consumerfacilitationapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, run by name alone (surefire's default includes skip it): builds the activity
 * named by -Dactivity with an Intent from -DreferenceNo, -Djson (a file), -Dmonthly and -Durl,
 * prints the text of every shown TextView and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class ScreenRunner {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent();
        // Data is set only when -Durl is given; -Djson names a file whose UTF-8 content becomes
        // the extra.
        if (System.getProperty("url") != null) {
            intent.setData(Uri.parse(System.getProperty("url")));
        }
        if (System.getProperty("json") != null) {
            intent.putExtra("json", new String(Files.readAllBytes(Paths.get(System.getProperty("json"))), StandardCharsets.UTF_8));
        }
        // Without -DreferenceNo the extra is put with a null value.
        intent.putExtra("referenceNo", System.getProperty("referenceNo"));
        // Boolean.getBoolean is true only when the property equals "true", ignoring case; absent
        // means false.
        intent.putExtra("monthly", Boolean.getBoolean("monthly"));
        // -Dactivity is a simple class name in this package, AMR_Activity by default; asSubclass
        // throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("activity", "AMR_Activity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/screen.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped with all its children; subclasses of TextView, such as
        // buttons, print their text too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
