// Stand-in for expo-notifications' NotificationChannelManagerModule: reaches the channel managers lazily through NotificationChannelManagerInvoker.
package expo.modules.notifications.notifications.channels

class NotificationChannelManagerModule(val provider: AndroidXNotificationsChannelsProvider) {
  val channelManager: NotificationsChannelManager by lazy(NotificationChannelManagerInvoker(this, 0) as () -> NotificationsChannelManager)
  val groupManager: NotificationsChannelGroupManager by lazy(NotificationChannelManagerInvoker(this, 1) as () -> NotificationsChannelGroupManager)

  companion object {
    @JvmStatic
    fun b(module: NotificationChannelManagerModule): NotificationsChannelManager = module.provider.channelManager

    @JvmStatic
    fun c(module: NotificationChannelManagerModule): NotificationsChannelGroupManager = module.provider.groupManager
  }
}
