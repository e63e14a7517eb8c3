package pack.lateriaguna.kamusmandarin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pack.lateriaguna.kamusmandarin.home.Home;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;

@RunWith(RobolectricTestRunner.class)
public class PlayerKataTest {
    private final PlayerKata drill = startDrill();

    /** As the user gets there: Home copies the dictionary, its drawer opens the drill. */
    private static PlayerKata startDrill() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.onItemSelected(null, 0);
        return Robolectric.buildActivity(PlayerKata.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void drillListsSpeaksAndShowsWordsWithPauseAndPlay() throws Exception {
        shadowOf(drill.indonesianTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        drill.banyakKata.setText("2");
        drill.submit.performClick();
        assertEquals("Mulai memutar kata..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Ui.rows(drill.playerRecycler).size());
        String first = awaitSpoken(1);
        Ui.idleFor(10);
        assertEquals("Now Playing : 1", drill.playerNo.getText().toString());
        assertEquals(drill.words.get(0).indonesia, first);
        assertEquals(first, drill.indonesia.getText().toString());
        assertEquals(drill.words.get(0).mandarin, drill.aksara.getText().toString());
        assertEquals(drill.aksara.getText().toString(), shadowOf(drill.chineseTts).getLastSpokenText());

        drill.btnPlayPause.performClick();
        assertEquals("Play", drill.btnPlayPause.getText().toString());
        assertTrue(drill.submit.isEnabled());
        drill.btnPlayPause.performClick();
        assertEquals("Pause", drill.btnPlayPause.getText().toString());
        assertFalse(drill.submit.isEnabled());
        assertEquals(drill.words.get(1).indonesia, awaitSpoken(2));
        drill.btnPlayPause.performClick();
    }

    private String awaitSpoken(int count) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(drill.indonesianTts).getSpokenTextList().size() < count; i++) {
            Thread.sleep(20);
        }
        return shadowOf(drill.indonesianTts).getSpokenTextList().get(count - 1);
    }

    @Test
    public void emptyOrTooLargeCountStartsNothing() {
        drill.submit.performClick();
        assertEquals("Masukkan banyak kata..", ShadowToast.getTextOfLatestToast());
        drill.banyakKata.setText("7");
        drill.submit.performClick();
        assertEquals("Maaf, saat ini kosakata kami hanya 6 kata", ShadowToast.getTextOfLatestToast());
        assertFalse(drill.btnPlayPause.isEnabled());
        assertTrue(drill.banyakKata.isEnabled());
        assertEquals(0, drill.playerRecycler.getAdapter().getItemCount());
    }
}
