// Stand-in for Glide's Options (obfuscated j3.i_2).
package j3

class i_2
