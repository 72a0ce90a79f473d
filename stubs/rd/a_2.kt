// Stand-in for a renamed holder (obfuscated rd.a_2) created empty: callers only keep it.
package rd

class a_2
