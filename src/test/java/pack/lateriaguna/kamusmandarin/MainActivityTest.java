/*
 * Robolectric tests for MainActivity: searching in both directions through the toolbar switch
 * icon, opening a word's details and its sound, the drill and about buttons, the first-start
 * prompts, and recreation. The controller is kept as a field so that tests can recreate the
 * activity. openDetails and texts are shared by the detail checks, and ScreensTest reuses texts.
 */
package pack.lateriaguna.kamusmandarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import pack.lateriaguna.kamusmandarin.deskripsi.Deskripsi;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;
import pack.lateriaguna.kamusmandarin.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly set-up MainActivity
     * and its own controller.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    @Test
    public void searchesBothWaysThroughTheSwitchIcon() {
        // Unlike Home, a single letter already lists results here, and clearing the field empties
        // the list.
        main.editSearch.setText("g");
        assertEquals(Arrays.asList("老师 lǎoshī guru"), Ui.rows(main.list));
        main.editSearch.setText("");
        assertEquals(Arrays.asList(), Ui.rows(main.list));
        main.toolbarSwitchIcon.performClick();
        // The toolbar labels are read after 500 ms of looper time.
        Ui.idleFor(500);
        assertEquals("Chinese", main.toolbarText1.getText().toString());
        assertEquals("Indonesia", main.toolbarText2.getText().toString());
        // The switch also clears the search field, and "shu" then searches pinyin.
        assertEquals("", main.editSearch.getText().toString());
        main.editSearch.setText("shu");
        assertEquals(Arrays.asList("水 shuǐ air"), Ui.rows(main.list));
        main.toolbarSwitchIcon.performClick();
        Ui.idleFor(500);
        assertEquals("Indonesia", main.toolbarText1.getText().toString());
    }

    @Test
    public void tappedResultOpensDetailsThatPlayTheSound() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every data source gets a 500 ms duration so that a player can be prepared. The create
        // listener records each MediaPlayer in the order it is created, so players.get(0) is the
        // details screen's player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<Deskripsi> shown = openDetails("teman");
        Deskripsi details = shown.get();
        assertEquals("朋友 péngyou teman", texts(details));
        ImageView sound = details.findViewById(R.id.buttonSound);
        sound.performClick();
        assertTrue(players.get(0).isPlaying());
        // Destroying the details screen must leave its player in the END state, that is, released.
        shown.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // For "siswa" the sound button is disabled and shows the soundsmallnull drawable.
        details = openDetails("siswa").get();
        assertEquals("学生 xuésheng siswa", texts(details));
        sound = details.findViewById(R.id.buttonSound);
        assertFalse(sound.isEnabled());
        assertEquals(R.drawable.soundsmallnull, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    /**
     * Searches for the word, taps the first row, checks that the started intent targets Deskripsi
     * and builds Deskripsi from that same intent, so its extras reach the screen.
     */
    private ActivityController<Deskripsi> openDetails(String word) {
        main.editSearch.setText(word);
        Ui.tapRow(main.list, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Deskripsi.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Deskripsi.class, intent).setup();
    }

    /**
     * Joins the characters, pinyin and Indonesian with single spaces; a screen with all three
     * empty yields two spaces.
     */
    static String texts(Activity details) {
        return ((TextView) details.findViewById(R.id.aksaraMandarin)).getText() + " "
                + ((TextView) details.findViewById(R.id.tulisanMandarin)).getText() + " "
                + ((TextView) details.findViewById(R.id.tulisanIndonesia)).getText();
    }

    @Test
    public void buttonsOpenDrillAndAboutAndFirstStartShowsTwoPrompts() {
        // The drill button must start PlayerKata, and the about button must start About with the
        // "key" extra set to "inidia".
        main.btnLatihan.performClick();
        assertEquals(PlayerKata.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.btnTentang.performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(About.class.getName(), about.getComponent().getClassName());
        assertEquals("inidia", about.getStringExtra("key"));

        // Two dismissals clear the prompts, and a new MainActivity shows none.
        assertNotNull(Ui.prompt(main));
        Ui.dismissPrompt(main);
        Ui.dismissPrompt(main);
        assertNull(Ui.prompt(main));
        assertNull(Ui.prompt(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void directionSurvivesRecreation() {
        // After recreation the label reads Chinese and "xie" finds 谢谢, so the direction is
        // restored.
        main.toolbarSwitchIcon.performClick();
        Ui.idleFor(500);
        MainActivity recreated = controller.recreate().get();
        assertEquals("Chinese", recreated.toolbarText1.getText().toString());
        recreated.editSearch.setText("xie");
        assertEquals(Arrays.asList("谢谢 xièxie terima kasih"), Ui.rows(recreated.list));
    }
}
