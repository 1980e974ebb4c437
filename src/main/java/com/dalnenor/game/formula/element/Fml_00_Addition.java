/*
 * Generates random addition problems; the constructor's idx picks one init method that sets both
 * operands and their sum, and getFormula prints them as a+b.
 */
package com.dalnenor.game.formula.element;

import com.dalnenor.fw.Info;
import com.dalnenor.game.formula.AbstractFormula;

public class Fml_00_Addition extends AbstractFormula {

    public Fml_00_Addition(int idx) {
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
            // Any idx other than 0 to 4, negatives included, falls back to init05.
            default:
                init05();
                break;
        }
    }

    /**
     * The sum is drawn first as 2..9, then val01 as 1..answer-1, so val02 stays at least 1; for
     * example, answer 5 gives val01 1..4.
     */
    public void init00() {
        answer = Info.rand.nextInt(8) + 2;
        val01  = Info.rand.nextInt(answer - 1) + 1;
        val02  = answer - val01;
    }

    /**
     * The sum is 10..18 and both operands are single digits: val01 runs from answer-9 to 9, so
     * answer 12 gives val01 3..9 and val02 9..3.
     */
    public void init01() {
        answer = Info.rand.nextInt(9) + 10;
        val01  = Info.rand.nextInt(19 - answer) + (answer - 9);
        val02  = answer - val01;
    }

    public void init02() {
        val01 = Info.rand.nextInt(8) + 2;
        val02 = Info.rand.nextInt(9) + 11;
        answer = val01 + val02;
    }

    public void init03() {
        val01 = Info.rand.nextInt(9) + 11;
        val02 = Info.rand.nextInt(9) + 11;
        answer = val01 + val02;
    }

    public void init04() {
        val01 = Info.rand.nextInt(15) + 15;
        val02 = Info.rand.nextInt(15) + 15;
        answer = val01 + val02;
    }

    /**
     * The sum is 50..99 and val01 is 11..answer-11, so both operands are at least 11; answer 50
     * gives val01 11..39.
     */
    public void init05() {
        answer = Info.rand.nextInt(50) + 50;
        val01  = Info.rand.nextInt(answer - 21) + 11;
        val02  = answer - val01;
    }

    @Override
    public String getFormula() {
        return String.valueOf(val01) + "+" + String.valueOf(val02);
    }

}
