/*
 * Runs a word drill. The user enters a count, the activity draws that many random dictionary
 * entries, repeats allowed, and lists them. A background thread then walks through them, speaking
 * each through an Indonesian and a Chinese TextToSpeech engine, showing it on the UI thread, and
 * waiting three seconds before the next word. One button, whose label serves as its state
 * ("Pause", "Play" or "Play Again"), pauses playback, resumes it from currentIndex, or restarts it
 * from zero. The playback thread and the UI thread share currentIndex, playing, playbackThread and
 * the current-word fields. onCreate opens the database, both speech engines and the media player,
 * and onDestroy releases them.
 */
package pack.lateriaguna.kamusmandarin.latihan;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import pack.lateriaguna.kamusmandarin.R;

import unnamed.DictionaryDatabase;
import unnamed.WordAdapter;
import unnamed.WordEntry;

public class PlayerKata extends AppCompatActivity{
    @BindView(R.id.toolbar)     public Toolbar toolbar;
    @BindView(R.id.editLooping)  public EditText banyakKata;
    @BindView(R.id.playerSubmit) public Button submit;
    @BindView(R.id.btnPlayPause) public Button btnPlayPause;
    @BindView(R.id.aksara) public TextView aksara;
    @BindView(R.id.mandarin) public TextView mandarin;
    @BindView(R.id.indonesia) public TextView indonesia;
    @BindView(R.id.playerNo) public TextView playerNo;
    @BindView(R.id.playerRecycler) public RecyclerView playerRecycler;

