/*
 * Base for list screens that show a two-column grid of menu entries, each with a label, an icon
 * and an action that calls a navigation method on FmMenu. The adapter is built lazily on the first
 * getAdapter call, which onCreateView triggers when it wires up the RecyclerView. Both methods
 * cast this to MenuFragment, and getAdapter also casts it to FmMenu, so a subclass must be both or
 * a ClassCastException follows.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galbedex.flatpatterncalculator.fragment.FmMenu;

import app.menu.MenuAdapter;
import app.menu.MenuFragment;
import app.menu.MenuItem;
import app.menu.MenuSpanSizeLookup;

import java.util.Arrays;

public abstract class BaseListFragment<M,A extends BaseMenuAdapter> extends BaseFragment {

    /**
     * Created lazily by getAdapter and null until then.
     */
    public A adapter;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;

    public A getAdapter() {
        if (adapter == null) {
            getContext();
            MenuFragment menuFragment = (MenuFragment) this;
            // The field must be assigned first: the menuFragment.getAdapter() call below then
            // returns this instance instead of entering the build branch again.
            adapter = (A) new MenuAdapter(menuFragment.getContext());
            ((MenuAdapter) adapter).clickCallback = (view, item) -> menuFragment.onItemClick(view, item);
            BaseMenuAdapter menuAdapter = (MenuAdapter) menuFragment.getAdapter();
            FmMenu menu = (FmMenu) menuFragment;
            // Eight fixed entries in list order; on click, each runs the matching FmMenu
            // navigation method.
            menuAdapter.items = Arrays.asList(new MenuItem[]{
                    new MenuItem("Cone",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_cone, () -> menu.navigateToCone()),
                    new MenuItem("Frustum",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum, () -> menu.navigateToFrustum()),
                    new MenuItem("Frustum Triangle",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum_triangle, () -> menu.navigateToFrustumTriangle()),
                    new MenuItem("Frustum Ecc Angle",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum_ecc_angle, () -> menu.navigateToFrustumEccAngle()),
                    new MenuItem("Frustum Ecc Para",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum_ecc_paral, () -> menu.navigateToFrustumEccPara()),
                    new MenuItem("Truncated Cylinder",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_truncated_cylinder, () -> menu.navigateToTruncatedCylinder()),
                    new MenuItem("Bend",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_bend, () -> menu.navigateToBend()),
                    new MenuItem("Auger",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_auger, () -> menu.navigateToAuger())});
            ((MenuAdapter) menuFragment.getAdapter()).notifyDataSetChanged();
        }
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return com.galbedex.flatpatterncalculator.R.layout.layout_fragment_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fm_menu directly instead of the layout from getLayoutResId(); that layout must
        // contain rcvItemList, or the calls on recyclerView below throw a NullPointerException.
        View v = inflater.inflate(com.galbedex.flatpatterncalculator.R.layout.fm_menu, container, false);
        recyclerView = v.findViewById(com.galbedex.flatpatterncalculator.R.id.rcvItemList);
        MenuFragment menuFragment = (MenuFragment) this;
        Context context = menuFragment.getContext();
        MenuSpanSizeLookup spanSizeLookup = new MenuSpanSizeLookup(menuFragment);
        // Two columns; MenuSpanSizeLookup decides how many of them each entry spans.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(manager);
        // The first getAdapter call here builds the adapter and fills its items.
        recyclerView.setAdapter(getAdapter());
        fab = v.findViewById(com.galbedex.flatpatterncalculator.R.id.fabAdd);
        // fabAdd is optional in the layout, and the null check lets layouts without it work.
        if (fab != null) {
            fab.setOnClickListener(view -> {

            });
        }
        return v;
    }
}
