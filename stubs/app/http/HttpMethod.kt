// Stand-in for Ktor's HttpMethod (renamed).
package app.http

class HttpMethod(val value: String) {
    override fun toString(): String = value
}
