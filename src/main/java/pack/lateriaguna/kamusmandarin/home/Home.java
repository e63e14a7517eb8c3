/*
 * Main dictionary screen. It copies the bundled database into place, opens it, and runs a live
 * search as the user types, filling a list that backs a RecyclerView. Tapping a word opens a
 * detail dialog with its id. The static translateState chooses between searchIndonesian and
 * searchChinese, and the change-mode button flips it halfway through a fade animation while
 * emptying the search. A navigation drawer fragment reports picks back through onItemSelected. On
 * first launch two chained tap-target prompts run, and a preference flag stops them afterwards.
 */
package pack.lateriaguna.kamusmandarin.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pack.lateriaguna.kamusmandarin.About;
import pack.lateriaguna.kamusmandarin.R;
import pack.lateriaguna.kamusmandarin.latihan.PlayerKata;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import unnamed.AlertDialogFragment;
import unnamed.DatabaseCopier;
import unnamed.DictionaryDatabase;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import unnamed.WordAdapter;
import unnamed.WordEntry;

public class Home extends AppCompatActivity implements NavigationDrawerFragment.ItemSelectedListener {

    public String tag = "HomeActivity";
    public AdView adView;
    @BindView(R.id.actionMenu)
    public ImageView actionMenu;//tombol yanga tmpak untuk membuka navdraw
    @BindView(R.id.actionSearch)
    public EditText actionSearch;//inputan untuk keyword yg mau dicari
    @BindView(R.id.actionChangeMode)
    public ImageView actionChangeMode;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;//toolbar
    @BindView(R.id.txtModeInfo)
    public TextView txtModeInfo;
    @BindView(R.id.listKata)
    public RecyclerView recyclerKata;
    /**
     * Found by id in onCreate. It calls onItemSelected on this activity through setListener.
     */
    public NavigationDrawerFragment drawerFragment;
    /**
     * Opened by openDatabase in onCreate and closed in onDestroy. Both the search watcher and the
     * item click listener query it.
     */
    public DictionaryDatabase db;
    /**
     * Shared by the search watcher and the item click listener. Each of them assigns it a fresh
     * query result and closes it after reading.
     */
    public Cursor cursor;
    /**
     * Being static, the mode is shared by every Home instance. onCreate resets it to 0 unless a
     * saved state carries a value.
     */
    public static int translateState; //Translate State = 0 termasuk dari indonesia ke chinese, 1 dari chinese ke indonesia
    public String firstOpenedKey = "first_opened";//penanda panduan fitur sudah pernah ditampilkan
    /**
     * The same list object is handed to WordAdapter, so clearing or adding here changes what the
     * list shows once notifyDataSetChanged is called.
     */
    public List<WordEntry> items = new ArrayList<>();
    public WordAdapter adapter;

