// Stand-in for an obfuscated name of kotlinx.coroutines' StateFlow implementation: a flow.
package ld

interface P_2 : e_2
