// Stand-in for a Cast SDK client (obfuscated o7.s_2).
package o7

abstract class s_2 : com.google.android.gms.common.internal.a_2()
