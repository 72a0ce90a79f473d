// Stand-in for Glide's ExceptionPassthroughInputStream (renamed): the error captured while reading.
package app.util

class ErrorCapture {
    var exception: Throwable? = null
}
