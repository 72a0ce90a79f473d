// Stand-in for a renamed UI-toolkit value (a 2-D offset packed in one Long: x in the high 32 bits, y in the low): the members this app calls.
package I0

class a_2(@JvmField val a: Long)
