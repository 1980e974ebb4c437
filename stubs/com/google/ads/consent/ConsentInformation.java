// Stand-in for the Consent SDK's ConsentInformation (com.google.ads.consent), which no registry
// here serves. The user's location is unknown here, so consent applies; the status chosen so far
// (UNKNOWN at first) is kept in the app's preferences, as the SDK keeps it across starts.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
	private final SharedPreferences prefs;

	private ConsentInformation(Context context) {
		prefs = context.getSharedPreferences("stand_in_consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context context) {
		return new ConsentInformation(context);
	}

	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onConsentInfoUpdated(ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name())));
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	void setConsentStatus(ConsentStatus status) {
		prefs.edit().putString("status", status.name()).apply();
	}
}
