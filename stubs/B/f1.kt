// Stand-in for a renamed UI-toolkit scroll scope (obfuscated B.f1): callers only pass it along.
package B

class f1
