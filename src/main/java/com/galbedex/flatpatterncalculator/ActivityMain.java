package com.galbedex.flatpatterncalculator;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.activity.BaseActivity;

public class ActivityMain extends BaseActivity {

	// logs the rating event before handing over to the base rating flow
	public void trackRatingEvent(String rating) {
		// The rating argument goes only to the base flow; the event itself carries a fixed label.
		FirebaseAnalytics.getInstance(this).logEvent("HMTEvent", AnalyticsParams.withLabel("go_rating"));
		super.openRating(rating);
	}

}
