package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListFragment;
import com.galbedex.flatpatterncalculator.R;

/**
 * Menu screen that shows MenuItems in a two-column grid and runs each item's action on click.
 */
abstract public class MenuFragment extends BaseListFragment<MenuItem, MenuAdapter> {

    /**
     * On item clicked
     *
     * @param view is menu item view
     * @param item is menu item data
     */
    public void onItemClick(View view, MenuItem item) {
        // If menu has action
        if (item.action != null) {
            // Perform action if exists
            item.action.perform();
        }

        // If no action exists
        else {
            // Items without an action fall back to navigateTo(0).
            navigateTo(0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_list;
    }

    /**
     * Init fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Create the fragment's view and lay out the menu as a two-column grid
     *
     * @param inflater           from XML
     * @param container          a group of views
     * @param savedInstanceState last state
     * @return a View
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Get fragment's views
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Get all views
        RecyclerView rcvItemList = view.findViewById(R.id.rcvItemList);

        // Set span size
        Context context = getContext();
        // The lookup keeps a reference to this fragment so it can reach the adapter's items.
        MenuSpanSizeLookup spansizeLookup = new MenuSpanSizeLookup(this);
        // Two columns; each item's width comes from MenuItem.span through the lookup.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(context, 2);
        // The lookup is set before the manager is attached to the list.
        menuLayoutManager.setSpanSizeLookup(spansizeLookup);
        rcvItemList.setLayoutManager(menuLayoutManager);

        return view;
    }
}
