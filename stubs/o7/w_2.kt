// Stand-in for a Cast SDK client (obfuscated o7.w_2).
package o7

abstract class w_2 : com.google.android.gms.common.internal.a_2()
