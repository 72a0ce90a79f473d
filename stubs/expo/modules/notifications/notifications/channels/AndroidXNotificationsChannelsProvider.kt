// Stand-in for expo-notifications' AndroidXNotificationsChannelsProvider: builds the channel and channel group managers on android.app.NotificationManager.
package expo.modules.notifications.notifications.channels

import android.app.NotificationManager
import android.content.Context

class AndroidXNotificationsChannelsProvider(val context: Context) {
  val channelManager: NotificationsChannelManager by lazy(AndroidXChannelsProviderInvoker(this, 0) as () -> NotificationsChannelManager)
  val groupManager: NotificationsChannelGroupManager by lazy(AndroidXChannelsProviderInvoker(this, 1) as () -> NotificationsChannelGroupManager)
  val notificationManager: NotificationManager by lazy(AndroidXChannelsProviderInvoker(this, 2) as () -> NotificationManager)

  companion object {
    @JvmStatic
    fun e(provider: AndroidXNotificationsChannelsProvider): NotificationsChannelManager =
      NotificationsChannelManager(provider.notificationManager, provider.groupManager)

    @JvmStatic
    fun d(provider: AndroidXNotificationsChannelsProvider): NotificationsChannelGroupManager =
      NotificationsChannelGroupManager(provider.notificationManager)

    @JvmStatic
    fun c(provider: AndroidXNotificationsChannelsProvider): NotificationManager =
      provider.context.getSystemService(NotificationManager::class.java)!!
  }
}
