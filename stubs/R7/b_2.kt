// Play services' OnCanceledListener under its obfuscated name (R7.b_2).
package R7

typealias b_2 = com.google.android.gms.tasks.OnCanceledListener
