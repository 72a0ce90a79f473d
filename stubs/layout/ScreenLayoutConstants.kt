// Stand-in for react-native-screens' layout constants (renamed layout.ScreenLayoutConstants): the value ReactLibraryPackage reads.
package layout

enum class ScreenLayoutConstants { DEFAULT }
