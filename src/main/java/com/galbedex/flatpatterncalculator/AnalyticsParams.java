package com.galbedex.flatpatterncalculator;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event.
 */
public class AnalyticsParams {

    public static Bundle withLabel(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        return bundle;
    }
}
