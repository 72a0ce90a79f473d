// Stand-in for React Native's ReactApplicationContext: the members this app calls.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactApplicationContext(base: Context) : ContextWrapper(base)
