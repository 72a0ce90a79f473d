// Stand-in for a renamed Ktor value with a text part (obfuscated Na.y_2): a_3 is the text.
package Na

class y_2(@JvmField val a_3: String)
