/*
 * Wraps a NotificationChannelManagerModule as a no-argument Kotlin function. invoke passes the
 * stored module to one of two static methods on that class and returns its result.
 */
package expo.modules.notifications.notifications.channels;

import kotlin.jvm.functions.Function0;

public final class NotificationChannelManagerInvoker implements Function0<Object> {
    public final int caseIndex;
    public final NotificationChannelManagerModule module;

    public NotificationChannelManagerInvoker(NotificationChannelManagerModule notificationChannelManagerModule, int i) {
        this.caseIndex = i;
        this.module = notificationChannelManagerModule;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls b. Any other value calls c.
        switch (this.caseIndex) {
            case 0:
                return NotificationChannelManagerModule.b(this.module);
            default:
                return NotificationChannelManagerModule.c(this.module);
        }
    }
}
