// Stand-in for react-native-gesture-handler's view manager provider (renamed): the members this app calls.
package handlers

class ViewManagerProvider(val kind: Int)
