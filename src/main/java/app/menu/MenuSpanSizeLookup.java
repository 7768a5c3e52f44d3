/*
 * Tells the menu's GridLayoutManager, which has two columns in MenuFragment, how many columns each
 * item takes, using MenuItem.span with its default of 1.
 */
package app.menu;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MenuFragment fragment;

    public MenuSpanSizeLookup(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        MenuAdapter adapter = (MenuAdapter) fragment.getAdapter();
        // A null item list is replaced by an empty one before the position is looked up.
        if (adapter.items == null) adapter.items = new ArrayList<>();
        return ((MenuItem) adapter.items.get(i)).span;
    }
}
