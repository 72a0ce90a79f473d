// Stand-in for androidx.collection's SimpleArrayMap (obfuscated r.T_2).
package r

class T_2<K, V> : HashMap<K, V>()
