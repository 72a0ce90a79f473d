// Stand-in for Ktor's outgoing content (Ta.c_2): its entity tag, checked against If-Range.
package Ta

class c_2(@JvmField val entityTag: String?)
