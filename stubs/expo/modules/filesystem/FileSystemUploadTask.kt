// Stand-in for expo-file-system's FileSystemUploadTask: the progress callbacks this app calls.
package expo.modules.filesystem

/** An upload whose progress (bytes sent, total bytes) reaches [onProgress]. */
class FileSystemUploadTask(private val onProgress: (Long, Long) -> Unit) {
  var bytesSent: Long = 0
    private set
  var totalBytes: Long = 0
    private set

  companion object {
    /** Progress of the request body being written. */
    @JvmStatic
    fun progressCallback(task: FileSystemUploadTask, bytesWritten: Long, contentLength: Long): Any {
      task.bytesSent = bytesWritten
      task.totalBytes = contentLength
      return Unit
    }

    /** Progress reported to the listener. */
    @JvmStatic
    fun uploadProgressCallback(task: FileSystemUploadTask, bytesSent: Long, totalBytes: Long): Any {
      progressCallback(task, bytesSent, totalBytes)
      task.onProgress(bytesSent, totalBytes)
      return Unit
    }
  }
}
