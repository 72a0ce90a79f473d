// Stand-in for React Native's JSTouchDispatcher under its R8 name: only the class, whose methods are looked up by reflection.
package com.facebook.react.uimanager

class f_2
