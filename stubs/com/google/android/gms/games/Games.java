// Stand-in for Google Play Games (com.google.android.gms.games), which no registry here serves.
// Like the real service, it refuses to hand out clients for no account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {

	public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
		if (account == null) throw new IllegalStateException("not signed in");
		return new LeaderboardsClient();
	}

	public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
		if (account == null) throw new IllegalStateException("not signed in");
		return new AchievementsClient();
	}
}
