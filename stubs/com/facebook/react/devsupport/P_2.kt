// Stand-in for React Native's dev loading overlay view under its R8 name (dev only): the members this app calls.
package com.facebook.react.devsupport

import android.content.Context
import android.widget.FrameLayout

class P_2(context: Context) : FrameLayout(context)
