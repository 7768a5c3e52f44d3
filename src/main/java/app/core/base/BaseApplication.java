package app.core.base;

import android.app.Application;

/**
 * The app's Application base class.
 */
public class BaseApplication extends Application {
}
