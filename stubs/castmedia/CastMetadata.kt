// Joins the short name castmedia.CastMetadata to the Cast SDK's MediaMetadata (no stand-in body).
package castmedia

typealias CastMetadata = com.google.android.gms.cast.MediaMetadata
