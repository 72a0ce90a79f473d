// Stand-in for Bolts' ExecutorException (renamed package): the constructor this app calls.
package errors

class ExecutorException(cause: Exception) : RuntimeException("An exception was thrown by an Executor", cause)
