// Stand-in for React Native's view manager setter cache (obfuscated a0_2): the members this app calls.
package com.facebook.react.uimanager

class a0_2(
    /** Prop setters by prop name. */
    @JvmField val a: Map<String, m0_2>,
)
