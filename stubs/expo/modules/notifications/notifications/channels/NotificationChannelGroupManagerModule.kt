// Stand-in for expo-notifications' NotificationChannelGroupManagerModule: reaches the managers lazily through NotificationChannelGroupManagerInvoker.
package expo.modules.notifications.notifications.channels

class NotificationChannelGroupManagerModule(val provider: AndroidXNotificationsChannelsProvider) {
  val groupManager: NotificationsChannelGroupManager by lazy(NotificationChannelGroupManagerInvoker(this, 0) as () -> NotificationsChannelGroupManager)
  val channelManager: NotificationsChannelManager by lazy(NotificationChannelGroupManagerInvoker(this, 1) as () -> NotificationsChannelManager)

  companion object {
    @JvmStatic
    fun c(module: NotificationChannelGroupManagerModule): NotificationsChannelGroupManager = module.provider.groupManager

    @JvmStatic
    fun b(module: NotificationChannelGroupManagerModule): NotificationsChannelManager = module.provider.channelManager
  }
}
