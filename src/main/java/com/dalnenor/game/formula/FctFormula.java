/*
 * Builds a random arithmetic problem: kind picks the operation class, and idx is passed on
 * unchanged as that class's tier selector.
 */
package com.dalnenor.game.formula;

import com.dalnenor.game.formula.element.Fml_00_Addition;
import com.dalnenor.game.formula.element.Fml_01_Subtraction;
import com.dalnenor.game.formula.element.Fml_02_Multiplication;
import com.dalnenor.game.formula.element.Fml_03_Division;

public class FctFormula {

    public static AbstractFormula create(final int kind, final int idx) {
        switch (kind) {
            case 0:
                return new Fml_00_Addition(idx);

            case 1:
                return new Fml_01_Subtraction(idx);

            case 2:
                return new Fml_02_Multiplication(idx);
        }
        // Any kind other than 0, 1 or 2, negatives included, yields division.
        return new Fml_03_Division(idx);
    }

}
