/*
 * Contract for filling a view from one item of type DTO.
 */
package app.ui.base;

import android.view.View;

public interface ItemBinder<DTO> {
    void bind(View view, DTO item);
}
