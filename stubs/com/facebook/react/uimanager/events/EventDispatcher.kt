// Stand-in for React Native's EventDispatcher: the members this app calls (only the type).
package com.facebook.react.uimanager.events

interface EventDispatcher
