// Stand-in for expo-notifications' channel group manager, which AndroidXNotificationsChannelsProvider builds on android.app.NotificationManager; the app calls none of its members.
package expo.modules.notifications.notifications.channels

import android.app.NotificationManager

class NotificationsChannelGroupManager(notificationManager: NotificationManager)
