/*
 * Opens an SQLCipher database file once, writable, in the constructor and reads its
 * dictionary_chinese table. Every query keeps only rows with is_active = 1 and stores its cursor
 * in lastCursor before returning it. The two searches share the columns array, while the id
 * lookups and getAllWords use defaultColumns or all columns.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import pack.lateriaguna.kamusmandarin.main.MainActivity;

public class DictionaryDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase database = null;
    public Field[] activityFields = MainActivity.class.getDeclaredFields();
    public static final String[] defaultColumns = new String[]{"_id", "mandarin", "indonesia", "pinyin", "pinyinplain", "sound"};
    /**
     * Both searches rewrite this shared array on each call; it leaves out sound, so search cursors
     * have five columns.
     */
    public String[] columns = new String[5];
    public Cursor lastCursor;

    public DictionaryDatabase(Context context) {
        super(context, "plaintext.db", null, 5);
        // The native libraries must be loaded before the database is opened on the next line.
        SQLiteDatabase.loadLibs(context);
        this.database = this.getWritableDatabase("");
        Log.d("SQLiteHelper", "database connection OPENED");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getWordById(long id) {
        // The long id is concatenated into the SQL, e.g. 42 gives "_id=42 and is_active = 1".
        String selection = "_id=" + id + " and is_active = 1";
        this.lastCursor = this.database.query(true, "dictionary_chinese", defaultColumns, selection, null, null, null, null, null);
        return this.lastCursor;
    }

    public Cursor searchIndonesian(String keyword) {
        this.columns[0] = "_id";
        this.columns[1] = "mandarin";
        this.columns[2] = "indonesia";
        this.columns[3] = "pinyin";
        this.columns[4] = "pinyinplain";
        String selection = "indonesia like ? and is_active = 1";
        // Wildcards on both sides match the keyword anywhere, e.g. "air" becomes "%air%".
        String[] selectionArgs = new String[]{"%" + keyword + "%"};
        this.lastCursor = this.database.query("dictionary_chinese", this.columns, selection, selectionArgs, null, null, null);
        return this.lastCursor;
    }

    public Cursor searchChinese(String keyword) {
        this.columns[0] = "_id";
        this.columns[1] = "mandarin";
        this.columns[2] = "indonesia";
        this.columns[3] = "pinyin";
        this.columns[4] = "pinyinplain";
        String selection = "(mandarin like ? or pinyin like ? or pinyinplain like ?) and is_active = 1";
        // The mandarin pattern has a space after the leading %, so "ma" gives "% ma%" there but
        // "%ma%" for both pinyin columns.
        String[] selectionArgs = new String[]{"% " + keyword + "%", "%" + keyword + "%", "%" + keyword + "%"};
        this.lastCursor = this.database.query("dictionary_chinese", this.columns, selection, selectionArgs, null, null, null);
        return this.lastCursor;
    }

    /**
     * Java picks this overload for an int argument; it returns every column, already moved to the
     * first row.
     */
    public Cursor getWordById(int id) {
        this.lastCursor = this.database.rawQuery("SELECT * FROM dictionary_chinese where is_active = 1 and _id = " + id + " ORDER BY " + defaultColumns[0], null);
        if (this.lastCursor != null) {
            this.lastCursor.moveToFirst();
        }
        return this.lastCursor;
    }

    // The argument is passed as the query's LIMIT clause.
    public Cursor getAllWords(String limit) {
        // Reads defaultColumns, so the rows hold the same six columns whatever a search wrote to
        // columns.
        this.lastCursor = this.database.query("dictionary_chinese", defaultColumns, "is_active = 1", null, null, null, null, limit);
        return this.lastCursor;
    }
}
