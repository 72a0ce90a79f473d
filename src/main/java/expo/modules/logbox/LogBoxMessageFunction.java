/*
 * Adapts the outcomes of web view message processing to a one-argument Kotlin function: kind 0
 * treats the argument as a String result and any other kind as an Exception, and each passes the
 * wrapper and both shared references to the matching handler.
 */
package expo.modules.logbox;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Handles either a string result or an exception from processing a web view message. */
public final class LogBoxMessageFunction implements Function1 {
    public final int kind;
    public final ExpoLogBoxWebViewWrapper wrapper;
    /**
     * Ref.ObjectRef boxes are mutable, so values the handlers store in them are seen by every
     * holder of the same boxes.
     */
    public final Ref.ObjectRef firstRef;
    public final Ref.ObjectRef secondRef;

    public LogBoxMessageFunction(ExpoLogBoxWebViewWrapper expoLogBoxWebViewWrapper, Ref.ObjectRef logRef, Ref.ObjectRef logRef2, int i) {
        this.kind = i;
        this.wrapper = expoLogBoxWebViewWrapper;
        this.firstRef = logRef;
        this.secondRef = logRef2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Ref.ObjectRef logRef = this.secondRef;
                return ExpoLogBoxWebViewWrapper$processMessageFromWebView$1.handleResult(this.wrapper, this.firstRef, logRef, (String) obj);
            // Any kind other than 0 casts the argument to Exception and calls handleError.
            default:
                Ref.ObjectRef logRef2 = this.secondRef;
                return ExpoLogBoxWebViewWrapper$processMessageFromWebView$1.handleError(this.wrapper, this.firstRef, logRef2, (Exception) obj);
        }
    }
}
