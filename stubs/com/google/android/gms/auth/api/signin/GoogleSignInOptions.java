// Stand-in for Google Play services' GoogleSignInOptions: the games sign-in and its scopes.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

	public String[] getScopeArray() {
		return new String[] { "games" };
	}
}
