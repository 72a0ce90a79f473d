// Joins the short name castmodel.MediaQueueItem to the Cast SDK's MediaQueueItem (no stand-in body).
package castmodel

typealias MediaQueueItem = com.google.android.gms.cast.MediaQueueItem
