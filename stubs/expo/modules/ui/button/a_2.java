// Stand-in for Expo UI's button click lambda (expo.modules.ui.button.a_2): the members this app calls.
package expo.modules.ui.button;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function0<Object> {
    public final Function1 function;
    public final int kind;

    public a_2(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("Expo UI's Compose views are not part of this app build");
    }
}
