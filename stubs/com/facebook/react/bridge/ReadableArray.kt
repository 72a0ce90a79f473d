// Stand-in for React Native's ReadableArray: no members called.
package com.facebook.react.bridge

interface ReadableArray
