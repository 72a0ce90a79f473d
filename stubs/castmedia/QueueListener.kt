// Joins the short name castmedia.QueueListener to the Cast SDK's MediaQueue.Callback (no stand-in body).
package castmedia

typealias QueueListener = com.google.android.gms.cast.framework.media.MediaQueue.Callback
