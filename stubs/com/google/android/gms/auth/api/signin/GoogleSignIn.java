// Stand-in for Google Play services' sign-in (com.google.android.gms.auth.api.signin), which no
// registry here serves. There is no account until the sign-in screen (the Intent from
// GoogleSignInClient.getSignInIntent) comes back with its data and that data is handed to
// getSignedInAccountFromIntent; the account is then kept in the app's preferences, as the device
// keeps it across starts.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
	private static final String PREFS = "stand_in_google_sign_in";
	/** The app that asked for the sign-in screen last, through getClient. */
	private static Context context;

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("signed_in", false)
				? new GoogleSignInAccount() : null;
	}

	/** True only with an account. */
	public static boolean hasPermissions(GoogleSignInAccount account, String... scopes) {
		return account != null;
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		context = activity.getApplicationContext();
		return new GoogleSignInClient(activity);
	}

	/** No data (the sign-in screen was left without an answer) fails. */
	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		if (data == null) return new Task<GoogleSignInAccount>(null, new Exception("sign-in cancelled"));
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putBoolean("signed_in", true).apply();
		return new Task<GoogleSignInAccount>(new GoogleSignInAccount(), null);
	}
}
