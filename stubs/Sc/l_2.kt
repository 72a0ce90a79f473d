// Stand-in for kotlin-reflect's storage manager (Sc.l_2): callers only pass it along.
package Sc

class l_2
