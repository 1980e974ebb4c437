// Stand-in for Google Play services' GoogleSignInClient: silentSignIn fails without an account;
// getSignInIntent is the sign-in screen, for startActivityForResult.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	private final Activity activity;

	GoogleSignInClient(Activity activity) {
		this.activity = activity;
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
		return new Task<GoogleSignInAccount>(account, account == null ? new Exception("sign-in required") : null);
	}

	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.SIGN_IN");
	}
}
