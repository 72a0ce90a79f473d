// Joins the short names castmedia.NotificationOptions / NotificationOptionsBuilder to the Cast SDK's NotificationOptions (no stand-in body).
package castmedia

typealias NotificationOptions = com.google.android.gms.cast.framework.media.NotificationOptions

typealias NotificationOptionsBuilder = com.google.android.gms.cast.framework.media.NotificationOptions.Builder
