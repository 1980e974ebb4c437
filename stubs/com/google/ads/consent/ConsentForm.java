// Stand-in for the Consent SDK's ConsentForm: a plain dialog with the form's three choices
// (personalised ads, non-personalised ads, ad-free); the choice is kept and reported through
// onConsentFormClosed.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;

public class ConsentForm {
	private final Context context;
	private final ConsentFormListener listener;

	private ConsentForm(Builder builder) {
		this.context = builder.context;
		this.listener = builder.listener;
	}

	public void load() {
		listener.onConsentFormLoaded();
	}

	public void show() {
		new AlertDialog.Builder(context)
				.setMessage("May ads be personalised for you? The privacy policy tells how your data is used.")
				.setCancelable(false)
				.setPositiveButton("Personalised ads", choice(ConsentStatus.PERSONALIZED, false))
				.setNeutralButton("Non-personalised ads", choice(ConsentStatus.NON_PERSONALIZED, false))
				.setNegativeButton("Ad-free", choice(ConsentStatus.UNKNOWN, true))
				.show();
		listener.onConsentFormOpened();
	}

	private DialogInterface.OnClickListener choice(final ConsentStatus status, final boolean adFree) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ConsentInformation.getInstance(context).setConsentStatus(status);
				listener.onConsentFormClosed(status, adFree);
			}
		};
	}

	public static class Builder {
		private final Context context;
		private ConsentFormListener listener;

		/**
		 * The privacy policy URL is ignored here, while the SDK's form links to it.
		 */
		public Builder(Context context, URL privacyPolicy) {
			this.context = context;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Option calls change nothing here, and all three buttons always show, unlike the SDK's
		 * form.
		 */
		public Builder withPersonalizedAdsOption() {
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
