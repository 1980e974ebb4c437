/*
 * Keeps one static record of the current run, shared by every caller: world and level, score,
 * continues, timers, bonus texts and result ranking. init resets most of it for a new world and
 * level, and the static block calls init(0, 0) at class load; init leaves time, maxTime,
 * warningTime and es unchanged.
 */
package com.dalnenor.game.main;

import com.dalnenor.game.obj.effect.EffectShower;

public class Player {

	public static int score;
	public static int continueCount;
	public static String gemStr;
	public static float time;
	public static float maxTime;
	public static float warningTime;
	public static float subTimePool;
	public static float noDamageTime;
	public static String bonusStr1;
	public static String bonusStr2;
	public static int addBonus1;
	public static int addBonus2;

	public static int ranking;// 1が一番上、5が一番下
	public static boolean isRetry;
	public static boolean isNoMoveShip;
	public static boolean isEvaluateMsg;
	public static EffectShower es;
	public static int world;
	public static int level;

	static {
		init(0, 0);
	}

	public static void init(int world, int level) {
		Player.world = world;
		Player.level = level;
		score = 0;
		continueCount = 0;
		gemStr = "";
		subTimePool = 0;
		noDamageTime = 0;

		bonusStr1 = "";
		bonusStr2 = "";
		addBonus1 = 0;
		addBonus2 = 0;

		// A new run starts at the lowest rank.
		ranking = 5;
		isRetry = false;
		isNoMoveShip = false;
		isEvaluateMsg = false;
	}

	/**
	 * Continues raise the gem cost by 5 each: 50 with none, 55 after one, 60 after two.
	 */
	public static int getNeedGem() {
		return continueCount * 5 + 50;
	}
}
