/*
 * Runs the dictionary's main screen: text typed in the search box is queried against the SQLCipher
 * database through DictionaryDatabase, and the rows fill wordList, which WordAdapter shows in the
 * RecyclerView. The static translateState picks the query. The toolbar switch icon flips it with
 * an animation and clears the results, and onSaveInstanceState and onCreate carry it across
 * recreation. Tapping a result looks the entry up again by id and opens Deskripsi with that id,
 * while two buttons open PlayerKata and About. On a first launch two chained tap-target prompts
 * appear until the second is dismissed, which stores a flag in the activity's preferences.
 */
package pack.lateriaguna.kamusmandarin.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.context.IconicsContextWrapper;
import com.mikepenz.typeicons_typeface_library.Typeicons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;

import pack.lateriaguna.kamusmandarin.About;
import pack.lateriaguna.kamusmandarin.R;
import pack.lateriaguna.kamusmandarin.deskripsi.Deskripsi;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import unnamed.DatabaseCopier;
import unnamed.DictionaryDatabase;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import unnamed.WordEntry;
import unnamed.WordAdapter;

public class MainActivity extends AppCompatActivity {
    /**
     * Tag for every Log.d call in this class; the ad callbacks log under "Ads" instead.
     */
    public String logTag = "MainActivity";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btnLatihan)
    public LinearLayout btnLatihan;
    @BindView(R.id.btnTentang)
    public LinearLayout btnTentang;
    @BindView(R.id.toolbarText1)
    public TextView toolbarText1;
    @BindView(R.id.toolbarSwitchIcon)
    public ImageView toolbarSwitchIcon;
    @BindView(R.id.toolbarText2)
    public TextView toolbarText2;
    @BindView(R.id.txtSearch)
    public EditText editSearch;
    @BindView(R.id.listKata)
    public RecyclerView list;
    /**
     * Shared by the search listener and the item-click handler; each use replaces it with a fresh
     * query result and closes it after reading.
     */
    public Cursor cursor;
    public DictionaryDatabase database;
    public WordAdapter adapter;
    /**
     * Handed to WordAdapter in onCreate and only ever cleared and refilled in place, never
     * replaced, so each change must be followed by adapter.notifyDataSetChanged() for the list to
     * redraw.
     */
    public List<WordEntry> wordList = new ArrayList<>();

    // 0 : Indonesia to Chinese ; 1 : Chinese to Indonesia
    public static int translateState = 0;
    /**
     * Preference key for the first-run flag: 0, the default when absent, means the prompts still
     * have to be shown; 1 is stored once the latihan prompt is dismissed.
     */
    public String firstOpenedKey = "first_opened";
    public String placeholderText = "stringnya";

    public AdView adView ;
    /**
     * Wraps the base context with IconicsContextWrapper so the Iconics library takes part in
     * inflating this activity's layouts.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(IconicsContextWrapper.wrap(newBase));
    }
    // activated when translate mode switch icon is pressed
    @OnClick(R.id.toolbarSwitchIcon)
    public void clicked() {
        toggleTranslateMode();
    }

    /**
     * Static accessors used by the item-click handler; the raw List return type means callers must
     * cast each element to WordEntry.
     */
    public static List getWordList(MainActivity activity) {
        return activity.wordList;
    }

    public static DictionaryDatabase getDatabase(MainActivity activity) {
        return activity.database;
    }

    /**
     * The label swap and the state flip run 500 ms later on the main thread, while the list and
     * search box are cleared at once, so a query typed within that window still uses the old
     * direction.
     */
    public void toggleTranslateMode() {
        // change translate mode
        ObjectAnimator moveRightAnimatorLeftLabel =
                ObjectAnimator.ofFloat(toolbarText1, "translationX", 150);
        // Repeat count 1 with REVERSE makes each animator run to its target and back once, so
        // every view ends where it started.
        moveRightAnimatorLeftLabel.setRepeatCount(1);
        moveRightAnimatorLeftLabel.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator fadeLeftLabel = ObjectAnimator.ofFloat(toolbarText1, "alpha", 0f);
        fadeLeftLabel.setRepeatCount(1);
        fadeLeftLabel.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator moveLeftAnimatorRightLabel =
                ObjectAnimator.ofFloat(toolbarText2, "translationX", -150);
        moveLeftAnimatorRightLabel.setRepeatCount(1);
        moveLeftAnimatorRightLabel.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator fadeRightLabel = ObjectAnimator.ofFloat(toolbarText2, "alpha", 0f);
        fadeRightLabel.setRepeatCount(1);
        fadeRightLabel.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator fadeIcon = ObjectAnimator.ofFloat(toolbarSwitchIcon, "alpha", 0f);
        fadeIcon.setRepeatCount(1);
        fadeIcon.setRepeatMode(ValueAnimator.REVERSE);

        //combine
        AnimatorSet animatorSet = new AnimatorSet();
        // The three play() calls are not linked to each other, so the left label, the icon and the
        // right label all start animating together.
        animatorSet.play(moveRightAnimatorLeftLabel).with(fadeLeftLabel);
        animatorSet.play(fadeIcon);
        animatorSet.play(moveLeftAnimatorRightLabel).with(fadeRightLabel);

        animatorSet.start();

        // hold for 500ms
        Handler handler = new Handler();
        // new Handler() uses the looper of the calling thread, here the main thread, so the
        // delayed runnable may update the labels.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // change state
                Log.d(logTag, "changeTranstaleStatus : " + translateState);
                // Only 0 and 1 are handled; any other value leaves the state and the labels
                // unchanged.
                switch (translateState) {
                    case 0: // if translate dari indo ke cina -> ubah ke mode cina ke indo
                        translateState = 1;
                        toolbarText1.setText("Chinese");
                        toolbarText2.setText("Indonesia");
                        Log.d(logTag, "changed TranstaleStatus : " + translateState);
                        break;
                    case 1: // if translate dari cina ke indo -> ubah ke mode indo ke cina
                        translateState = 0;
                        toolbarText1.setText("Indonesia");
                        toolbarText2.setText("Chinese");
                        Log.d(logTag, "changed TranstaleStatus : " + translateState);
                        break;
                }
            }
        }, 500);

        // discard existing translation list results
        wordList.clear();
        // Clearing the text fires the search TextWatcher: beforeTextChanged empties wordList,
        // onTextChanged skips the query because the keyword is empty, and afterTextChanged
        // notifies the adapter.
        editSearch.setText("");
        adapter.notifyDataSetChanged();
    }

    public final void closeDatabase() {
        database.close();
    }

    /**
     * Asks DatabaseCopier to create and then open the database, then builds the DictionaryDatabase
     * used by every query. An IOException from createDatabase is only printed, so opening still
     * goes ahead; any IOException that escapes is caught and printed by onCreate.
     */
    public final void openDatabase() throws IOException {
        // copy db
        DatabaseCopier dbCopier = new DatabaseCopier(this);
        try {
            dbCopier.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbCopier.openDatabase();
        database = new DictionaryDatabase(getApplicationContext());
    }

    public final void setupSearchListener() {
        // Each edit runs a fresh query for the whole box text: beforeTextChanged empties wordList,
        // onTextChanged refills it, afterTextChanged handles only the empty box. Typing "a" then
        // "ab" runs two queries, and the second result replaces the first.
        editSearch.addTextChangedListener(new TextWatcher() {
            // Last text read by onTextChanged; afterTextChanged compares it with the empty string.
            public String keyword;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wordList.clear();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag, "current status : " + translateState);
                keyword = editSearch.getText().toString();
                // An empty box runs no query and notifies nothing here; the list stays empty from
                // beforeTextChanged.
                if (keyword.length() > 0) {
                    // searchIndonesian runs in mode 0 and searchChinese in mode 1; any other value
                    // only shows a toast.
                    switch (translateState) {
                        case 0:// if translate mode indonesian to mandarin
                            Log.d(logTag, "yang lama");
                            cursor = database.searchIndonesian(keyword);
                            Log.d(logTag, "yang lama2");
                            break;
                        case 1:// if translate mode mandarin to indonesian
                            cursor = database.searchChinese(keyword);
                            break;
                        default:
                            Toast.makeText(MainActivity.this, "gagal masuk ke database", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(logTag, "yang lama3");
                    // Columns are read by position: 0 id, 1 Chinese characters, 2 Indonesian
                    // meanings, 3 pinyin, 4 plain pinyin. Both search queries must return them in
                    // this order.
                    for (int i = 0; cursor.moveToNext(); ++i) {
                        // i only numbers the log lines; rows are appended in cursor order.
                        Log.d(logTag, "yang lamanya " + i);
                        long _id = cursor.getLong(0);
                        String chinese_chars = cursor.getString(1);
                        String indonesian_meanings = cursor.getString(2);
                        String chinese_pinyin = cursor.getString(3);
                        String plain_pinyin = cursor.getString(4);
                        wordList.add(new WordEntry(_id, chinese_chars, indonesian_meanings, chinese_pinyin, plain_pinyin));
                    }
                    // Every row is already copied into WordEntry objects, so the adapter never
                    // reads from this cursor.
                    cursor.close();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged does not notify for an empty box, so this notify is what removes
                // the old rows, for example after the last character is deleted.
                if (keyword.equals("")) {
                    wordList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Second first-run prompt, pointing at the latihan button; it is started only from the
     * translate-mode prompt's state listener.
     */
    public void showLatihanPrompt() {
        /** Show latihan cue prompt **/
        new MaterialTapTargetPrompt.Builder(MainActivity.this)
                .setPrimaryText("Latihan kata")
                .setSecondaryText("Tes kemampuan kamu dengan fitur menarik ini.")
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setIconDrawable(new IconicsDrawable(MainActivity.this)
                        .icon(Typeicons.Icon.typ_volume_up)
                        .color(Color.WHITE)
                        .sizeDp(24))
                .setTarget(btnLatihan)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        // Only a dismissed prompt saves the first-run flag. Until then, the flag
                        // stays 0 and both prompts return on the next launch.
                        if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                            Log.d(logTag, "STATE_FINISHED");
                            //save cuesStatus to shared preferences
                            SharedPreferences prefs = getPreferences(Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            // commit() writes synchronously, so the flag is stored before the
                            // callback returns and onCreate sees it on the next launch.
                            editor.putInt(firstOpenedKey, 1);
                            editor.commit();

                        }
                    }
                })
                .show();
    }

    /**
     * First prompt of the first-run sequence, pointing at the switch icon; onCreate shows it only
     * while the first-run flag is 0.
     */
    public void showTranslateModePrompt() {
        /** Show translate mode cue prompt **/
        new MaterialTapTargetPrompt.Builder(MainActivity.this)
                .setPrimaryText("Ubah mode terjemahan")
                .setSecondaryText("Klik untuk merubah mode terjemahan yang kamu inginkan.")
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setIconDrawable(new IconicsDrawable(MainActivity.this)
                        .icon(Typeicons.Icon.typ_arrow_right_outline)
                        .color(Color.WHITE)
                        .sizeDp(24))
                .setTarget(toolbarSwitchIcon)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        // chain to the latihan prompt
                        if (state == MaterialTapTargetPrompt.STATE_DISMISSING) {
                            // The latihan prompt is started from this callback, so it only appears
                            // once this prompt is being dismissed.
                            showLatihanPrompt();
                        }
                    }
                })
                .show();
    }

    /**
     * Order matters here: views are bound before anything touches them, and the database is opened
     * before the search listener can query it. The adapter exists before any text change or toggle
     * can notify it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ini iklan
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // adView is found with findViewById, not ButterKnife, so it can be used before bind()
        // runs.
        adView = findViewById(R.id.adView);
        AdRequest req= new AdRequest.Builder().build();
        adView.loadAd(req);
        Log.i("Ads", "lewat");
        Log.d(logTag,"WOIIIIII");
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Log.i("Ads", "onAdLoaded");
            }
            @Override
            public void onAdOpened() {
                Log.i("Ads", "onAdOpened");
            }
        });
        // Fills every @BindView field and attaches the switch-icon click handler; nothing above
        // this call uses those fields.
        ButterKnife.bind(this);

        //check if first MainActivity opened
        SharedPreferences prefs = getPreferences(Activity.MODE_PRIVATE);
        if(prefs.getInt(firstOpenedKey, 0) == 0) {
            showTranslateModePrompt();
        }

        //open database
        try {
            Log.d(logTag, "openDB");
            openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // set translate state from bundle, default : 0
        if(savedInstanceState != null) {
            Log.d(logTag, "savedInstanceState != null");
            translateState = savedInstanceState.getInt("translateState");
            // Only mode 1 needs new labels; mode 0 keeps the text the views start with.
            if (translateState == 1) {
                toolbarText1.setText("Chinese");
                toolbarText2.setText("Indonesia");
            }
        } else {
            Log.d(logTag, "savedInstanceState == null");
            translateState = 0;
        }
        // set action bar
        this.setSupportActionBar(toolbar);

        // add listener to search text field
        setupSearchListener();

        // set listeners
        btnLatihan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent buat munculin activity baru PlayerKata (latihan)
                Intent i=new Intent(MainActivity.this, PlayerKata.class);
                startActivity(i);
                //fungsi buat mulai activity baru
            }
        });
        btnTentang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//function yang digabungkan ke listener
                Intent i=new Intent(MainActivity.this, About.class);
                Bundle b = new Bundle();
                b.putString("key", "inidia");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // configure RecyclerView
        adapter = new WordAdapter(wordList);
        // Tells RecyclerView that adapter changes don't change its own size, so
        // notifyDataSetChanged need not remeasure the RecyclerView itself.
        list.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);

        //interface to make item on a list clickable
        list.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), list, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                try {
                    // position indexes wordList directly, so it must still match the list the
                    // adapter shows. The entry is fetched again by id, and only column 0, the id,
                    // is passed on.
                    WordEntry selectedEntry = (WordEntry) MainActivity.getWordList(MainActivity.this).get(position);
                    long entryId = selectedEntry.getId();

                    // Any exception in the lookup or the activity start shows the toast instead of
                    // propagating.
                    cursor = database.getWordById(entryId);
                    if(cursor.moveToFirst()) {
                        long DB_id = cursor.getLong(0);
                        Intent i = new Intent(MainActivity.this,Deskripsi.class);
                        // Deskripsi receives only the id, under the extra name "DB_id".
                        i.putExtra("DB_id", DB_id);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Gagal mengambil data", Toast.LENGTH_SHORT).show();
                }
                cursor.close();
            }
            // Long presses are detected but do nothing.
            @Override public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with openDatabase in onCreate.
        closeDatabase();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super under the same key that onCreate reads back.
        outState.putInt("translateState", translateState);
        super.onSaveInstanceState(outState);
    }
}
