// Stand-in for expo-notifications' channel manager: creates, reads and deletes notification channels through android.app.NotificationManager.
package expo.modules.notifications.notifications.channels

import android.app.NotificationChannel
import android.app.NotificationManager

class NotificationsChannelManager(
  private val notificationManager: NotificationManager,
  private val groupManager: NotificationsChannelGroupManager
) {
  /** Creates or updates the channel; a [groupId] must name an existing channel group. */
  fun createNotificationChannel(id: String, name: CharSequence, importance: Int, groupId: String? = null): NotificationChannel {
    val channel = NotificationChannel(id, name, importance)
    if (groupId != null) {
      requireNotNull(groupManager.getNotificationChannelGroup(groupId)) { "No notification channel group $groupId" }
      channel.group = groupId
    }
    notificationManager.createNotificationChannel(channel)
    return notificationManager.getNotificationChannel(id) ?: channel
  }

  fun getNotificationChannel(id: String): NotificationChannel? = notificationManager.getNotificationChannel(id)

  fun getNotificationChannels(): List<NotificationChannel> = notificationManager.notificationChannels

  fun deleteNotificationChannel(id: String) {
    notificationManager.deleteNotificationChannel(id)
  }
}