    /**
     * Runs the copier first so that DictionaryDatabase opens the copied file. A failed copy is
     * only printed, and the database is opened anyway.
     */
    public final void openDatabase() throws IOException {
        DatabaseCopier dbCopier = new DatabaseCopier(this);
        try {
            dbCopier.copyDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        dbCopier.close();
        db = new DictionaryDatabase(getApplicationContext());
    }

    public final void closeDatabase() {
        db.close();
    }

    /**
     * Only the id goes into the dialog; AlertDialogFragment.newInstance receives nothing else.
     */
    public final void showDialog(long DB_id){
        FragmentManager fm = getSupportFragmentManager();
        AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(DB_id);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each
     * edit. The list is emptied first, refilled from the database when the query is long enough,
     * and the adapter is told last. adapter is read only inside these callbacks, so it can be
     * assigned after this method runs.
     */
    public final void setupSearch() {
        actionSearch.addTextChangedListener(new TextWatcher() {
            /*
             * store current text value on input
             */
            public String query;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*
                 * This method will be called on every text box change
                 */
                Log.d(tag, "current status : " + translateState);
                query = actionSearch.getText().toString();

                // Indonesian mode needs at least 3 characters and Chinese mode at least 2. In mode
                // 0, "mak" runs a search but "ma" does not, so the list stays empty after
                // beforeTextChanged cleared it.
                if ((translateState == 0 && query.length() > 2) ||
                        (translateState == 1 && query.length() > 1)) {

                    if (translateState == 0) {
                        Log.d(tag,"yang lama");
                        cursor = db.searchIndonesian(query);
                        Log.d(tag, "yang lama2");
                    } else if (translateState == 1) {
                        cursor = db.searchChinese(query);
                    } else {
                        Toast.makeText(Home.this, "gagal masuk ke database", Toast.LENGTH_SHORT).show();
                    }

                    Log.d(tag, "yang lama3");

                    long id;
                    String aksara;
                    String indonesian;
                    String pinyin;
                    String pinyinPlain;

                    int i = 0;
                    // Rows are appended to items, which beforeTextChanged has just cleared, so the
                    // list holds only this query's results.
                    while (cursor.moveToNext()) {
                        Log.d(tag,"yang lamanya " + i);
                        // get necessary data

                        id = cursor.getLong(0);
                        aksara = cursor.getString(1);
                        indonesian = cursor.getString(2);
                        pinyin = cursor.getString(3);
                        pinyinPlain = cursor.getString(4);

                        // add new word to array
                        items.add(new WordEntry(id, aksara, indonesian, pinyin, pinyinPlain));

                        i++;
                    }
                    // Closed as soon as all rows are copied into items, so no cursor stays open
                    // between keystrokes.
                    cursor.close();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /*
                 * clear items list before the text box value changes
                 */
                items.clear();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // if query is deleted, empty item list
                if (query.equals("")) {
                    items.clear();
                }
                // Called on every edit, including short queries that ran no search, so the list on
                // screen always matches items.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Second and last step of the first-run guide. Only when this prompt is fully dismissed is
     * firstOpenedKey set to 1, so leaving before that replays the guide on the next launch.
     */
    public void showMenuPrompt() {
        new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryText("Fitur-fitur pendukung")
                .setSecondaryText("Beberapa fitur pendukung tersedia untuk kamu.")
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setIcon(R.drawable.ic_menu)
                .setTarget(actionMenu)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                            SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt(firstOpenedKey, 1);
                            // commit writes synchronously, so the flag is stored before the
                            // listener returns.
                            editor.commit();
                        }
                    }
                })
                .show();
    }

    /**
     * First step of the first-run guide. When it starts dismissing, it hands over to
     * showMenuPrompt, so the two prompts appear one after the other.
     */
    public void showModePrompt() {
        new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryText("Ubah mode terjemahan")
                .setSecondaryText("Klik untuk merubah mode terjemahan yang kamu inginkan.")
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setMaxTextWidth(R.dimen.tap_target_menu_max_width)
                .setIcon(R.drawable.ic_change_mode)
                .setTarget(actionChangeMode)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                        if (state == MaterialTapTargetPrompt.STATE_DISMISSING) {
                            showMenuPrompt();
                        }
                    }
                })
                .show();
    }


    @Override
    public void onItemSelected(View v, int position) {
        Intent i;
        switch (position) {
            case 0:
                i = new Intent(Home.this, PlayerKata.class);
                startActivity(i);
                break;
            case 1:
                Toast.makeText(this, "Fitur belum tersedia", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                i = new Intent(Home.this, About.class);
                Bundle bundle = new Bundle();
                bundle.putString("key", "inidia");
                i.putExtras(bundle);
                startActivity(i);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The completion listener is empty, so the ad request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Log.i("Ads", "lewat");

        Log.d(tag, "WOIIIIII");

        try {
            Log.d(tag, "openDB");
            // Must run before the saved state is read or the search is wired, since both the
            // watcher and the item listener use db.
            openDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        /*
         * activity saved state
         */
        if (savedInstanceState != null) {
            Log.d(tag, "savedInstanceState != null");
            translateState = savedInstanceState.getInt("translateState");
        } else {
            Log.d(tag, "savedInstanceState == null");
            translateState = 0; // start as indonesian to chinese
        }

        // Binding has to come before drawerFragment.setUp, which is passed mToolbar, and before
        // any listener is attached to the bound views.
        ButterKnife.bind(this);
        // drawer navigation fragment
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setListener(this);

        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        // 0 means the guide has not been completed on this device, and a missing key reads as 0.
        int firstOpened = preferences.getInt(firstOpenedKey, 0);
        if (firstOpened == 0) {
            showModePrompt();
        }

        actionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the drawer layout from a static field of NavigationDrawerFragment, which
                // setUp above is expected to have filled.
                DrawerLayout drawerLayout = NavigationDrawerFragment.drawerLayout;
                Log.d("TEST", "open");
                drawerLayout.openDrawer(GravityCompat.START);

            }
        });

        actionChangeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each animator fades from 1 to 0 and then reverses back to 1. With the default
                // 300 ms duration, the icon and label are invisible at about 300 ms and visible
                // again at about 600 ms.
                ObjectAnimator animatorIcon = ObjectAnimator.ofFloat(actionChangeMode, View.ALPHA, 0);
                animatorIcon.setRepeatCount(1);
                animatorIcon.setRepeatMode(ValueAnimator.REVERSE);
                ObjectAnimator animatorLabel = ObjectAnimator.ofFloat(txtModeInfo, View.ALPHA, 0);
                animatorLabel.setRepeatCount(1);
                animatorLabel.setRepeatMode(ValueAnimator.REVERSE);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animatorIcon).with(animatorLabel);
                animatorSet.start();

                Handler handler = new Handler();
                // Delayed by 300 ms so the label text is swapped while it is faded out. This
                // Handler is made on the main thread, so run() executes there and can touch the
                // views.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    if (translateState == 0) {
                        translateState = 1;
                        txtModeInfo.setText("Chinese - Indonesia");
                        Log.d(tag, "changed TranstaleStatus : " + translateState);
                    } else if (translateState == 1) {
                        translateState = 0;
                        txtModeInfo.setText("Indonesia - Chinese");
                        Log.d(tag, "changed TranstaleStatus : " + translateState);
                    }

                }}, 300);

                // These lines run right away, before the mode flips. setText("") fires the watcher
                // under the old mode, but an empty query is below both length limits, so no search
                // runs.
                items.clear();

                actionSearch.setText("");
                adapter.notifyDataSetChanged();
            }
        });

        setupSearch();
        /*
         * setup list
         */

        adapter = new WordAdapter(items);
        recyclerKata.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerKata.setLayoutManager(layoutManager);
        recyclerKata.setItemAnimator(new DefaultItemAnimator());
        recyclerKata.setAdapter(adapter);
        recyclerKata.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerKata, new RecyclerTouchListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                try {
                    // position indexes items directly, so the tapped row and the list entry match
                    // only while items is unchanged since the last notify.
                    long wordId = items.get(position).getId();
                    cursor = db.getWordById(wordId);

                    // Only the id is passed to the dialog.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(0);
                        showDialog(id);
                    } else {
                        Toast.makeText(Home.this, "data sound belum dimasukkan", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    Toast.makeText(Home.this, "Gagal mengambil data", Toast.LENGTH_SHORT).show();
                }
                /*
                 * close cursor
                 */
                cursor.close();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with openDatabase in onCreate. db must have been assigned there.
        closeDatabase();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // store activity state such as current translate status.
        // transtate --> 0 = in to chin , 1 = chin to in
        outState.putInt("translateState", translateState);
        super.onSaveInstanceState(outState);
    }

}
