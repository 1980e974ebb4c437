/*
 * Generates random subtraction problems whose result is always at least 1; idx picks one init
 * method, and getFormula prints the problem as a-b.
 */
package com.dalnenor.game.formula.element;

import com.dalnenor.fw.Info;
import com.dalnenor.game.formula.AbstractFormula;

public class Fml_01_Subtraction extends AbstractFormula {

    public Fml_01_Subtraction(int idx) {
        switch (idx) {
            case 0:
                init00();
                break;
            case 1:
                init01();
                break;
            case 2:
                init02();
                break;
            case 3:
                init03();
                break;
            case 4:
                init04();
                break;
            case 5:
                init05();
                break;
            // Any idx other than 0 to 5 falls back to init06.
            default:
                init06();
                break;
        }
    }

    /**
     * The difference is 1..8 and val01 is answer+1..9, so val02 = val01 - answer is at least 1;
     * answer 8 forces 9-1.
     */
    public void init00() {
        answer  = Info.rand.nextInt(8) + 1;
        val01   = Info.rand.nextInt(9 - answer) + answer + 1;
        val02   = -(answer - val01);
    }

    /**
     * val02 runs from 11-answer to 9, which makes val01 = answer + val02 at least 11; answer 2
     * forces 11-9.
     */
    public void init01() {
        answer  = Info.rand.nextInt(8) + 2;
        val02   = 9 - Info.rand.nextInt(answer - 1);
        val01   = answer + val02;
    }

    public void init02() {
        answer  = Info.rand.nextInt(9) + 11;
        val02   = Info.rand.nextInt(7) + 2;
        val01   = answer + val02;
    }

    public void init03() {
        answer  = Info.rand.nextInt(9) + 11;
        val02   = Info.rand.nextInt(9) + 11;
        val01   = answer + val02;
    }

    /**
     * Rejection sampling: operands of 11..29 are redrawn until the difference is at least 5, so
     * val01 always exceeds val02.
     */
    public void init04() {
        do {
            val01    = Info.rand.nextInt(19) + 11;
            val02    = Info.rand.nextInt(19) + 11;
            answer   = val01 - val02;
        } while (answer <= 4);
    }

    /**
     * Same loop as init04, with operands widened to 11..49.
     */
    public void init05() {
        do {
            val01   = Info.rand.nextInt(39) + 11;
            val02   = Info.rand.nextInt(39) + 11;
            answer  = val01 - val02;
        } while (answer <= 4);
    }

    /**
     * Operands are 11..99, redrawn until the difference is at least 11.
     */
    public void init06() {
        do {
            val01    = Info.rand.nextInt(89) + 11;
            val02    = Info.rand.nextInt(89) + 11;
            answer   = val01 - val02;
        } while (answer <= 10);
    }

    @Override
    public String getFormula() {
        return String.valueOf(val01) + "-" + String.valueOf(val02);
    }

}
