// Stand-in for the UI toolkit's font family resolver (obfuscated r1.f_2): callers only pass it along.
package r1

class f_2
