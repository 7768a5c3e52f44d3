/*
 * Sets up app-wide state at startup. It keeps the FirebaseAnalytics instance in a static field for
 * getAnalytics, initialises PrefHelper with the package name, and configures ClickFraudLimit with
 * a callback that logs an event when the reported status is 1.
 */
package com.galbedex.flatpatterncalculator;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.ClickFraudLimit;
import app.ads.PrefHelper;
import app.core.base.BaseApplication;

public class ApplicationMain extends BaseApplication {

	public static FirebaseAnalytics analytics;

	public static FirebaseAnalytics getAnalytics() {
		return analytics;
	}

	@Override
	public void onCreate(){
		super.onCreate();

		analytics = FirebaseAnalytics.getInstance(this);

		PrefHelper.init(this, "com.galbedex.flatpatterncalculator");

		ClickFraudLimit.init()
				.setClickLimit(2L)
				.setTimeWindow(6_000L)
				.setFraudCallback(status -> {
					if (status.longValue() == 1L) {
						getAnalytics().logEvent("HMTAdsLimit", AnalyticsParams.withLabel("fraud_block"));
					}
				});
	}

}
