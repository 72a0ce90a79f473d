// Stand-in for a renamed UI-toolkit range value (drawing.SplashView, not the boot splash view): the members this app calls; it holds a value, a maximum and a direction.
package drawing;

import kotlin.jvm.functions.Function0;

public final class SplashView {
    public final Function0 value;
    public final Function0 maxValue;
    public final boolean reverse;

    public SplashView(Function0 value, Function0 maxValue, boolean reverse) {
        this.value = value;
        this.maxValue = maxValue;
        this.reverse = reverse;
    }
}
