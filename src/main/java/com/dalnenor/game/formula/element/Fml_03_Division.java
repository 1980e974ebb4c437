/*
 * Generates random division problems that always divide exactly, because val01 is built as answer
 * times val02; getFormula prints the problem as a/b.
 */
package com.dalnenor.game.formula.element;

import com.dalnenor.fw.Info;
import com.dalnenor.game.formula.AbstractFormula;

public class Fml_03_Division extends AbstractFormula {

    public Fml_03_Division(int idx) {
        switch (idx) {
            case 0:
                init00();
                break;
            default:
                init01();
                break;
        }
    }

    /**
     * The divisor is 1..9, so it is never zero; the dividend is capped at 32, and draws with a
     * dividend or divisor below 2 are redrawn three times in four.
     */
    public void init00() {
        do {
            answer = Info.rand.nextInt(10);
            val02  = Info.rand.nextInt(9) + 1;
            val01  = answer * val02;
        } while ((val01 < 2 || val02 < 2) && Info.rand.nextInt(4) < 3 || val01 > 32);
    }

    /**
     * Quotient and divisor are both 2..9, redrawn until the dividend exceeds 32.
     */
    public void init01() {
        do {
            answer  = Info.rand.nextInt(8) + 2;
            val02   = Info.rand.nextInt(8) + 2;
            val01   = answer * val02;
        } while (val01 <= 32);
    }

    @Override
    public String getFormula() {
        return String.valueOf(val01) + "/" + String.valueOf(val02);
    }

}
