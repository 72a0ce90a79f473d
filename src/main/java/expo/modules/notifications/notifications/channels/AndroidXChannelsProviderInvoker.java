/*
 * Wraps an AndroidXNotificationsChannelsProvider as a no-argument Kotlin function. invoke hands
 * the stored provider to one of three static methods on that class and returns that method's
 * result. The index fixed at construction picks the method.
 */
package expo.modules.notifications.notifications.channels;

import kotlin.jvm.functions.Function0;

public final class AndroidXChannelsProviderInvoker implements Function0<Object> {
    public final int caseIndex;
    public final AndroidXNotificationsChannelsProvider provider;

    public AndroidXChannelsProviderInvoker(AndroidXNotificationsChannelsProvider aNCP, int i) {
        this.caseIndex = i;
        this.provider = aNCP;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls e and index 1 calls d. Any other value, including a negative one, falls
        // through to c.
        switch (this.caseIndex) {
            case 0:
                return AndroidXNotificationsChannelsProvider.e(this.provider);
            case 1:
                return AndroidXNotificationsChannelsProvider.d(this.provider);
            default:
                return AndroidXNotificationsChannelsProvider.c(this.provider);
        }
    }
}
