// Stand-in for the UI toolkit's generic font family (obfuscated r1.m_2): its name (f).
package r1

class m_2(@JvmField val f: String)
