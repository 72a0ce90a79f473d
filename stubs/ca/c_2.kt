// Stand-in for an image loading result (obfuscated ca.c_2).
package ca

open class c_2
