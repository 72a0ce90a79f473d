// Stand-in for a renamed Ktor value (obfuscated Ma.a_2): only type-checked here.
package Ma

class a_2
