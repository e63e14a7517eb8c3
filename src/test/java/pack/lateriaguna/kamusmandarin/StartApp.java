/*
 * Starts each activity that answers the app's launcher intent, as the launcher would. It then lets
 * the main looper run, draws the window into a bitmap, writes it as a PNG under target/ and prints
 * every visible non-empty text. The fixed qualifiers and native graphics mode make the screenshot
 * a real 360×640 dp render.
 */
package pack.lateriaguna.kamusmandarin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts each launcher activity of the manifest as the launcher would, saves a PNG of its window
 * under target/ and prints the texts on screen. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The package restriction keeps the query to this app's own launcher activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            String name = info.activityInfo.name;
            Intent intent = new Intent(launcher).setClassName(info.activityInfo.packageName, name);
            // The activity is built with the launcher intent, so it sees the same action and
            // category as on a real start.
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Idling runs the work the activity posted during setup before anything is drawn.
            shadowOf(Looper.getMainLooper()).idle();
            View prompt = activity.findViewById(uk.co.samuelwall.materialtaptargetprompt.R.id.material_target_prompt_view);
            if (prompt != null) {
                // When a tap-target prompt is shown, it is laid out again and the looper idled so
                // the prompt appears in the screenshot.
                prompt.requestLayout();
                shadowOf(Looper.getMainLooper()).idle();
            }
            View window = activity.getWindow().getDecorView();
            // With the configured qualifiers, 360×640 dp at xhdpi's 2× density is a 720×1280 px
            // screen.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The file is named after the simple class name, so a class ending in ".home.Home"
            // becomes "target/Home.png", relative to the working directory.
            String png = "target/" + name.substring(name.lastIndexOf('.') + 1) + ".png";
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(name + " (" + png + "):");
            printTexts(window);
        }
    }

    /**
     * Walks the view tree depth-first and skips any view that is not VISIBLE together with all its
     * children. It prints each non-empty TextView indented by two spaces and recurses into each
     * child of a ViewGroup in child order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
