// Stand-in for Google Play Games' LeaderboardsClient: submitted scores are kept here; the
// leaderboard screens arrive through a successful Task.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
	/** The last score submitted to each leaderboard id. */
	public static final Map<String, Long> scores = new HashMap<String, Long>();

	public void submitScore(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}

	public Task<Intent> getAllLeaderboardsIntent() {
		return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS"), null);
	}

	public Task<Intent> getLeaderboardIntent(String leaderboardId) {
		return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
				.putExtra("leaderboardId", leaderboardId), null);
	}
}
