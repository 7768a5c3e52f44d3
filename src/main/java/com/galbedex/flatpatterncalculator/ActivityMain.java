package com.galbedex.flatpatterncalculator;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.activity.BaseActivity;
import d.b.b.b.e.n.m;

public class ActivityMain extends BaseActivity {

	// logs the rating event before handing over to the base rating flow
	public void trackRatingEvent(String rating) {
		// The rating argument goes only to the base flow; the event itself carries a fixed label.
		FirebaseAnalytics.getInstance(this).logEvent("HMTEvent", m.d("go_rating"));
		super.openRating(rating);
	}

}
