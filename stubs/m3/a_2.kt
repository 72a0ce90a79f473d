// Stand-in for Glide's BitmapPool (obfuscated m3.a_2).
package m3

interface a_2
