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
import app.pattern.menu.MenuIds;
import app.menu.MenuItem;
import app.menu.MenuSpanSizeLookup;

import java.util.Arrays;

/**
 * Its methods cast this to MenuFragment and FmMenu, so only a fragment that is both can use them.
 */
public abstract class BaseListFragment<M,A extends BaseMenuAdapter> extends BaseFragment {

    public A adapter;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;

    /**
     * Built once; later calls return the same adapter.
     */
    public A getAdapter() {
        if (adapter == null) {
            j();
            MenuFragment menuFragment = (MenuFragment) this;
            // Assigned before the nested getAdapter call below, so that call returns this adapter
            // instead of building another one.
            adapter = (A) new MenuAdapter(menuFragment.j());
            ((MenuAdapter) adapter).itemBinder = (view, item) -> menuFragment.onItemClick(view, item);
            BaseMenuAdapter menuAdapter = (MenuAdapter) menuFragment.getAdapter();
            FmMenu menu = (FmMenu) menuFragment;
            // Arrays.asList gives a fixed-size list, so adding or removing items throws
            // UnsupportedOperationException; menu order follows this array.
            menuAdapter.items = Arrays.asList(new MenuItem[]{
                    new MenuItem("Cone",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_cone, () -> menu.openCone()),
                    new MenuItem("Frustum",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum, () -> menu.openFrustum()),
                    new MenuItem("Frustum Triangle",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum_triangle, () -> menu.openFrustumTriangle()),
                    new MenuItem("Frustum Ecc Angle",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum_ecc_angle, () -> menu.openFrustumEccAngle()),
                    new MenuItem("Frustum Ecc Para",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_frustum_ecc_paral, () -> menu.openFrustumEccPara()),
                    new MenuItem("Truncated Cylinder",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_truncated_cylinder, () -> menu.openTruncatedCylinder()),
                    new MenuItem("Bend",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_bend, () -> menu.openBend()),
                    new MenuItem("Auger",
                            com.galbedex.flatpatterncalculator.R.drawable.ic_menu_auger, () -> menu.openAuger())});
            ((MenuAdapter) menuFragment.getAdapter()).notifyDataSetChanged();
        }
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return BaseLayouts.layout_fragment_list;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Nullable
    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fm_menu directly; this method does not use getLayoutResId.
        View v = inflater.inflate(com.galbedex.flatpatterncalculator.R.layout.fm_menu, container, false);
        recyclerView = v.findViewById(MenuIds.rcvItemList);
        MenuFragment menuFragment = (MenuFragment) this;
        Context context = menuFragment.j();
        MenuSpanSizeLookup spanSizeLookup = new MenuSpanSizeLookup(menuFragment);
        // Two columns; the span lookup decides how many columns each item takes.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(manager);
        // The first call builds and fills the adapter.
        recyclerView.setAdapter(getAdapter());
        fab = v.findViewById(BaseIds.fabAdd);
        // The layout may lack fabAdd, in which case findViewById returns null.
        if (fab != null) {
            fab.setOnClickListener(view -> {

            });
        }
        return v;
    }
}
