// Stand-in for React Native's ViewManager: callers only list view managers.
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
