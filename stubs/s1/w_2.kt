// Stand-in for Compose UI's TextFieldValue (s1.w_2): a the text, b the packed selection (n1.P_2).
package s1

class w_2(@JvmField val a: n1.g_2, @JvmField val b: Long)
