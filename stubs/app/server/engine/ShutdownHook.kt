// Stand-in for Ktor's engine shutdown hook (a JVM shutdown thread).
package app.server.engine

class ShutdownHook(action: Runnable) : Thread(action)
