// Stand-in for a renamed UI-toolkit internal (a scope key, obfuscated l0.T_2).
package l0

class T_2
