/*
 * Runs on a background thread to build a map from packager command names to handlers, then creates
 * a ScrollState from the bundle URL, the holder's c, that map and a CacheEntry over owner, and
 * stores it in holder.h. The map is filled in a fixed order: reload and devMenu, then owner's
 * custom handlers, then the DefaultCommandHandlers set. A later putAll replaces any entry with the
 * same name.
 */
package com.facebook.react.devsupport

import android.os.AsyncTask
import androidx.core.view.A_2
import app.bridge.CacheEntry
import packager.DefaultCommandHandlers
import packager.LockedResource
import packager.ScrollState

/**
 * Background task that collects the packager command handlers, creates the packager client
 * and opens its connection.
 */
class DevServerStartTask(
    val owner: A_2,
    val bundleUrl: String,
    val holder: w_2,
) : AsyncTask<Void?, Void?, Void?>() {

  @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg backgroundParams: Void?): Void? {
        val customPackagerCommands = mutableMapOf<String, Any?>()
        customPackagerCommands["reload"] = u_2(owner, 0)
        customPackagerCommands["devMenu"] = u_2(owner, 1)
        val handlers = (owner.m as M_2).customPackagerCommandHandlers
        // When no custom handlers are set, the map holds only the two built-in entries plus the
        // defaults.
        if (handlers != null) {
            customPackagerCommands.putAll(handlers)
        }
        customPackagerCommands.putAll(DefaultCommandHandlers().handlers)
        val resources = CacheEntry(owner)
        // The apply block opens the resource before the assignment, so holder.h is set only after
        // open() returns.
        holder.h =
            ScrollState(bundleUrl, holder.c, customPackagerCommands, resources).apply {
                (resource as LockedResource).open()
            }
        return null
    }
}
