// Stand-in for React Native's built-in packager command handlers under their R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import androidx.core.view.A_2

/** Packager command handler of [owner]: kind 0 reloads, kind 1 shows the dev menu. */
class u_2(@JvmField val owner: A_2, @JvmField val kind: Int)
