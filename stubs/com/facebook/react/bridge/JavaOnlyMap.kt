// Stand-in for React Native's JavaOnlyMap: a plain map.
package com.facebook.react.bridge

class JavaOnlyMap : HashMap<String, Any?>()
