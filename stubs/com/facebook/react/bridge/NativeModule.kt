// Stand-in for React Native's NativeModule: callers only pass modules around.
package com.facebook.react.bridge

interface NativeModule
