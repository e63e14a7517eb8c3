/*
 * Shows one dictionary entry picked by the id in the starting intent. It reads that row from the
 * database, fills three text views from it, and wires the sound button to a raw audio resource
 * named in the row. The database opened in onCreate is closed in onDestroy, which also releases
 * the player made for the sound. The click listener reuses that one player, so each press replays
 * the same clip.
 */
package pack.lateriaguna.kamusmandarin.deskripsi;

import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pack.lateriaguna.kamusmandarin.R;

import unnamed.DictionaryDatabase;

public class Deskripsi extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Opened in onCreate and closed through closeDatabase from onDestroy. The cursor taken from it
     * is closed at the end of onCreate.
     */
    public DictionaryDatabase db;

    /**
     * Stays null when no raw resource matches the row's sound name or the player cannot be
     * created. Both the click listener and onDestroy check for this.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Needs db to be set, which onCreate does. It is called only from onDestroy.
     */
    public final void closeDatabase() {
        db.close();
    }

    public void showToast(String message) {
        Toast.makeText(Deskripsi.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deskipsi);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Deskripsi");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle mBundle = this.getIntent().getExtras();
        // The caller must put a long under "DB_id". Bundle.getLong yields 0 when that key is
        // absent.
        final long DB_id = mBundle.getLong("DB_id");

        ImageView btnSound = findViewById(R.id.buttonSound);
        TextView tulisanIndonesia = findViewById(R.id.tulisanIndonesia);
        TextView aksaraMandarin = findViewById(R.id.aksaraMandarin);
        TextView tulisanMandarin = findViewById(R.id.tulisanMandarin);
        db = new DictionaryDatabase(getApplicationContext());
        Cursor cursor = null;
        Log.d("TEST", " ID nya = " + DB_id);

        String aksara;
        String indonesian;
        String pinyin;
        String sound;
        int soundResourceId;
        Toast.makeText(this, Long.toString(DB_id), Toast.LENGTH_SHORT).show();
        cursor = db.getWordById(DB_id);

        // If no row matches the id, nothing is read: the views keep their layout text and the
        // sound button stays as the layout defines it.
        if (cursor.moveToFirst()) {
            try {
                // Columns 1, 2, 3 and 5 are read here. Column 4, read as pinyinPlain by Home's
                // search, is not used on this screen.
                aksara = cursor.getString(1);
                indonesian = cursor.getString(2);
                pinyin = cursor.getString(3);
                sound = cursor.getString(5);
                /*
                 * set word data to views
                 *
                 */
                aksaraMandarin.setText(aksara);
                tulisanMandarin.setText(pinyin);
                tulisanIndonesia.setText(indonesian);
                // replaceAll takes a regex, so the dot matches any one character. "a1.MP3" becomes
                // "a1", which is then looked up as a raw resource name.
                sound = sound.replaceAll(".MP3", "");
                // getIdentifier returns 0 when no raw resource has this name. The next branch then
                // disables the button and shows the greyed sound icon.
                soundResourceId = getResources().getIdentifier(sound, "raw", getPackageName());
                Toast.makeText(this, sound, Toast.LENGTH_SHORT).show();
                if (soundResourceId == 0) {
                    Toast.makeText(this, "data sound tidak ditemukan", Toast.LENGTH_SHORT).show();
                    btnSound.setImageResource(R.drawable.soundsmallnull);
                    btnSound.setEnabled(false);
                } else {
                    // MediaPlayer.create returns null if the clip cannot be prepared, which is why
                    // the listener checks for null before start().
                    mediaPlayer = MediaPlayer.create(this, soundResourceId);
                    btnSound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mediaPlayer == null) {
                                showToast("Sound not found..");
                            } else {
                                mediaPlayer.start();
                            }
                        }
                    });
                }
            } catch (NullPointerException | CursorIndexOutOfBoundsException npe) {
                Toast.makeText(Deskripsi.this, "MASUK SENE2", Toast.LENGTH_SHORT).show();
                btnSound.setImageResource(R.drawable.soundsmallnull);
                btnSound.setEnabled(false);
            }
        }
        // Runs whether or not a row was found, since the cursor is open in both cases.
        cursor.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate, and releases its sound if one was made.
        closeDatabase();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
