package app.pattern.toolbar;

/**
 * An activity whose action bars show the fragments' titles.
 */
public interface ToolbarHost {
    androidx.appcompat.app.ActionBar getSupportActionBar();

    android.app.ActionBar getActionBar();
}
