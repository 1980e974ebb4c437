/*
 * Keeps the game's saved state in static fields: sound and notification switches, rating-prompt
 * and play counters, a FreeGift, the gem count, top-five score tables for each world and level,
 * level states, and locale format strings. A static initializer calls init(false), which resets
 * scores through clearScore and settings through clearSetting. load reads a line-based file: an
 * encrypted key, then an encrypted version, then one line per value fed through
 * Cryptographer.checkSumAdd, then an encrypted checksum. save writes the same layout, but only
 * after load has run. Helpers for scores, unlocking, play days and submissions change the shared
 * arrays, and the format helpers render records using the loaded locale patterns.
 */
package com.dalnenor.game.main;

import com.dalnenor.fw.Info;
import com.dalnenor.fw.io.file.FileIO;
import com.dalnenor.fw.util.Cryptographer;
import com.dalnenor.fw.util.FreeGift;
import com.dalnenor.pj014.MainActivity;
import com.dalnenor.pj014.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Settings {

    public static final String HIZA_GAMES_URL = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
    public static final String MARKET_URL = "https://play.google.com/store/apps/details?id=APP_ID";

    public static boolean bgmEnabled;
    public static boolean seEnabled;
    public static boolean notificationEnabled;
    /**
     * Reset to 0 by clearSetting and persisted by save and load; nothing shown here changes it
     * otherwise.
     */
    public static int rateMsgCount;
    public static boolean rateMsgEnabled;
    /**
     * Raised at most once per calendar day by incrementPlayDay and capped at 9999. It is sent as
     * an achievement increment and then zeroed by submitAchievements.
     */
    public static int playDayCount;
    /**
     * A yyyyMMdd string that incrementPlayDay compares as an integer, so it must always hold
     * digits only.
     */
    public static String countedDate;
    /**
     * Sent as an achievement increment and zeroed once the first increment is accepted.
     */
    public static int playGameCount;
    public static FreeGift fg;
    /**
     * Starts at 50, or 5050 in debug mode (see clearSetting).
     */
    public static int gemCount;

    /**
     * Sets the first dimension of records and levelState and the length of ySelLevel, and it
     * bounds the index into LB. The length of LB must match it.
     */
    public static final int WORLD_CNT = 4;
    public static final float WORLD_WIDTH = 8.f;
    public static final float WORLD_HEIGHT = 13.6f;
    public static final float WORLD_AD_HEIGHT = 1.3f;

    /**
     * Leaderboard resource ids indexed by world. retrySubmitScore posts each world's summed best
     * scores to LB[w].
     */
    public static final int[] LB = {
            R.string.leaderboard_level_1,
            R.string.leaderboard_level_2,
            R.string.leaderboard_level_3,
            R.string.leaderboard_level_4
    };

    /**
     * One score-table entry. recordedDay must hold at least 16 characters in the form "yyyy/MM/dd
     * HH:mm", because toString cuts it by fixed positions.
     */
    public static class Record {

        public int highscore;
        public String recordedDay;
        public boolean isSubmit;

        public Record() {
            highscore = 0;
            // An empty entry is dated today at 00:00 so that it has the same 16-character layout
            // as a real entry. isSubmit is true so that empty entries never trigger a
            // resubmission.
            recordedDay = (new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())).format(new Date()) + " 00:00";
            isSubmit = true;
        }

        public Record(int hs, String rd, boolean iss) {
            highscore = hs;
            recordedDay = rd;
            isSubmit = iss;
        }

        @Override
        public String toString() {
            // Left-pads the score to 7 characters with '!' (for example, 1234 becomes "!!!1234").
            // It then renders characters 0-9 with the yyyymmdd pattern and characters 11-15 with
            // the hhmm pattern, and joins the three parts with '!'.
            return addSp(String.valueOf(highscore), 7) + "!" + dateFormat(recordedDay.substring(0, 10), yyyymmdd) + "!" + timeFormat(recordedDay.substring(11, 16), hhmm);
        }

    }

    /**
     * Indexed as [world][level][rank]: 8 levels and 5 ranks. addScore keeps each row sorted by
     * descending highscore, with rank 0 as the best.
     */
    public static final Record[][][] records = new Record[WORLD_CNT][8][5];

    public static int ySelWorld;
    /**
     * The selected level for each world, persisted together with ySelWorld.
     */
    public static int[] ySelLevel;

    /**
     * Holds 0, 1 or 2 per level. clearScore sets only world 0, level 0 to 1. unlock sets the given
     * level to 2 and raises each of the next three levels from 0 to 1.
     */
    public static final int[][] levelState = new int[WORLD_CNT][8];

    /**
     * Patterns read from string resources. numFormat, dateFormat and timeFormat fill them in.
     */
    public static String shosu, yyyymmdd, hhmm;

    public static String yyyy;

    /**
     * Each holds the first character of its string resource.
     */
    public static char warizan, kakezan;

    static {
        // The year is captured once, when the class loads. init runs here, so Info.resources must
        // already be available the first time this class is touched.
        yyyy = (new SimpleDateFormat("yyyy", Locale.getDefault())).format(new Date());
        init(false);
    }

    /**
     * resetImmediately is only used by clearSetting, where it decides rateMsgEnabled.
     */
    public static void init(boolean resetImmediately) {
        clearScore();
        clearSetting(resetImmediately);
    }

    /**
     * Written as the second line of the file. load handles versions 1 and 2 only. A new version
     * needs its own case there, or the default branch resets everything.
     */
    private static final int SAVE_FORMAT_VERSION = 2;

    /**
     * Set in the finally block of load, so save does nothing until a load has been attempted. This
     * stops the defaults from overwriting the file before it has been read.
     */
    static boolean isSaveOK = false;

    private static final String filePath = ".hizagames";
    private static final String file = ".math";

    /**
     * Replaces every Record with a new object instead of changing it in place, so references to
     * old records taken elsewhere no longer affect the table.
     */
    public static void clearScore() {
        for (int w = 0; w < records.length; ++w) {
            for (int l = 0; l < records[w].length; ++l) {
                for (int k = 0; k < records[w][l].length; ++k) {
                    records[w][l][k] = new Record();
                }
            }
        }

        ySelWorld = 0;
        ySelLevel = new int[WORLD_CNT];
        for (int i = 0; i < WORLD_CNT; ++i) {
            ySelLevel[i] = 0;
        }

        for (int i = 0; i < levelState.length; ++i) {
            for (int j = 0; j < levelState[i].length; ++j) {
                levelState[i][j] = ((i == 0) && (j == 0)) ? 1 : 0;
                // Debug mode opens every level.
                if (Info.isDebugMode) { levelState[i][j] = 1; }
            }
        }
    }

    public static void clearSetting(boolean resetImmediately) {
        bgmEnabled = true;

        seEnabled = true;

        notificationEnabled = true;

        // rateMsgEnabled becomes true only on an immediate reset. Otherwise it keeps its value,
        // except that debug mode flips it on each call. At class load the field starts false, so
        // the first call sets it to true in debug mode and leaves it false otherwise.
        if (resetImmediately) {
            rateMsgEnabled = true;
        } else {
            if (Info.isDebugMode) {
                rateMsgEnabled = !rateMsgEnabled;
            }
        }
        rateMsgCount = 0;

        playGameCount = 0;

        playDayCount = 0;
        // Info.INIT_DATE must parse as an integer, for incrementPlayDay.
        countedDate = Info.INIT_DATE;

        fg = new FreeGift();

        // Gives 50 gems normally and 5050 in debug mode.
        int amount = Info.isDebugMode ? 5000 : 0;
        amount += 50;
        gemCount = amount;

        shosu = Info.resources.getString(R.string.lang_number);
        yyyymmdd = Info.resources.getString(R.string.lang_date);
        hhmm = Info.resources.getString(R.string.lang_time);

        // charAt(0) throws if the resource string is empty.
        warizan = Info.resources.getString(R.string.lang_warizan).charAt(0);
        kakezan = Info.resources.getString(R.string.lang_kakezan).charAt(0);

        // Outside debug mode, the ad flags are left unchanged.
        if (Info.isDebugMode) {
            Info.ad.isEnabledBanner = true;
            Info.ad.isEnabledInterstitial = true;
            Info.ad.isEnabledReward = true;
        }
    }

    /**
     * Returns false only when an exception occurs. An unknown version or a checksum mismatch also
     * resets state but returns true.
     */
    public static boolean load(FileIO fio) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(fio.readFile(filePath, file)));
            // The first line, decrypted with a fixed literal, gives this file's key. The second
            // line, decrypted with that key, gives the format version.
            String key = Cryptographer.decrypt("hogehoge", reader.readLine());
            int version = Integer.parseInt(Cryptographer.decrypt(key, reader.readLine()));

            // The running sum must start at zero before the first field line, so that it covers
            // exactly the lines save summed.
            Cryptographer.checkSum = 0;
            switch (version) {
                // Lines carry no labels, so the reads must follow save's write order exactly, one
                // line per value.
                case 1:
                    bgmEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    seEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    //notificationEnabledはこの形式では保存されず、現在の値が維持される。
                    rateMsgEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    rateMsgCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    playGameCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    playDayCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    countedDate = Cryptographer.checkSumAdd(reader.readLine());
                    fg.acquiredDate = Cryptographer.checkSumAdd(reader.readLine());
                    fg.acquiredCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    fg.timer = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    gemCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    // Reads 4 × 8 × 5 records with three lines each, in the order world, level,
                    // rank: 480 lines.
                    for (int w = 0; w < records.length; ++w) {
                        for (int l = 0; l < records[w].length; ++l) {
                            for (int k = 0; k < records[w][l].length; ++k) {
                                records[w][l][k].highscore =
                                        Integer.parseInt(
                                                Cryptographer.checkSumAdd(reader.readLine()));
                                records[w][l][k].recordedDay = Cryptographer.checkSumAdd(reader.readLine());
                                records[w][l][k].isSubmit =
                                        Boolean.parseBoolean(
                                                Cryptographer.checkSumAdd(reader.readLine()));
                            }
                        }
                    }
                    for (int w = 0; w < levelState.length; ++w) {
                        for (int l = 0; l < levelState[w].length; ++l) {
                            levelState[w][l] =
                                    Integer.parseInt(
                                            Cryptographer.checkSumAdd(reader.readLine()));
                        }
                    }
                    ySelWorld = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    for (int i = 0; i < WORLD_CNT; ++i) {
                        ySelLevel[i] = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    }
                    shosu = Cryptographer.checkSumAdd(reader.readLine());
                    yyyymmdd = Cryptographer.checkSumAdd(reader.readLine());
                    hhmm = Cryptographer.checkSumAdd(reader.readLine());
                    warizan = Cryptographer.checkSumAdd(reader.readLine()).charAt(0);
                    kakezan = Cryptographer.checkSumAdd(reader.readLine()).charAt(0);

                    Info.ad.isEnabledBanner = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    Info.ad.isEnabledInterstitial = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    Info.ad.isEnabledReward = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    break;
                // The current layout, which mirrors save line for line.
                case 2:
                    bgmEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    seEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    notificationEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    rateMsgEnabled = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    rateMsgCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    playGameCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    playDayCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    countedDate = Cryptographer.checkSumAdd(reader.readLine());
                    fg.acquiredDate = Cryptographer.checkSumAdd(reader.readLine());
                    fg.acquiredCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    fg.timer = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    gemCount = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    for (int w = 0; w < records.length; ++w) {
                        for (int l = 0; l < records[w].length; ++l) {
                            for (int k = 0; k < records[w][l].length; ++k) {
                                records[w][l][k].highscore =
                                        Integer.parseInt(
                                                Cryptographer.checkSumAdd(reader.readLine()));
                                records[w][l][k].recordedDay = Cryptographer.checkSumAdd(reader.readLine());
                                records[w][l][k].isSubmit =
                                        Boolean.parseBoolean(
                                                Cryptographer.checkSumAdd(reader.readLine()));
                            }
                        }
                    }
                    for (int w = 0; w < levelState.length; ++w) {
                        for (int l = 0; l < levelState[w].length; ++l) {
                            levelState[w][l] =
                                    Integer.parseInt(
                                            Cryptographer.checkSumAdd(reader.readLine()));
                        }
                    }
                    ySelWorld = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    for (int i = 0; i < WORLD_CNT; ++i) {
                        ySelLevel[i] = Integer.parseInt(Cryptographer.checkSumAdd(reader.readLine()));
                    }
                    shosu = Cryptographer.checkSumAdd(reader.readLine());
                    yyyymmdd = Cryptographer.checkSumAdd(reader.readLine());
                    hhmm = Cryptographer.checkSumAdd(reader.readLine());
                    warizan = Cryptographer.checkSumAdd(reader.readLine()).charAt(0);
                    kakezan = Cryptographer.checkSumAdd(reader.readLine()).charAt(0);

                    Info.ad.isEnabledBanner = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    Info.ad.isEnabledInterstitial = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    Info.ad.isEnabledReward = Boolean.parseBoolean(Cryptographer.checkSumAdd(reader.readLine()));
                    break;
                // An unrecognised version triggers a full reset with rateMsgEnabled set to true,
                // and the call still reports success.
                default:
                    init(true);
                    return true;
            }
            // The final line, decrypted with the key, must equal the sum built up from the field
            // lines. On a mismatch, init(false) discards everything just loaded.
            int sum = Integer.parseInt(Cryptographer.decrypt(key, reader.readLine()));
            if (Cryptographer.checkSum != sum) { init(false); }
            return true;
        } catch (Exception e) {
            // A missing file, a short file or a value that fails to parse all end here. init(true)
            // then replaces any fields that were assigned before the failure.
            if (Info.isDebugMode) { e.printStackTrace(); }
            init(true);
            return false;
        } finally {
            // Runs on success and on failure alike, so saving is enabled after any load attempt.
            isSaveOK = true;
            if (reader != null) {
                try { reader.close(); } catch (IOException e) {}
            }
        }
    }

    /**
     * Any exception is swallowed, so the caller gets no sign that the save failed.
     */
    public static void save(FileIO fio) {
        if (!isSaveOK) { return; }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(fio.writeFile(file)));

            // A fresh key is made for each save. It is stored encrypted with the same fixed
            // literal that load uses.
            String key = Cryptographer.getNewKey();
            writer.write(Cryptographer.encrypt("hogehoge", key));
            writer.write("\n");
            writer.write(Cryptographer.encrypt(key, Integer.toString(SAVE_FORMAT_VERSION)));
            writer.write("\n");

            // From here until the checksum line, every write goes through checkSumAdd, in the same
            // order that load reads.
            Cryptographer.checkSum = 0;
            writer.write(Cryptographer.checkSumAdd(Boolean.toString(bgmEnabled)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(Boolean.toString(seEnabled)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(Boolean.toString(notificationEnabled)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(Boolean.toString(rateMsgEnabled)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(rateMsgCount)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(playGameCount)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(playDayCount)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(countedDate));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(fg.acquiredDate));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(fg.acquiredCount)));
            writer.write("\n");
            // The timer is floored to a whole number so that load's Integer.parseInt accepts it.
            // For example, 12.7 is written as "12".
            writer.write(Cryptographer.checkSumAdd(String.valueOf((int)Math.floor(fg.timer))));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(gemCount)));
            writer.write("\n");
            for (int w = 0; w < records.length; ++w) {
                for (int l = 0; l < records[w].length; ++l) {
                    for (int k = 0; k < records[w][l].length; ++k) {
                        writer.write(Cryptographer.checkSumAdd(Integer.toString(records[w][l][k].highscore)));
                        writer.write("\n");
                        writer.write(Cryptographer.checkSumAdd(records[w][l][k].recordedDay));
                        writer.write("\n");
                        writer.write(Cryptographer.checkSumAdd(Boolean.toString(records[w][l][k].isSubmit)));
                        writer.write("\n");
                    }
                }
            }
            for (int i = 0; i < levelState.length; ++i) {
                for (int j = 0; j < levelState[i].length; ++j) {
                    writer.write(Cryptographer.checkSumAdd(String.valueOf(levelState[i][j])));
                    writer.write("\n");
                }
            }
            writer.write(Cryptographer.checkSumAdd(String.valueOf(ySelWorld)));
            writer.write("\n");
            for (int i = 0; i < WORLD_CNT; ++i) {
                writer.write(Cryptographer.checkSumAdd(String.valueOf(ySelLevel[i])));
                writer.write("\n");
            }
            writer.write(Cryptographer.checkSumAdd(shosu));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(yyyymmdd));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(hhmm));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(warizan)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(String.valueOf(kakezan)));
            writer.write("\n");

            writer.write(Cryptographer.checkSumAdd(Boolean.toString(Info.ad.isEnabledBanner)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(Boolean.toString(Info.ad.isEnabledInterstitial)));
            writer.write("\n");
            writer.write(Cryptographer.checkSumAdd(Boolean.toString(Info.ad.isEnabledReward)));
            writer.write("\n");

            // The last line has no trailing newline. load reads it as the encrypted checksum.
            writer.write(Cryptographer.encrypt(key, Integer.toString(Cryptographer.checkSum)));
        } catch (Exception e) {
            if (Info.isDebugMode) { e.printStackTrace(); }
        } finally {
            if (writer != null) {
                try { writer.close(); } catch (IOException e) {}
            }
        }
    }

    /**
     * Marks (w, l) as 2, then walks the next three slots in row-major order, wrapping to level 0
     * of the next world. Example: unlock(0, 6) sets (0,6) to 2 and raises (0,7), (1,0) and (1,1)
     * to 1 where they were 0. unlock(3, 7) stops after setting (3,7) to 2.
     */
    public static void unlock(int w, int l) {
        levelState[w][l] = 2;
        for (int i = 0; i < 3; ++i) {
            ++l;
            if (l >= levelState[0].length) {
                l = 0;
                ++w;
                if (w >= levelState.length) { return; }
            }
            if (levelState[w][l] == 0) { levelState[w][l] = 1; }
        }
    }

    public static int addScore(int w, int l, int score, boolean isSubmit) {
        // Scores are capped at 9,999,999, which is seven digits and matches the padding width in
        // Record.toString.
        score = (score > 9999999) ? 9999999 : score;

        // Returns 5 when the score ranks below all five entries; otherwise it returns the rank 0-4
        // where the score was inserted.
        int ret = 5;
        for (int k = 0; k < records[w][l].length; ++k) {
            // The comparison is strict, so an equal score goes below existing ties. Example: with
            // scores 900, 800, 800, 500 and 100, adding 800 gives ret = 3 and the table becomes
            // 900, 800, 800, 800, 500.
            if (records[w][l][k].highscore < score) {
                ret = k;
                break;
            }
        }

        if (ret < 5) {
            for (int k = records[w][l].length - 1; k > ret; --k) {
                // Shifts references down one rank. The old last entry is dropped.
                records[w][l][k] = records[w][l][k - 1];
            }
            records[w][l][ret] = new Record(
                    score,
                    (new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())).format(new Date()),
                    isSubmit
            );
        }

        return ret;
    }

    /**
     * Compares yyyyMMdd values as integers, so the count rises at most once per calendar day, and
     * not at all if the clock moves backwards. Integer.parseInt throws if countedDate is not
     * numeric.
     */
    public static void incrementPlayDay() {
        String date = (new SimpleDateFormat("yyyyMMdd", Locale.getDefault())).format(new Date());
        if (Integer.parseInt(countedDate) < Integer.parseInt(date)) {
            playDayCount = (playDayCount + 1 <= 9999) ? playDayCount + 1 : 9999;
            countedDate = date;
        }
    }

    /**
     * For each world, sums the rank-0 scores of its 8 levels. If any record in that world is still
     * unsubmitted, it submits the sum to LB[w] and marks every record there as submitted. A failed
     * submission stops the loop, leaving later worlds for the next call. Nothing is saved here.
     */
    public static void retrySubmitScore() {
        try {
            // Returns without doing anything while isFirstTimeCreate reports true.
            if (((MainActivity) Info.activity).isFirstTimeCreate()) { return; }

            for (int w = 0; w < records.length; ++w) {
                boolean isNotSubmit = false;
                int sum = 0;
                for (int l = 0; l < records[w].length; ++l) {
                    sum += records[w][l][0].highscore;
                    for (int k = 0; k < records[w][l].length; ++k) {
                        isNotSubmit = (isNotSubmit || !(records[w][l][k].isSubmit));
                    }
                }

                if (isNotSubmit) {
                    if (Info.submitScore(Settings.LB[w], sum)) {
                        for (int l = 0; l < records[w].length; ++l) {
                            for (int k = 0; k < records[w][l].length; ++k) {
                                records[w][l][k].isSubmit = true;
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception e) {
            if (Info.isDebugMode) { e.printStackTrace(); }
        }
    }

    public static void submitAchievements() {
        try {
            if (((MainActivity) Info.activity).isFirstTimeCreate()) { return; }

            boolean isSave = false;

            // The ruby increment acts as a gate. Only when it returns true are the other five
            // increments sent and the counter zeroed. The same pattern applies to the day
            // achievements below.
            if ((playGameCount > 0) && Info.increment(R.string.achievement_ruby, playGameCount)) {
                Info.increment(R.string.achievement_sapphire, playGameCount);
                Info.increment(R.string.achievement_topaz, playGameCount);
                Info.increment(R.string.achievement_amethyst, playGameCount);
                Info.increment(R.string.achievement_emerald, playGameCount);
                Info.increment(R.string.achievement_diamond, playGameCount);
                playGameCount = 0;
                isSave = true;
            }

            if ((playDayCount > 0) && Info.increment(R.string.achievement_rooster, playDayCount)) {
                Info.increment(R.string.achievement_cat, playDayCount);
                Info.increment(R.string.achievement_dog, playDayCount);
                Info.increment(R.string.achievement_fox, playDayCount);
                Info.increment(R.string.achievement_horse, playDayCount);
                Info.increment(R.string.achievement_bear, playDayCount);
                playDayCount = 0;
                isSave = true;
            }

            // Saves only when a counter was zeroed, so the cleared count survives a restart.
            if (isSave) { save(Info.activity.getFileIO()); }
        } catch (Exception e) {
            if (Info.isDebugMode) { e.printStackTrace(); }
        }
    }

    /**
     * Left-pads with '!' up to size; longer strings are returned unchanged. Example: addSp("42",
     * 4) gives "!!42".
     */
    public static String addSp(String s, int size) {
        while (s.length() < size) {
            s = "!" + s;
        }
        return s;
    }

    /**
     * Example: addZero("7", 3) gives "007".
     */
    public static String addZero(String s, int size) {
        while (s.length() < size) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Replaces every '.' with the character at index 3 of toFormat, so toFormat needs at least
     * four characters. If that character is ',', "3.5" becomes "3,5".
     */
    public static String numFormat(String s, String toFormat) {
        return s.replace('.', toFormat.charAt(3));
    }
    /**
     * The pattern is written with sample digits. These become yyyy, MM and dd first, and only then
     * are the tokens filled from s ("yyyy/MM/dd"). Filling in that order keeps a filled-in value
     * such as day 12 from being replaced again.
     */
    public static String dateFormat(String s, String toFormat) {
        return toFormat.replace("2016", "yyyy").
                        replace("12", "MM").
                        replace("31", "dd").
                        replace("yyyy", s.substring(0, 4)).
                        replace("MM", s.substring(5, 7)).
                        replace("dd", s.substring(8, 10));
    }
    /**
     * Works like dateFormat, filling hour and minute from positions 0-1 and 3-4 of s ("HH:mm").
     */
    public static String timeFormat(String s, String toFormat) {
        return toFormat.replace("23", "HH").
                        replace("59", "mm").
                        replace("HH", s.substring(0, 2)).
                        replace("mm", s.substring(3, 5));
    }
    /**
     * Appends a separator and "ss" to the pattern before filling it, so "23:59" becomes
     * "HH:mm:ss". s must be "HH:mm:ss", with seconds at positions 6-7.
     */
    public static String timeFormatHMS(String s, String toFormat) {
        return toFormat.replace("23", "HH").
                        replace("59", "mm").
                        //秒の区切り文字にはtoFormatのインデックス2の文字を使う。
                        concat(toFormat.substring(2, 3)).concat("ss").
                        replace("HH", s.substring(0, 2)).
                        replace("mm", s.substring(3, 5)).
                        replace("ss", s.substring(6, 8));
    }
}
