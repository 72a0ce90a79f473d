// Stand-in for the UI toolkit's Outline (obfuscated J0.O_2): callers only pass it along.
package J0

class O_2
