/*
 * Supplies a bitmap by calling the ServiceValueSupplier held in the holder's second field and
 * casting its result to Bitmap; the incoming bitmap argument is not read.
 */
package com.jalderix.nitro.queueplayer;

import android.graphics.Bitmap;

import app.bridge.ControllerHolder;

import kotlin.jvm.functions.Function1;

public final class ArtworkFunction implements Function1<Bitmap, Bitmap> {
    public final int kind;
    public final ControllerHolder source;

    public ArtworkFunction(ControllerHolder controllerHolder, int i) {
        this.kind = i;
        this.source = controllerHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Bitmap invoke(Bitmap obj) {
        // kind is matched against 0, 1 and any other value, and every branch runs the same
        // supplier call, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) ((ServiceValueSupplier) this.source.second).invoke();
                return bitmap;
            case 1:
                Bitmap bitmap2 = (Bitmap) ((ServiceValueSupplier) this.source.second).invoke();
                return bitmap2;
            default:
                Bitmap bitmap3 = (Bitmap) ((ServiceValueSupplier) this.source.second).invoke();
                return bitmap3;
        }
    }
}
