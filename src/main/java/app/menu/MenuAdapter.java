/*
 * Fills each menu row with its item's title and icon. It also stores the item on the holder so
 * that ItemClickListener can pass it on when the row is clicked.
 */
package app.menu;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseMenuAdapter;
import app.ui.base.ItemBinder;

public class MenuAdapter extends BaseMenuAdapter {

    public ItemBinder<MenuItem> clickCallback;

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Assumes every view holder this adapter binds is a MenuViewHolder. Setting item here is
        // what later clicks on a recycled row depend on.
        MenuViewHolder holder = (MenuViewHolder) viewHolder;

        // Get current menu
        holder.item = (MenuItem) items.get(position);

        // Update holder
        try { holder.nameView.setText(holder.item.title); } catch (Exception e) { Log.e("HMTLogger", "VHMenu", e); }
        // Each view update has its own try, so a failure setting the text or the icon is logged
        // and does not stop the other update.
        try { holder.iconView.setImageResource(holder.item.iconRes); } catch (Exception e) { Log.e("HMTLogger", "VHMenu", e); }

    }
}
