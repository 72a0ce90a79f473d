// Stand-in for a renamed value type (obfuscated J3.a_2): only type-checked here.
package J3

class a_2
