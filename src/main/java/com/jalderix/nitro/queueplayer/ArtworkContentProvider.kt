package com.jalderix.nitro.queueplayer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Read-only ContentProvider that serves registered artwork files.
 *
 * The last path segment of the requested URI is the key into [artworkFiles].
 */
public class ArtworkContentProvider : ContentProvider() {

  public companion object {
    /**
     * Maps a key to the artwork file served for it.
     */
    @JvmField
    internal val artworkFiles: ConcurrentHashMap<String, File> = ConcurrentHashMap()

    /**
     * Application context, set from [onCreate].
     */
    @JvmField
    @Volatile
    internal var appContext: Context? = null

    /** The authority the manifest registers this provider under. */
    internal const val AUTHORITY = "top.powermusic.app.artwork"

    /**
     * The URI media controllers load [source]'s artwork from. A local file (a file:// URI or a bare
     * path) is registered in [artworkFiles] under a key derived from its absolute path and served
     * as content://[AUTHORITY]/key, which other apps (Android Auto, the system UI) may read; any
     * other URI (http, https, content) is returned as it is.
     */
    @JvmStatic
    fun getArtworkUri(source: Uri): Uri {
      val scheme = source.scheme
      if (!(scheme.isNullOrEmpty() || scheme.equals("file", ignoreCase = true))) return source
      val path = source.path?.takeIf { it.isNotEmpty() } ?: return source
      val file = File(path).absoluteFile
      val key = UUID.nameUUIDFromBytes(file.path.toByteArray(Charsets.UTF_8)).toString()
      artworkFiles[key] = file
      return Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(key).build()
    }
  }

  override fun onCreate(): Boolean {
    appContext = context?.applicationContext
    // Without a context the provider reports that creation failed.
    return appContext != null
  }

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
    // A URI with no path segments has no key, so nothing is opened.
    val key = uri.pathSegments.lastOrNull() ?: return null
    // Only keys registered in artworkFiles are served; an unknown key yields null.
    val file = artworkFiles[key] ?: return null
    // The requested mode is ignored: files always open read-only, and any failure returns null
    // instead of throwing.
    return try {
      ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    } catch (_: Throwable) {
      null
    }
  }

  /**
   * The same wildcard image type is reported for every URI, registered or not.
   */
  override fun getType(uri: Uri): String = "image/*"

  // The following are required ContentProvider abstract overrides that
  // this provider does not use; files are only served via openFile.

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor? = null

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?
  ): Int = 0
}