    /**
     * Index of the next row to play; the playback thread advances it and the UI thread resets it
     * to 0 when playback starts over.
     */
    public int currentIndex = 0;
    public List<WordEntry> words = new ArrayList<>();
    public WordAdapter adapter;
    // Each row: id, indonesian, aksara, pinyin, sound, number
    public String[][] wordRows;
    /**
     * Every id in the word table, taken from column 0 of getAllWords, which random picks draw
     * from.
     */
    public int[] wordIds;
    /**
     * The word currently playing; written on the playback thread and read later by the runnable it
     * posts to the UI thread.
     */
    public String sound, indonesianWord, aksaraWord, pinyinWord, wordNumber;
    public TextToSpeech chineseTts, indonesianTts;
    /**
     * Volatile so the loop's check against the current thread sees the newest thread started from
     * the UI thread.
     */
    public volatile Thread playbackThread;
    public MediaPlayer player;
    /**
     * Volatile so a Pause set on the UI thread is seen by the playback loop on its next check.
     */
    public volatile Boolean playing = false;
    public DictionaryDatabase wordDatabase;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_kata);

        // Each engine initializes asynchronously and sets its language in onInit. Until then speak
        // can return ERROR, which playback only logs.
        chineseTts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status==TextToSpeech.SUCCESS){
                    int result = chineseTts.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // A missing or unsupported language is only logged; the engine is still used
                    // for playback.
                    if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        indonesianTts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status==TextToSpeech.SUCCESS){
                    int result = indonesianTts.setLanguage(new Locale("id", "ID"));
                    if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Must come before toolbar and the buttons are used, since the bound fields are null until
        // then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Latihan kata");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stays disabled until submit has filled wordRows, because startPlaybackThread reads
        // wordRows.length.
        btnPlayPause.setEnabled(false);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        wordDatabase = new DictionaryDatabase(getApplicationContext());
        player = MediaPlayer.create(PlayerKata.this, R.raw.inisuarakosongnya);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a prompt and reads nothing from the database.
                if(banyakKata.getText().toString().equals("") && banyakKata.getText().toString().length()==0){
                    showToast("Masukkan banyak kata..");
                } else {
                    Cursor cursor = wordDatabase.getAllWords(null);
                    final int count = cursor.getCount();
                    int banyak = Integer.parseInt(banyakKata.getText().toString());
                    // With 50 rows in the table, an entry of 60 shows "hanya 50 kata" and stops,
                    // while an entry of 10 goes on to play.
                    if(banyak>count){
                        cursor.close();
                        showToast("Maaf, saat ini kosakata kami hanya "+count+" kata");
                    } else {
                        // Input is locked during playback so wordRows is not rebuilt while the
                        // thread reads it.
                        banyakKata.setEnabled(false);
                        submit.setEnabled(false);
                        // Cleared before loadRandomWords appends, so the list shows only this
                        // round's words.
                        if(!words.isEmpty()){words.clear();}
                        showToast("Mulai memutar kata..");
                        wordIds = new int[cursor.getCount()];
                        int row = 0;
                        // The cursor starts before its first row, so moveToNext visits every row
                        // once; 50 rows fill wordIds[0] to wordIds[49].
                        while(cursor.moveToNext()){
                            wordIds[row++] = cursor.getInt(0);
                        }
                        cursor.close();
                        wordRows = new String[banyak][6];
                        loadRandomWords(banyak, wordIds);
                        // The adapter holds the same words list, so it only needs notifying after
                        // the refill.
                        adapter.notifyDataSetChanged();
                        btnPlayPause.setEnabled(true);
                        btnPlayPause.setText("Pause");
                        playing = true;
                        // A fresh round always starts from the first row, on a new thread.
                        currentIndex = 0;
                        startPlaybackThread();
                    }
                }
            }
        });
        btnPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label decides the action: "Play Again" restarts at row 0, "Pause" stops, and
                // anything else ("Play") resumes at currentIndex.
                if(btnPlayPause.getText().equals("Play Again")){
                    btnPlayPause.setText("Pause");
                    playing = true;
                    banyakKata.setEnabled(false);
                    submit.setEnabled(false);
                    currentIndex=0;
                    startPlaybackThread();
                } else if(btnPlayPause.getText().equals("Pause")){
                    btnPlayPause.setText("Play");
                    // Pausing only clears the flag: the thread ends at its next loop check, after
                    // its current sleep, and the word already handed to speech is not stopped.
                    playing = false;
                    banyakKata.setEnabled(true);
                    submit.setEnabled(true);
                } else {
                    btnPlayPause.setText("Pause");
                    playing = true;
                    banyakKata.setEnabled(false);
                    submit.setEnabled(false);
                    // currentIndex is kept, so after four words (currentIndex 4) playback
                    // continues with row 4, shown as number "5".
                    startPlaybackThread();
                }
            }
        });
        // Built after the listeners are set; clicks can only arrive after onCreate returns, so
        // adapter exists by the time submit uses it.
        adapter = new WordAdapter(words);
        playerRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        playerRecycler.setLayoutManager(layoutManager);
        playerRecycler.setItemAnimator(new DefaultItemAnimator());
        playerRecycler.setAdapter(adapter);
    }

    public final void closeDatabase(){
        wordDatabase.close();
    }
    /**
     * Picks n words at random from ids. Each pick is independent, so the same word
     * can appear more than once. Row i-1 gets display number i, so the third pick is numbered "3".
     * Any exception ends the loop, and later rows keep null entries.
     */
    public final void loadRandomWords(int n, int[] ids){
        try {
            for(int i=1; i<=n; i++){
                // submit passes an n no larger than the row count, so ids has at least one id
                // whenever the loop runs.
                int index = new Random().nextInt(ids.length);
                final Cursor cursor = wordDatabase.getWordById(ids[index]);
                words.add(new WordEntry(Long.parseLong(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                // Slot 1 takes cursor column 2 and slot 2 takes column 1, while WordEntry receives
                // columns 0 to 4 in cursor order; slot 4 takes column 5.
                wordRows[i-1][0] = cursor.getString(0);
                wordRows[i-1][1] = cursor.getString(2);
                wordRows[i-1][2] = cursor.getString(1);
                wordRows[i-1][3] = cursor.getString(3);
                wordRows[i-1][4] = cursor.getString(5);
                wordRows[i-1][5] = ""+i;
                // Each pick opens its own cursor, so it is closed before the next iteration.
                cursor.close();
            }
        } catch(Exception e) {}
    }
    public final void showToast(String pesan){
        Toast.makeText(PlayerKata.this, pesan, Toast.LENGTH_SHORT).show();
    }
    /**
     * Starts a new thread on each call. The loop runs while playing is true, currentIndex is
     * inside wordRows and the thread is the latest one started, so resuming continues from the
     * next unplayed word and a thread still waiting from before a Pause ends.
     */
    public final void startPlaybackThread(){
        Log.e("LENGTHNYA >>>>", String.valueOf(currentIndex));
        playbackThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(currentIndex<wordRows.length && playing && playbackThread==Thread.currentThread()) {
                    sound = wordRows[currentIndex][4];
                    pinyinWord = wordRows[currentIndex][3];
                    aksaraWord = wordRows[currentIndex][2];
                    indonesianWord = wordRows[currentIndex][1];
                    wordNumber = wordRows[currentIndex][5];
                    // speak returns once the text is queued, so the three-second sleep below, not
                    // the speech, sets the pace between words.
                    int speechResult = indonesianTts.speak(indonesianWord, TextToSpeech.QUEUE_FLUSH, null);
                    if (speechResult == TextToSpeech.ERROR) {
                        Log.e("TTS", "Error in converting Text to Speech!");
                    }
                    speechResult = chineseTts.speak(aksaraWord, TextToSpeech.QUEUE_FLUSH, null);
                    if (speechResult == TextToSpeech.ERROR) {
                        Log.e("TTS", "Error in converting Text to Speech!");
                    }
                    // Captured before currentIndex++ because the UI runnable runs later. With 10
                    // rows, the word at index 9 is the last one.
                    final boolean lastWord = currentIndex==wordRows.length-1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("JNYA >>>>", String.valueOf(currentIndex));
                            aksara.setText(aksaraWord);
                            mandarin.setText(pinyinWord);
                            indonesia.setText(indonesianWord);
                            playerNo.setText("Now Playing : "+wordNumber);
                            if(lastWord){
                                Toast.makeText(PlayerKata.this, "End", Toast.LENGTH_SHORT).show();
                                // The new label routes the next button click to a restart from row
                                // 0.
                                btnPlayPause.setText("Play Again");
                                playing = false;
                                banyakKata.setEnabled(true);
                                submit.setEnabled(true);
                            }
                        }
                    });
                    // Advanced before the sleep, so a Pause during the wait resumes at the
                    // following word.
                    currentIndex++;
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        try {
            playbackThread.start();
        } catch(ThreadDeath e){e.printStackTrace();}
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
        // Lets a running playback thread leave its loop at the next check.
        playing = false;
        chineseTts.shutdown();
        indonesianTts.shutdown();
        player.release();
        finish();
    }
}
