/*
 * Fills the navigation drawer's RecyclerView from a list of DrawerItem. Each row is inflated from
 * item_drawer, its views are looked up once in ViewHolder, and onBindViewHolder copies the item's
 * title and icon resource into them. The adapter keeps the caller's list itself, so any later
 * change to it is what the adapter shows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pack.lateriaguna.kamusmandarin.R;

/**
 * The navigation drawer's rows, each an icon and a title.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
    public LayoutInflater inflater;
    public List<DrawerItem> items;

    public DrawerAdapter(Context context, List<DrawerItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent supply the layout params while the
        // RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DrawerItem item = items.get(position);
        holder.title.setText(item.title);
        holder.icon.setImageResource(item.iconRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the icon and title views once for each inflated row, so rebinding a recycled row
     * does no view search.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.drawerIcon);
            title = view.findViewById(R.id.drawerTitle);
        }
    }
}
