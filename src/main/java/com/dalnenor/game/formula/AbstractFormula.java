/*
 * Holds an arithmetic problem's two operands and result, all zero until a subclass fills them in.
 */
package com.dalnenor.game.formula;

public abstract class AbstractFormula {

    public int val01;
    public int val02;
    public int answer;

    protected AbstractFormula() {
        val01 = 0;
        val02 = 0;
        answer = 0;
    }

    public abstract String getFormula();

}
