/*
 * Shows dictionary words in a RecyclerView, one row per WordEntry. Rows are inflated from
 * item_word, ViewHolder finds the three text views once, and onBindViewHolder writes the
 * characters, pinyin and Indonesian into them. Both the row count and the row order come straight
 * from the list the adapter was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pack.lateriaguna.kamusmandarin.R;

/**
 * Shows the very list it is given, so the screens clear and refill that list and then call
 * notifyDataSetChanged.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so clearing and refilling it changes what
     * getItemCount and onBindViewHolder see.
     */
    public List<WordEntry> words;

    public WordAdapter(List<WordEntry> words) {
        this.words = words;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position maps directly to the list index, so the rows appear in the same order as the
        // search results.
        WordEntry word = words.get(position);
        holder.mandarin.setText(word.mandarin);
        holder.pinyin.setText(word.pinyin);
        holder.indonesia.setText(word.indonesia);
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Holds the row's three text views so that binding a recycled row only sets their texts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mandarin;
        public TextView pinyin;
        public TextView indonesia;

        public ViewHolder(View view) {
            super(view);
            mandarin = view.findViewById(R.id.wordMandarin);
            pinyin = view.findViewById(R.id.wordPinyin);
            indonesia = view.findViewById(R.id.wordIndonesia);
        }
    }
}
