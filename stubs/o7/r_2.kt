// Stand-in for the Cast SDK's media client state (obfuscated o7.r_2).
package o7

open class r_2
