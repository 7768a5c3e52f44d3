/*
 * Base RecyclerView view holder that keeps a public reference to its bound item.
 */
package app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public M item;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


}
