// Play services' OnFailureListener under its obfuscated name (R7.d_2).
package R7

typealias d_2 = com.google.android.gms.tasks.OnFailureListener
