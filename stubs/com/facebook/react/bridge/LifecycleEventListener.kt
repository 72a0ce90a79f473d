// Stand-in for React Native's LifecycleEventListener: callers only register listeners.
package com.facebook.react.bridge

interface LifecycleEventListener
