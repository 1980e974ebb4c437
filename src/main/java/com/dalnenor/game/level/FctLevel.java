/*
 * Maps a pair of indices to a stage object: w picks one of four groups of eight level classes, s
 * picks the class within that group, and each call returns a fresh instance.
 */
package com.dalnenor.game.level;

import com.dalnenor.game.level.lv01.Lv_0101;
import com.dalnenor.game.level.lv01.Lv_0102;
import com.dalnenor.game.level.lv01.Lv_0103;
import com.dalnenor.game.level.lv01.Lv_0104;
import com.dalnenor.game.level.lv01.Lv_0105;
import com.dalnenor.game.level.lv01.Lv_0106;
import com.dalnenor.game.level.lv01.Lv_0107;
import com.dalnenor.game.level.lv01.Lv_0108;
import com.dalnenor.game.level.lv02.Lv_0201;
import com.dalnenor.game.level.lv02.Lv_0202;
import com.dalnenor.game.level.lv02.Lv_0203;
import com.dalnenor.game.level.lv02.Lv_0204;
import com.dalnenor.game.level.lv02.Lv_0205;
import com.dalnenor.game.level.lv02.Lv_0206;
import com.dalnenor.game.level.lv02.Lv_0207;
import com.dalnenor.game.level.lv02.Lv_0208;
import com.dalnenor.game.level.lv03.Lv_0301;
import com.dalnenor.game.level.lv03.Lv_0302;
import com.dalnenor.game.level.lv03.Lv_0303;
import com.dalnenor.game.level.lv03.Lv_0304;
import com.dalnenor.game.level.lv03.Lv_0305;
import com.dalnenor.game.level.lv03.Lv_0306;
import com.dalnenor.game.level.lv03.Lv_0307;
import com.dalnenor.game.level.lv03.Lv_0308;
import com.dalnenor.game.level.lv04.Lv_0401;
import com.dalnenor.game.level.lv04.Lv_0402;
import com.dalnenor.game.level.lv04.Lv_0403;
import com.dalnenor.game.level.lv04.Lv_0404;
import com.dalnenor.game.level.lv04.Lv_0405;
import com.dalnenor.game.level.lv04.Lv_0406;
import com.dalnenor.game.level.lv04.Lv_0407;
import com.dalnenor.game.level.lv04.Lv_0408;

public class FctLevel {

    /**
     * The switch cases start at 0 while the digits in the class names start at 01, so create(0, 0)
     * gives Lv_0101 and create(1, 3) gives Lv_0204.
     */
    public static AbsLevel create(int w, int s) {
        // Only w values 0, 1 and 2 are matched exactly; every other w, negatives included, goes to
        // the default branch and selects an Lv_04 class, so create(7, 2) returns Lv_0403.
        switch (w) {
            case 0:
                // Each inner switch covers s from 0 to 7; an s outside that range matches no case
                // and reaches the break below.
                switch (s) {
                    case 0:
                        return new Lv_0101();
                    case 1:
                        return new Lv_0102();
                    case 2:
                        return new Lv_0103();
                    case 3:
                        return new Lv_0104();
                    case 4:
                        return new Lv_0105();
                    case 5:
                        return new Lv_0106();
                    case 6:
                        return new Lv_0107();
                    case 7:
                        return new Lv_0108();
                }
                // Breaking out of the outer switch instead of returning sends control to the final
                // return null.
                break;
            case 1:
                switch (s) {
                    case 0:
                        return new Lv_0201();
                    case 1:
                        return new Lv_0202();
                    case 2:
                        return new Lv_0203();
                    case 3:
                        return new Lv_0204();
                    case 4:
                        return new Lv_0205();
                    case 5:
                        return new Lv_0206();
                    case 6:
                        return new Lv_0207();
                    case 7:
                        return new Lv_0208();
                }
                break;
            case 2:
                switch (s) {
                    case 0:
                        return new Lv_0301();
                    case 1:
                        return new Lv_0302();
                    case 2:
                        return new Lv_0303();
                    case 3:
                        return new Lv_0304();
                    case 4:
                        return new Lv_0305();
                    case 5:
                        return new Lv_0306();
                    case 6:
                        return new Lv_0307();
                    case 7:
                        return new Lv_0308();
                }
                break;
            default:
                switch (s) {
                    case 0:
                        return new Lv_0401();
                    case 1:
                        return new Lv_0402();
                    case 2:
                        return new Lv_0403();
                    case 3:
                        return new Lv_0404();
                    case 4:
                        return new Lv_0405();
                    case 5:
                        return new Lv_0406();
                    case 6:
                        return new Lv_0407();
                    case 7:
                        return new Lv_0408();
                }
                // The default group breaks the same way, so an unmatched w still needs an s of 0
                // to 7 to get a level.
                break;
        }
        // Reached only when s is outside 0 to 7, whatever w is; the caller then gets null, and
        // calling any AbsLevel method on it throws NullPointerException.
        return null;
    }

}
