// Stand-in for react-native-reanimated's pseudo selector callback: only the type.
package com.swmansion.reanimated.nativeProxy

interface PseudoSelectorCallback
