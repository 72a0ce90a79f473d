// Stand-in for the R8-merged lambda class app.screens.TeeBufferProcessor(kind): the constructor PlayerSharedState calls.
package app.screens;

import kotlin.jvm.functions.Function0;

public final class TeeBufferProcessor implements Function0<Object> {
    private final int kind;

    public TeeBufferProcessor(int kind) {
        this.kind = kind;
    }

    /** No caller reads what any kind produces, so none is written here. */
    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("TeeBufferProcessor kind " + kind + " has no known job");
    }
}
