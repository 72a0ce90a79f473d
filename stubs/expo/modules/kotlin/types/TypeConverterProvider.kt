// Stand-in for Expo's TypeConverterProvider: no members called.
package expo.modules.kotlin.types

interface TypeConverterProvider
