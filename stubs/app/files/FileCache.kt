// Stand-in for a renamed library's cache of open files (app.files): its log tag.
package app.files

object FileCache {
    const val TAG = "FileCache"
}
