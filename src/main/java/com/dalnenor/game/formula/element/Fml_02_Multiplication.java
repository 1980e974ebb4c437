/*
 * Generates random multiplication problems; idx 0, 1 or any other value picks one of three init
 * methods, and getFormula prints the problem as a*b.
 */
package com.dalnenor.game.formula.element;

import com.dalnenor.fw.Info;
import com.dalnenor.game.formula.AbstractFormula;

public class Fml_02_Multiplication extends AbstractFormula {

    public Fml_02_Multiplication(int idx) {
        switch (idx) {
            case 0:
                init00();
                break;
            case 1:
                init01();
                break;
            default:
                init02();
                break;
        }
    }

    /**
     * Both factors are 0..9 and the product is at most 32; because && binds before ||, a draw with
     * a factor below 2 is thrown away three times in four, which makes 0 and 1 rare.
     */
    public void init00() {
        do {
            val01 = Info.rand.nextInt(10);
            val02 = Info.rand.nextInt(10);
            answer = val01 * val02;
        } while ((val01 < 2 || val02 < 2) && Info.rand.nextInt(4) < 3 || answer > 32);
    }

    /**
     * Factors of 0..9 are redrawn until the product is 33 or more.
     */
    public void init01() {
        do {
            val01 = Info.rand.nextInt(10);
            val02 = Info.rand.nextInt(10);
            answer = val01 * val02;
        } while (answer <= 32);
    }

    /**
     * A factor of 11..19 times a factor of 2..9, kept only while the product is below 100.
     */
    public void init02() {
        do {
            val01 = Info.rand.nextInt(9) + 11;
            val02 = Info.rand.nextInt(8) + 2;
            answer = val01 * val02;
        } while (answer >= 100);
    }

    @Override
    public String getFormula() {
        return String.valueOf(val01) + "*" + String.valueOf(val02);
    }

}
