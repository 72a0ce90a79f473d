// Stand-in for expo-notifications' channel group manager: creates, reads and deletes channel groups through android.app.NotificationManager.
package expo.modules.notifications.notifications.channels

import android.app.NotificationChannelGroup
import android.app.NotificationManager

class NotificationsChannelGroupManager(private val notificationManager: NotificationManager) {
  fun createNotificationChannelGroup(id: String, name: CharSequence): NotificationChannelGroup {
    val group = NotificationChannelGroup(id, name)
    notificationManager.createNotificationChannelGroup(group)
    return getNotificationChannelGroup(id) ?: group
  }

  fun getNotificationChannelGroup(id: String): NotificationChannelGroup? =
    notificationManager.notificationChannelGroups.firstOrNull { it.id == id }

  fun getNotificationChannelGroups(): List<NotificationChannelGroup> = notificationManager.notificationChannelGroups

  fun deleteNotificationChannelGroup(id: String) {
    notificationManager.deleteNotificationChannelGroup(id)
  }
}
