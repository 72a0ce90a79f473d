// Stand-in for a renamed react-native-screens internal (form sheet settings).
package app.sheet

interface SheetSettings
