package app.menu;

import app.ads.MenuAction;

/**
 * {@link MenuItem} is a model class for a menu entry.
 */
public class MenuItem {
    public String title;

    public int iconRes;

    /**
     * Defaults to one column of the two-column grid; set it to 2 for a full-width row.
     */
    public int span = 1;

    /**
     * May be null; in that case MenuFragment navigates instead of performing an action.
     */
    public MenuAction action;

    public MenuItem(String title, int iconRes, MenuAction action) {
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
    }
}
