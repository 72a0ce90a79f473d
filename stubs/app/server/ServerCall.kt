// Stand-in for a renamed Ktor server call: the members this app calls.
package app.server

import app.http.ConnectionPoint

class ServerCall(val request: Request) {
    interface Request {
        fun localPoint(): ConnectionPoint

        fun header(name: String): String?
    }
}
