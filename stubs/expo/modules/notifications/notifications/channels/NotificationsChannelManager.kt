// Stand-in for expo-notifications' channel manager, which AndroidXNotificationsChannelsProvider builds on android.app.NotificationManager; the app calls none of its members.
package expo.modules.notifications.notifications.channels

import android.app.NotificationManager

class NotificationsChannelManager(
  notificationManager: NotificationManager,
  groupManager: NotificationsChannelGroupManager
)
