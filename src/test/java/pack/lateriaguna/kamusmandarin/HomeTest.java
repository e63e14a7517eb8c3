/*
 * Robolectric tests that drive the Home screen through its public views: the search field, the
 * mode switch, the result list, the drawer, the first-start prompts and recreation. Ui supplies
 * the taps and row reads, and it advances the main looper so that posted work and animations
 * finish before anything is checked. A freshly set-up Home comes from the field initialiser.
 * Home.translateState is static, which is why the search direction can outlast an activity
 * instance.
 */
package pack.lateriaguna.kamusmandarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pack.lateriaguna.kamusmandarin.home.Home;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts from its own Home
     * that has gone through create, start and resume.
     */
    private final Home home = Robolectric.buildActivity(Home.class).setup().get();

    @Test
    public void indonesianSearchListsActiveWordsFromThreeLetters() {
        // In the Indonesian-to-Chinese mode three letters are the least that lists anything: "hal"
        // finds the 你好 row, while "ha" finds none.
        home.actionSearch.setText("hal");
        assertEquals(Arrays.asList("你好 您好 nǐ hǎo / nín hǎo halo"), Ui.rows(home.recyclerKata));
        home.actionSearch.setText("ha");
        assertEquals(Collections.emptyList(), Ui.rows(home.recyclerKata));
        home.actionSearch.setText("sampai");
        assertEquals(Collections.emptyList(), Ui.rows(home.recyclerKata));
        home.actionSearch.setText("");
        // For an empty query the adapter itself must be empty, not just the screen.
        assertEquals(0, home.recyclerKata.getAdapter().getItemCount());
    }

    @Test
    public void modeSwitchRelabelsClearsAndSearchesPinyinFromTwoLetters() {
        // The text typed here must be cleared by the mode switch, together with the list.
        home.actionSearch.setText("guru");
        home.actionChangeMode.performClick();
        assertEquals(0, home.recyclerKata.getAdapter().getItemCount());
        assertEquals("", home.actionSearch.getText().toString());
        // The new label is read only after 300 ms of looper time.
        Ui.idleFor(300);
        assertEquals("Chinese - Indonesia", home.txtModeInfo.getText().toString());
        // In pinyin mode the threshold is two letters: "x" lists nothing and "xi" finds 谢谢.
        home.actionSearch.setText("x");
        assertEquals(Collections.emptyList(), Ui.rows(home.recyclerKata));
        home.actionSearch.setText("xi");
        assertEquals(Arrays.asList("谢谢 xièxie terima kasih"), Ui.rows(home.recyclerKata));
        home.actionChangeMode.performClick();
        Ui.idleFor(300);
        assertEquals("Indonesia - Chinese", home.txtModeInfo.getText().toString());
    }

    @Test
    public void tappedResultOpensDialogWithThatWord() {
        // The result row is tapped and then the dialog is looked up by the "fragment_alert" tag.
        // It must show the characters as its title and the pinyin and Indonesian as its message.
        home.actionSearch.setText("teman");
        Ui.tapRow(home.recyclerKata, 0);
        DialogFragment fragment = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("朋友", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("péngyou\nteman", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void drawerRowsOpenDrillToastAndAboutAndClose() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Row 1 starts no activity, so its expected entry is null, and its toast is checked after
        // the loop.
        String[] expected = {PlayerKata.class.getName(), null, About.class.getName()};
        for (int row = 0; row < 3; row++) {
            home.actionMenu.performClick();
            // The drawer slides rather than jumping, so each open and close is settled before the
            // next step.
            settle(drawer, true);
            Ui.tapRow(home.drawerFragment.drawerList, row);
            settle(drawer, false);
            // getNextStartedActivity also removes the intent it returns, so each row is checked
            // only against what its own tap started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(expected[row], started == null ? null : started.getComponent().getClassName());
        }
        assertEquals("Fitur belum tersedia", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Latihan kata", "Favorit", "Tentang"), Ui.rows(home.drawerFragment.drawerList));
    }

    /**
     * Steps the drawer's scroll in 16 ms frames, at most 100 times (1.6 s), until its open state
     * matches open, and then asserts that it does.
     */
    private static void settle(DrawerLayout drawer, boolean open) {
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            drawer.computeScroll();
            Ui.idleFor(16);
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void firstStartGuidesToModeThenMenuOnce() {
        // The first dismissal leaves first_opened at 0 and only the second sets it to 1. After
        // that neither this Home nor a new one shows a prompt, so the flag outlives the activity.
        assertNotNull(Ui.prompt(home));
        Ui.dismissPrompt(home);
        assertEquals(0, home.getPreferences(Context.MODE_PRIVATE).getInt("first_opened", 0));
        Ui.dismissPrompt(home);
        assertEquals(1, home.getPreferences(Context.MODE_PRIVATE).getInt("first_opened", 0));
        assertNull(Ui.prompt(home));
        assertNull(Ui.prompt(Robolectric.buildActivity(Home.class).setup().get()));
    }

    @Test
    public void directionSurvivesRecreation() {
        // After the switch and a recreate, the static translateState is 1 and a two-letter pinyin
        // search works in the new instance.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        controller.get().actionChangeMode.performClick();
        Ui.idleFor(300);
        Home recreated = controller.recreate().get();
        assertEquals(1, Home.translateState);
        recreated.actionSearch.setText("xi");
        assertEquals(Arrays.asList("谢谢 xièxie terima kasih"), Ui.rows(recreated.recyclerKata));
    }
}
