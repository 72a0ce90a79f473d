/*
 * Defers a string action on an ExpoLogBoxWebViewWrapper as a Runnable: kind 0 dispatches the
 * stored text as a message, and any other kind dispatches it as a script.
 */
package expo.modules.logbox;

/** Passes a string to one of the web view wrapper's actions, chosen by {@code kind}. */
public final class LogBoxWebViewRunnable implements Runnable {
    public final int kind;
    public final ExpoLogBoxWebViewWrapper wrapper;
    /**
     * Captured at construction and passed unchanged to whichever wrapper method runs.
     */
    public final String text;

    public LogBoxWebViewRunnable(ExpoLogBoxWebViewWrapper expoLogBoxWebViewWrapper, String str, int i) {
        this.kind = i;
        this.wrapper = expoLogBoxWebViewWrapper;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExpoLogBoxWebViewWrapper.dispatchMessage(this.wrapper, this.text);
                return;
            // Every kind other than 0, negatives included, reaches dispatchScript.
            default:
                ExpoLogBoxWebViewWrapper.dispatchScript(this.wrapper, this.text);
                return;
        }
    }
}
