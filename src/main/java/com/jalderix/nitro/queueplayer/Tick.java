/*
 * Immutable value holding a fade fraction and two flags, compared, hashed and printed by those
 * three fields.
 */
package com.jalderix.nitro.queueplayer;

import util.HashUtils;

public final class Tick {
    public static final Tick DEFAULT = new Tick(1.0, false, false);
    public final double fadeFraction;
    public final boolean pauseNow;
    public final boolean stateChanged;

    public Tick(double fadeFraction, boolean pauseNow, boolean stateChanged) {
        this.fadeFraction = fadeFraction;
        this.pauseNow = pauseNow;
        this.stateChanged = stateChanged;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Tick) {
                Tick stateChanged = (Tick) o;
                // Double.compare is used instead of ==, so two NaN fractions count as equal and
                // 0.0 differs from -0.0.
                if (Double.compare(this.fadeFraction, stateChanged.fadeFraction) == 0 && this.pauseNow == stateChanged.pauseNow && this.stateChanged == stateChanged.stateChanged) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // stateChanged's hash is added to HashUtils.combine applied to the fraction hash times 31,
        // the constant 31 and pauseNow, so all three fields that equals checks feed the hash.
        return Boolean.hashCode(this.stateChanged) + HashUtils.combine(Double.hashCode(this.fadeFraction) * 31, 31, this.pauseNow);
    }

    @Override
    public final String toString() {
        return "Tick(fadeFraction=" + this.fadeFraction + ", pauseNow=" + this.pauseNow + ", stateChanged=" + this.stateChanged + ")";
    }
}
