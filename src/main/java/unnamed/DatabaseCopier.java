package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled dictionary from the assets to the database path that DictionaryDatabase
 * opens.
 */
public class DatabaseCopier {
    public static final String DATABASE_NAME = "plaintext.db";
    public Context context;
    public SQLiteDatabase database;

    public DatabaseCopier(Context context) {
        this.context = context;
    }

    /**
     * Copies only when no copy is there yet.
     */
    public void createDatabase() throws IOException {
        if (!context.getDatabasePath(DATABASE_NAME).exists()) {
            copyDatabase();
        }
    }

    /**
     * Copies the asset over whatever copy is there.
     */
    public void copyDatabase() throws IOException {
        File target = context.getDatabasePath(DATABASE_NAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDatabase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
