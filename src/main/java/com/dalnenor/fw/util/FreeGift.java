/*
 * Rations free gifts through a per-day claim count and a cooldown timer in seconds that update
 * counts down. isFreeGift reports availability. getFreeGift claims a gift: it resets the count on
 * a new day, refuses while the cooldown runs, and otherwise sets a cooldown of 10, 60 or 360
 * minutes depending on how many claims were made that day. toString renders the remaining cooldown
 * as hh:mm:ss.
 */
package com.dalnenor.fw.util;

import com.dalnenor.fw.Info;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

////////////////////////////////////////////////////////////////////////////////
// 無料ギフトの取得を制御するクラス
////////////////////////////////////////////////////////////////////////////////

public class FreeGift {
    // --------------------------------------------------
    // メンバ変数群
    // --------------------------------------------------
    public String acquiredDate = Info.INIT_DATE;
    /**
     * Gifts claimed on acquiredDate; reset to 0 on the first claim of a later day.
     */
    public int acquiredCount = 0;
    /**
     * Remaining cooldown in seconds; update never lets it drop below 0.
     */
    public double timer = 0.0;


    ////////////////////////////////////////////////////////////////////////////////
    // 各種関数
    ////////////////////////////////////////////////////////////////////////////////
    // --------------------------------------------------
    // 無料ギフトを取得できるかどうか
    // --------------------------------------------------
    public boolean isFreeGift() {
        // 本日の日付を参照
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = sdf.format(new Date());

        // 登録日より本日が新しい、またはタイマー０ならば取得できる
        if(Integer.parseInt(acquiredDate) < Integer.parseInt(today)) return true;
        else return (timer == 0.0);
    }


    // --------------------------------------------------
    // タイマー更新関数
    // --------------------------------------------------
    public void update(float dT) {
        timer = timer - dT < 0.0 ? 0.0 : timer - dT;
    }


    // --------------------------------------------------
    // 無料ギフト取得
    // --------------------------------------------------
    public boolean getFreeGift() {
        // 本日の日付を参照
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String today = sdf.format(new Date());

        // 登録日より本日が新しい、またはタイマー０ならば取得できる
        if(Integer.parseInt(acquiredDate) < Integer.parseInt(today)) {
            // 本日と違う日がセットされていたらパラメータを初期化
            acquiredDate = today;
            acquiredCount = 0;
        } else if(timer > 0.0) {
            // タイマーが動いていた場合はリターン(false)
            return false;
        }

        // 本日の取得回数に応じてタイマーをセット
        acquiredCount++;
        // The count determines the next cooldown: 600 s after the first claim, 3600 s after the
        // second, and 21600 s after the third and later ones.
        switch(acquiredCount) {
            case 1:				// 1回目 10分
                timer = 600;
                break;
            case 2:				// 2回目 60分
                timer = 3600;
                break;
            default:			// 3回目以降 360分
                timer = 21600;
                break;
        }

        return true;
    }


    // --------------------------------------------------
    // 時間を文字に変換
    // --------------------------------------------------
    @Override
    public String toString() {

        // Rounding up keeps the display from showing 00:00:00 while time remains; for 3725.4, the
        // value 3726 gives 01:02:06. Hours are not wrapped at 24.
        int time = (int)Math.ceil(timer);
        int hour = time / 3600;
        int min = (time / 60) % 60;
        int sec = time % 60;
        // 各値に対して桁が足りなければ半角の'0’で埋める。
        return String.format("%02d", hour) + ":" +
                String.format("%02d", min) + ":" +
                String.format("%02d", sec);
    }
}
