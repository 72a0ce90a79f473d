// Stand-in for kotlin-reflect's internal error (Mb.a_2).
package Mb

class a_2(message: String, kind: Int) : Error(message)
