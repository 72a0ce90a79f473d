// Stand-in for a renamed UI-toolkit continuation type (obfuscated C.f_2): callers only pass it along.
package C

class f_2
