// Stand-in for react-native-screens' navigation state value (obfuscated pa.i_2): callers only pass it along.
package pa

class i_2
