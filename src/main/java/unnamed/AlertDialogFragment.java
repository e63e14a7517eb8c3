/*
 * Builds a dialog for one dictionary row. newInstance stores the row id in the fragment's
 * arguments, and onCreateDialog reads that id back, fetches the row through DictionaryDatabase and
 * copies its columns into an AlertDialog with a single close button.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shows one dictionary entry, chosen by the id in its arguments: characters, pinyin and
 * Indonesian.
 */
public class AlertDialogFragment extends DialogFragment {

    public static AlertDialogFragment newInstance(long id) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putLong("DB_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        DictionaryDatabase db = new DictionaryDatabase(requireContext().getApplicationContext());
        // The "DB_id" key must match the one newInstance writes; a fragment built without
        // newInstance has no arguments to read.
        Cursor cursor = db.getWordById(getArguments().getLong("DB_id"));
        if (cursor.moveToFirst()) {
            builder.setTitle(cursor.getString(1));
            // Column 3 comes before column 2, so the tapped "teman" row shows as "péngyou\nteman"
            // under the title "朋友".
            builder.setMessage(cursor.getString(3) + "\n" + cursor.getString(2));
        }
        cursor.close();
        db.close();
        return builder.setPositiveButton("Tutup", null).create();
    }
}
