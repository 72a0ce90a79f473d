/*
 * Composable content lambda that serves three callers with one set of six captured Object slots
 * and a flags int. Kind 0 casts the slots to the modal bottom sheet's scope, props, three
 * AsyncFunctionHandles and content producer, and returns ModalBottomSheetViewKt's result. Kind 1
 * casts them to other types for U7_2.i. Any other kind calls e on the first slot as a w0.e_2,
 * passing the remaining five slots, and both of these last two branches return Unit.
 */
package expo.modules.ui;

import J0.X_2;

import a1.Q_2;

import expo.modules.kotlin.views.AsyncFunctionHandle;
import expo.modules.kotlin.views.FunctionalComposableScope;

import app.screens.C7_2;
import app.screens.U7_2;
import app.screens.W7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class ModalBottomSheetContent implements Function2 {

    public final int kind;
    public final int flags;
    public final Object handle1;
    public final Object handle2;
    public final Object handle3;
    /**
     * These field names follow kind 0's use; the other kinds put values of different types in the
     * same slots, so the names do not describe them there.
     */
    public final Object scope;
    public final Object props;
    public final Object content;

    public ModalBottomSheetContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.kind = i2;
        this.scope = obj;
        this.props = obj2;
        this.handle1 = obj3;
        this.handle2 = obj4;
        this.handle3 = obj5;
        this.content = obj6;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                return ModalBottomSheetViewKt.modalBottomSheetContent((FunctionalComposableScope) this.scope, (ModalBottomSheetViewProps) this.props, (AsyncFunctionHandle) this.handle1, (AsyncFunctionHandle) this.handle2, (AsyncFunctionHandle) this.handle3, (Function0<Object>) this.content, this.flags, composer, intValue);
            case 1:
                U7_2.i((C0.s_2) this.scope, (W7_2) this.props, (C7_2) this.handle1, (Q_2) this.handle2, (X_2) this.handle3, (X_2) this.content, composer, l0.f_2.D(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((w0.e_2) this.scope).e(this.props, this.handle1, this.handle2, this.handle3, this.content, composer, l0.f_2.D(this.flags) | 1);
                return Unit.INSTANCE;
        }
    }
}
