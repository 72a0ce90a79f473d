// Stand-in for React Native's ReactApplicationContext: the context modules are created with.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(base: Context) : ReactContext(base)
