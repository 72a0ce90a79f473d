// Joins the short name castmedia.MediaQueueItem to the Cast SDK's MediaQueueItem (no stand-in body).
package castmedia

typealias MediaQueueItem = com.google.android.gms.cast.MediaQueueItem
