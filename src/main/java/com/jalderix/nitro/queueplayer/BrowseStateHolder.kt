package com.jalderix.nitro.queueplayer

import java.util.concurrent.atomic.AtomicReference

/**
 * Browse node ids controllers asked for before the app's browse snapshot had them; the next
 * snapshot announces their children (notifyChildrenChanged) and empties the set.
 */
class BrowseStateHolder {
  val exposedMediaIds = AtomicReference<Set<String>>(emptySet())

  /** [exposedMediaIds] under the name the snapshot notification reads. */
  val pending get() = exposedMediaIds
}
