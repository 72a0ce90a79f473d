// Stand-in for a renamed holder of an application context (obfuscated X6.c_2).
package X6

class c_2(@JvmField val l: Any)
