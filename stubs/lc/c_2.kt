// Stand-in for kotlin-reflect's NoLookupLocation (obfuscated lc.c_2): where a lookup comes from.
package lc

enum class c_2 {
    FROM_JAVA_LOADER,
}
