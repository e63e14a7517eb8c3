/*
 * Stand-in for SQLCipher's net.sqlcipher.Cursor: SQLCipher's native library loads only on a
 * device, so this replacement is a plain android.database.Cursor.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
