/*
 * Robolectric tests for the word drill, PlayerKata. Each test reaches it the way a user does, from
 * Home's drawer, so Home has set up the dictionary first. Playback runs on the drill's own thread,
 * playbackThread, while the test thread polls the Indonesian speech engine's shadow for what has
 * been spoken.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import pack.lateriaguna.kamusmandarin.home.Home;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;

@RunWith(RobolectricTestRunner.class)
public class PlayerKataTest {
    /**
     * Each test instance starts its own Home and drill.
     */
    private final ActivityController<PlayerKata> controller = startDrill();
    private final PlayerKata drill = controller.get();

    /** As the user gets there: Home copies the dictionary, its drawer opens the drill. */
    private static ActivityController<PlayerKata> startDrill() {
        // The media info is set before any activity runs, so any MediaPlayer they create gets a
        // 500 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Drawer row 0 opens the drill, the same row that HomeTest maps to PlayerKata.
        home.onItemSelected(null, 0);
        return Robolectric.buildActivity(PlayerKata.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    @Test
    public void drillListsSpeaksAndShowsWordsWithPauseAndPlay() throws Exception {
        // The test fires the Indonesian engine's init callback with SUCCESS itself before
        // starting.
        shadowOf(drill.indonesianTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // 6 is the largest count accepted; 7 is refused in the next test.
        drill.banyakKata.setText("6");
        drill.submit.performClick();
        assertEquals("Mulai memutar kata..", ShadowToast.getTextOfLatestToast());
        assertEquals(6, drill.playerRecycler.getAdapter().getItemCount());
        assertFalse(Ui.rows(drill.playerRecycler).isEmpty());
        // Speech happens on playbackThread, so the test waits for the first utterance and then
        // lets posted UI updates run before reading the labels.
        String first = awaitSpoken(1);
        Ui.idleFor(10);
        assertEquals("Now Playing : 1", drill.playerNo.getText().toString());
        assertEquals(drill.words.get(0).indonesia, first);
        assertEquals(first, drill.indonesia.getText().toString());
        assertEquals(drill.words.get(0).mandarin, drill.aksara.getText().toString());
        assertEquals(drill.aksara.getText().toString(), shadowOf(drill.chineseTts).getLastSpokenText());

        // The thread that was running before the pause is kept so the test can check that it ends
        // after Play.
        Thread paused = drill.playbackThread;
        drill.btnPlayPause.performClick();
        assertEquals("Play", drill.btnPlayPause.getText().toString());
        assertTrue(drill.submit.isEnabled());
        drill.btnPlayPause.performClick();
        assertEquals("Pause", drill.btnPlayPause.getText().toString());
        assertFalse(drill.submit.isEnabled());
        assertEquals(drill.words.get(1).indonesia, awaitSpoken(2));
        // Play within the paused word's three seconds leaves one thread stepping through the set,
        // and leaving the screen stops it and the speech engines.
        paused.join(4000);
        assertFalse(paused.isAlive());

        // Destroying the screen must shut down both speech engines and end the current playback
        // thread.
        controller.destroy();
        assertTrue(shadowOf(drill.chineseTts).isShutdown());
        assertTrue(shadowOf(drill.indonesianTts).isShutdown());
        drill.playbackThread.join(4000);
        assertFalse(drill.playbackThread.isAlive());
    }

    /**
     * Polls every 20 ms, at most 100 times (about 2 s), until count utterances exist, then returns
     * the count-th one; if fewer arrived, get throws.
     */
    private String awaitSpoken(int count) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(drill.indonesianTts).getSpokenTextList().size() < count; i++) {
            Thread.sleep(20);
        }
        return shadowOf(drill.indonesianTts).getSpokenTextList().get(count - 1);
    }

    @Test
    public void emptyOrTooLargeCountStartsNothing() {
        // An empty count and a count of 7 each produce their toast and start nothing: play stays
        // disabled, the count field stays editable and the list stays empty.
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
