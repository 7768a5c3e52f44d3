package d.b.b.b.e.n;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event.
 */
public class m {

    public static Bundle d(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        return bundle;
    }
}
