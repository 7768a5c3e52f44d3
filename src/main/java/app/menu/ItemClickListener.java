/*
 * Passes clicks on a menu row to the holder's clickCallback, together with the item the holder
 * shows at that moment.
 */
package app.menu;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    private final MenuViewHolder holder;

    public ItemClickListener(MenuViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both the callback and the item are read at click time, so a recycled holder reports its
        // current item. When no callback is set, the click is ignored.
        if (this.holder.clickCallback != null) {
            this.holder.clickCallback.bind(view, this.holder.item);
        }
    }
}
