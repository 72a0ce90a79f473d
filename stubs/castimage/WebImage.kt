// Joins the short name castimage.WebImage to Play services' WebImage (no stand-in body).
package castimage

typealias WebImage = com.google.android.gms.common.images.WebImage
