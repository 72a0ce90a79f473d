// Stand-in for react-native-screens' fragment wrapper (renamed): the members this app calls.
package app.bridge.dispatch

interface FragmentWrapper
