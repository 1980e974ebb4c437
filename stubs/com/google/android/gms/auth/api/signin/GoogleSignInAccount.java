// Stand-in for Google Play services' GoogleSignInAccount: the signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
