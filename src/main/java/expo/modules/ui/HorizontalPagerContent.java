/*
 * Composable content lambda for a horizontal pager that holds everything the pager functions need:
 * scope, props, two AsyncFunctionHandles, five Function1 handlers and a flags int. When Compose
 * calls invoke with a composer and an integer, the whole captured set is forwarded to
 * HorizontalPagerViewKt in a fixed order. The kind code only decides whether
 * horizontalPagerContent or horizontalPagerView receives it. Both branches take identical argument
 * lists, so any change to the captured fields has to be made in both calls.
 */
package expo.modules.ui;

import expo.modules.kotlin.views.AsyncFunctionHandle;
import expo.modules.kotlin.views.FunctionalComposableScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.l_2;

public final class HorizontalPagerContent implements Function2 {

    public final int kind;
    public final int flags;
    public final AsyncFunctionHandle handle;
    public final AsyncFunctionHandle secondHandle;
    public final FunctionalComposableScope scope;
    public final HorizontalPagerProps props;
    public final Function1 handler1;
    public final Function1 handler2;
    public final Function1 handler3;
    public final Function1 handler4;
    public final Function1 handler5;

    /**
     * The last two ints are flags, then kind; handler1 to handler5 keep their parameter order,
     * which must line up with the delegate signatures.
     */
    public HorizontalPagerContent(FunctionalComposableScope functionalComposableScope, HorizontalPagerProps horizontalPagerProps, AsyncFunctionHandle asyncFunctionHandle, AsyncFunctionHandle asyncFunctionHandle2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i, int i2) {
        this.kind = i2;
        this.scope = functionalComposableScope;
        this.props = horizontalPagerProps;
        this.handle = asyncFunctionHandle;
        this.secondHandle = asyncFunctionHandle2;
        this.handler1 = function1;
        this.handler2 = function12;
        this.handler3 = function13;
        this.handler4 = function14;
        this.handler5 = function15;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        l_2 composer = (l_2) obj;
        switch (this.kind) {
            case 0:
                return HorizontalPagerViewKt.horizontalPagerContent(this.scope, this.props, this.handle, this.secondHandle, this.handler1, this.handler2, this.handler3, this.handler4, this.handler5, this.flags, composer, intValue);
            default:
                return HorizontalPagerViewKt.horizontalPagerView(this.scope, this.props, this.handle, this.secondHandle, this.handler1, this.handler2, this.handler3, this.handler4, this.handler5, this.flags, composer, intValue);
        }
    }
}
