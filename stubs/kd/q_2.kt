// Stand-in for an obfuscated name of kotlinx.coroutines' ProducerScope; callers only pass it along.
package kd

interface q_2
