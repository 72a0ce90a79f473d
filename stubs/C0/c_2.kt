// Stand-in for Compose UI's horizontal alignment (C0.c_2): callers only pass it along.
package C0

class c_2
