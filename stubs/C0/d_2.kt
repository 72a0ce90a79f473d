// Stand-in for Compose UI's vertical alignment (C0.d_2): callers only pass it along.
package C0

class d_2
