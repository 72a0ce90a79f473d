// Stand-in for a renamed library type (sessions.SessionDefaults): the value for a detached node.
package sessions

enum class SessionDefaults { DEFAULT }
