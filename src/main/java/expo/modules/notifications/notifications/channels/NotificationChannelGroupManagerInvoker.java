/*
 * Wraps a NotificationChannelGroupManagerModule as a no-argument Kotlin function. invoke passes
 * the stored module to a static method on that class, chosen by a fixed index, and returns its
 * result.
 */
package expo.modules.notifications.notifications.channels;

import kotlin.jvm.functions.Function0;

public final class NotificationChannelGroupManagerInvoker implements Function0<Object> {
    public final int caseIndex;
    public final NotificationChannelGroupManagerModule module;

    public NotificationChannelGroupManagerInvoker(NotificationChannelGroupManagerModule notificationChannelGroupManagerModule, int i) {
        this.caseIndex = i;
        this.module = notificationChannelGroupManagerModule;
    }

    @Override
    public final Object invoke() {
        // Index 0 calls c. Every other value, including a negative one, calls b.
        switch (this.caseIndex) {
            case 0:
                return NotificationChannelGroupManagerModule.c(this.module);
            default:
                return NotificationChannelGroupManagerModule.b(this.module);
        }
    }
}
