/*
 * Robolectric checks of screen-level behaviour: the About toolbar, the button animation on the
 * Text screen, where each up arrow leads, the ad banner on the screens that load ads, and details
 * for ids that show no word. Each test builds its own activities with Robolectric and advances the
 * main looper where timing matters.
 */
package pack.lateriaguna.kamusmandarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pack.lateriaguna.kamusmandarin.deskripsi.Deskripsi;
import pack.lateriaguna.kamusmandarin.home.Home;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;
import pack.lateriaguna.kamusmandarin.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void aboutShowsToolbarWithUpArrow() {
        // About must use its own toolbar as the action bar and show the up arrow.
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals(about.toolbar, about.findViewById(R.id.toolbar));
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertNotNull(about.toolbar.getNavigationIcon());
    }

    @Test
    public void animationLeavesBothButtonsWhereTheyBegan() {
        Text text = Robolectric.buildActivity(Text.class).setup().get();
        Button target = text.findViewById(R.id.btnTarget);
        Button target2 = text.findViewById(R.id.btnTarget2);
        text.findViewById(R.id.btnAnimate).performClick();
        for (int i = 0; i < 20 && target.getTranslationX() == 0; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        assertTrue(target.getTranslationX() < 0 && target2.getTranslationX() > 0);
        assertTrue(target.getAlpha() < 1 && target2.getAlpha() < 1);
        Ui.idleFor(1000);
        assertEquals(0, target.getTranslationX(), 0);
        assertEquals(0, target2.getTranslationX(), 0);
        assertEquals(1, target.getAlpha(), 0);
        assertEquals(1, target2.getAlpha(), 0);
    }

    /** Robolectric starts nothing on navigateUpTo: the test checks that the arrow is handled, and where it leads. */
    @Test
    public void upArrowLeadsToTheParentScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Class<?>[][] screens = {{Deskripsi.class, MainActivity.class}, {PlayerKata.class, Home.class}, {About.class, Home.class}};
        for (Class<?>[] screen : screens) {
            // Every screen is given DB_id 1, the extra that Deskripsi reads.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen[0]).putExtra("DB_id", 1L);
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen[0].asSubclass(AppCompatActivity.class), intent).setup().get();
            // clickMenuItem returns true only when the home item is handled.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            // NavUtils reads the parent declared for the activity, so this checks each screen's
            // declared parent.
            assertEquals(screen[1].getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
        }
    }

    @Test
    public void bannerIsOnEveryScreenThatLoadsAds() {
        // These are the screens expected to hold an AdView under the adView id.
        Class<?>[] screens = {Home.class, MainActivity.class, PlayerKata.class};
        for (Class<?> screen : screens) {
            AppCompatActivity activity = Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class)).setup().get();
            assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        }
    }

    @Test
    public void detailsOfMissingOrInactiveWordStayEmpty() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Neither id shows a word, so each of the three texts is empty and texts returns two
        // spaces.
        for (long id : new long[]{7, 99}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Deskripsi.class).putExtra("DB_id", id);
            assertEquals("  ", MainActivityTest.texts(Robolectric.buildActivity(Deskripsi.class, intent).setup().get()));
        }
    }
}
