// Stand-in for kotlin-reflect's member scope (obfuscated Mc.q_2): classifiers by name.
package Mc

class q_2(@JvmField val classifiers: Map<String, dc.h_2>) {
    /** getContributedClassifier. */
    fun b(name: String, location: lc.c_2): dc.h_2? = classifiers[name]
}
