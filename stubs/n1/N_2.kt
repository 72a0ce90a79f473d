// Stand-in for a renamed UI-toolkit text value (obfuscated n1.N_2): only type-checked here.
package n1

class N_2
