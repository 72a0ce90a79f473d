// Stand-in for React Native's ReactApplication: the members this app calls.
package com.facebook.react

import reacthost.HeadlessAppContext

interface ReactApplication {
    val reactHost: HeadlessAppContext?
}
