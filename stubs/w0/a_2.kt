// Stand-in for an obfuscated name of an atomic int.
package w0

typealias a_2 = java.util.concurrent.atomic.AtomicInteger
