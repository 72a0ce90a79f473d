// Stand-in for react-native-screens' fragment wrapper (renamed).
package screens

interface ScreenWrapper
