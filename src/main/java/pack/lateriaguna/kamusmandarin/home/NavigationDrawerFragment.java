/*
 * Builds the navigation drawer's menu as a RecyclerView of three fixed entries and links a drawer
 * toggle to the host's DrawerLayout and toolbar. Taps on a row are reported to an
 * ItemSelectedListener, and then the drawer closes. onCreateView builds the list. The host must
 * call setUp, which stores the drawer view and the static drawerLayout, and setListener before the
 * first tap, because the tap handler uses all three without checks. DrawerTouchListener detects
 * taps by running touch events through a GestureDetector while never taking over the event stream.
 */
package pack.lateriaguna.kamusmandarin.home;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pack.lateriaguna.kamusmandarin.R;

import unnamed.DrawerAdapter;
import unnamed.DrawerItem;

public class NavigationDrawerFragment extends Fragment {
    public static String tag = NavigationDrawerFragment.class.getSimpleName();

    public RecyclerView drawerList;
    public View drawerView;
    /**
     * Static, so every instance shares it and the most recent setUp call decides which layout the
     * tap handler closes.
     */
    public static DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerAdapter adapter;
    public ItemSelectedListener listener;

    public static String[] drawerTitles = null;

    /**
     * Receives the tapped row's view and its position, where positions follow the order built in
     * createMenuItems.
     */
    public interface ItemSelectedListener {
        void onItemSelected(View view, int pos);
    }

    /**
     * The list order fixes the positions sent to the listener: 0 is "Latihan kata", 1 is "Favorit"
     * and 2 is "Tentang".
     */
    public static List<DrawerItem> createMenuItems() {
        List<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem("Latihan kata", R.drawable.ic_latihan_kata));
        items.add(new DrawerItem("Favorit", R.drawable.ic_favorit));
        items.add(new DrawerItem("Tentang", R.drawable.ic_tentang));
        return items;
    }

    public void setListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * fragmentId is looked up in the activity's view tree, so the activity's content must already
     * be set. The view found is the one closed after a tap.
     */
    public void setUp(int fragmentId, DrawerLayout layout, Toolbar toolbar) {
        drawerView = getActivity().findViewById(fragmentId);
        drawerLayout = layout;

        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Rebuilds the options menu each time the drawer finishes opening or closing.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar to at most half transparency: closed (0) gives alpha 1, half
                // open gives 0.75, fully open (1) gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };
        drawerLayout.setDrawerListener(drawerToggle);
        // syncState is deferred until the layout has run, so the toggle icon matches the drawer's
        // actual open or closed state.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = layout.findViewById(R.id.drawerList);
        adapter = new DrawerAdapter(getActivity(), createMenuItems());
        drawerList.setAdapter(adapter);
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerList.addOnItemTouchListener(new DrawerTouchListener(getActivity(), drawerList, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // listener is called without a null check, so setListener must have run before the
                // first tap.
                listener.onItemSelected(view, position);
                // Uses drawerView and drawerLayout from setUp, so setUp must have run before any
                // tap.
                drawerLayout.closeDrawer(drawerView);
            }

            // Long presses are deliberately ignored here.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        return layout;
    }

    /**
     * Reports a tap on a row by feeding every intercepted event to the gesture detector. The
     * detector returns true only on the event that completes a single tap.
     */
    public static class DrawerTouchListener implements RecyclerView.OnItemTouchListener {
        public GestureDetector gestureDetector;
        public ItemClickListener clickListener;

        public DrawerTouchListener(Context context, final RecyclerView recyclerView, final ItemClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here is what makes gestureDetector.onTouchEvent return true
                    // on the up event that ends a tap.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && clickListener != null) {
                        clickListener.onItemLongClick(childView, recyclerView.getChildPosition(childView));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The result is null when the touch lands outside any row, and then no click is
            // reported.
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onItemClick(childView, rv.getChildPosition(childView));
            }
            // Returning false leaves the event with the RecyclerView and its rows, so scrolling
            // still works. It also means onTouchEvent below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public static interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
