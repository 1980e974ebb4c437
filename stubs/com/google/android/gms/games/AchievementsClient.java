// Stand-in for Google Play Games' AchievementsClient: unlocks and steps are kept here; the
// achievements screen arrives through a successful Task.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {
	public static final Set<String> unlocked = new HashSet<String>();
	/** The steps added so far to each incremental achievement. */
	public static final Map<String, Integer> steps = new HashMap<String, Integer>();

	public void unlock(String achievementId) {
		unlocked.add(achievementId);
	}

	public void increment(String achievementId, int numSteps) {
		Integer now = steps.get(achievementId);
		steps.put(achievementId, (now == null ? 0 : now) + numSteps);
	}

	public Task<Intent> getAchievementsIntent() {
		return new Task<Intent>(new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS"), null);
	}
}
