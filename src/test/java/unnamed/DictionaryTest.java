/*
 * Runs under Robolectric to check three parts of the app: DictionaryDatabase searches over a
 * dictionary database that DatabaseCopier has copied into place, DatabaseCopier's choice between
 * keeping and replacing an existing copy, and how ValueTracker's setLevel updates changeCount and
 * dirty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchesSkipInactiveRowsAndMatchCharactersOnlyAfterASpace() throws Exception {
        new DatabaseCopier(context).copyDatabase();
        DictionaryDatabase db = new DictionaryDatabase(context);
        assertEquals("你好 您好", characters(db.getAllWords("1")).get(0));
        assertEquals(Arrays.asList("你好 您好"), characters(db.searchIndonesian("hal")));
        assertEquals(Arrays.asList(), characters(db.searchIndonesian("jumpa")));
        assertEquals(Arrays.asList("谢谢"), characters(db.searchChinese("xiè")));
        assertEquals(Arrays.asList("谢谢"), characters(db.searchChinese("e xi")));
        assertEquals(Arrays.asList("你好 您好"), characters(db.searchChinese("您")));
        // 您 follows the space in "你好 您好" and matches, while 你 opens that text and finds nothing.
        // This is the after-a-space rule named in the test.
        assertEquals(Arrays.asList(), characters(db.searchChinese("你")));
        assertEquals(Arrays.asList(), characters(db.searchChinese("zai")));
        db.close();
    }

    /**
     * Gathers column 1 of every row, which holds the characters text judging by the assertions,
     * and closes the cursor so no search leaves one open.
     */
    private static List<String> characters(Cursor cursor) {
        List<String> found = new ArrayList<>();
        while (cursor.moveToNext()) {
            found.add(cursor.getString(1));
        }
        cursor.close();
        return found;
    }

    @Test
    public void createKeepsAnExistingCopyAndCopyReplacesIt() throws Exception {
        File copy = context.getDatabasePath("plaintext.db");
        copy.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(copy)) {
            out.write("old".getBytes());
        }
        DatabaseCopier copier = new DatabaseCopier(context);
        // createDatabase must leave an existing file untouched, so the bytes still read "old".
        copier.createDatabase();
        assertEquals("old", new String(Files.readAllBytes(copy.toPath())));
        copier.copyDatabase();
        copier.openDatabase();
        // Six active rows can only come from the copied file, so this count also shows that
        // copyDatabase overwrote "old".
        assertEquals(6, copier.database.rawQuery("SELECT * FROM dictionary_chinese WHERE is_active = 1", null).getCount());
        copier.close();
    }

    @Test
    public void setLevelNotifiesAlwaysInStateZeroAndMarksDirtyOnlyOnChangeInStateOne() {
        ValueTracker tracker = new ValueTracker();
        // In state zero, one call with any level counts as a change but leaves dirty false.
        tracker.setLevel(0);
        assertEquals(1, tracker.changeCount);
        assertEquals(false, tracker.dirty);
        tracker.state = 1;
        // In state 1, setting the level already held does nothing, while moving to 3 raises
        // changeCount to 2 and sets dirty.
        tracker.setLevel(0);
        assertEquals(1, tracker.changeCount);
        assertEquals(false, tracker.dirty);
        tracker.setLevel(3);
        assertEquals(2, tracker.changeCount);
        assertEquals(true, tracker.dirty);
        // A tolerance of 0 requires the level to equal exactly 3.
        assertEquals(3, tracker.level, 0);
    }
}
