/*
 * Defines the action that MenuFragment.onItemClick runs when a menu item is clicked.
 */
package app.ads;

public interface MenuAction {
    public void perform();
}
