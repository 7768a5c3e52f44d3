package app.pattern.nav;

/**
 * Marks the activity whose layout holds the navigation host fragment (nav_host_fragment).
 */
public interface NavGraphHost {
}
