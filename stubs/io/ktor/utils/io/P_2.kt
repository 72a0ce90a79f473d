// Stand-in for a renamed server-library close state (closed, with the cause or null).
package io.ktor.utils.io

class P_2(@JvmField val cause: Throwable?)
