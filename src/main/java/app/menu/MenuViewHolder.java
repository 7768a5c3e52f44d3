/*
 * Holds the name and icon views of one menu row. Clicks on the row go through ItemClickListener to
 * clickCallback.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseViewHolder;
import app.ui.base.ItemBinder;
import com.galbedex.flatpatterncalculator.R;

public class MenuViewHolder extends BaseViewHolder<MenuItem> {

    public final TextView nameView;
    public final ImageView iconView;
    public ItemBinder<MenuItem> clickCallback;

    public MenuViewHolder(View menuView) {
        super(menuView);
        nameView = menuView.findViewById(R.id.tvItemMenuName);
        iconView = menuView.findViewById(R.id.imvItemMenuIcon);
        // The listener is attached once per holder. Because it reads the holder's fields on every
        // click, it keeps working as the holder is rebound to other items.
        menuView.setOnClickListener(new ItemClickListener(this));
    }
}
