/*
 * Base RecyclerView adapter that holds a public item list and a context. It creates one menu
 * text-and-icon row per holder and hands the MenuAdapter's click callback to each holder.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MenuAdapter;
import app.menu.MenuViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenuAdapter<M, V extends BaseViewHolder> extends RecyclerView.Adapter {

    public List<M> items;
    public Context context;

    public BaseMenuAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one, so the count is 0 and items is non-null from
        // then on.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(com.galbedex.flatpatterncalculator.R.layout.layout_item_menu_text_icon, parent, false);
        // Works only when this is a MenuAdapter; the callback reference is copied now, so
        // reassigning it later does not reach holders already created.
        MenuAdapter menuAdapter = (MenuAdapter) this;

        MenuViewHolder vh = new MenuViewHolder(v);
        vh.clickCallback = menuAdapter.clickCallback;

        return vh;
    }


}
