// Stand-in for a renamed UI-toolkit holder (obfuscated J0.a_2) created empty: callers only keep it.
package J0

class a_2
