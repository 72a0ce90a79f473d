// Stand-in for react-native-screens' toolbar item view (obfuscated pa.j): only type-checked here.
package pa

interface j
