// Play services' OnSuccessListener<Any?> under its obfuscated name (R7.e_2).
package R7

typealias e_2 = com.google.android.gms.tasks.OnSuccessListener<Any?>
