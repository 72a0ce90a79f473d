// Stand-in for a renamed Play services internal (a completable task result): the members this app calls.
package tasks

class PendingResultImpl : PendingResult {
  var result: Any? = null
  var error: Exception? = null
  var complete: Boolean = false

  fun complete(value: Any?, failure: Exception?) {
    result = value
    error = failure
    complete = true
  }
}
