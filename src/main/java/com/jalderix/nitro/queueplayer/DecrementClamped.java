/*
 * Subtracts one from a positive int and clamps everything else to 0, for example 3→2, 0→0 and
 * -5→0.
 */
package com.jalderix.nitro.queueplayer;

import java.util.function.IntUnaryOperator;

public final class DecrementClamped implements IntUnaryOperator {
    @Override
    public int applyAsInt(int operand) {
        return operand > 0 ? operand - 1 : 0;
    }
}
