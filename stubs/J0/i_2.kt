// Stand-in for the UI toolkit's Path (obfuscated J0.i_2): callers only pass it along.
package J0

class i_2
