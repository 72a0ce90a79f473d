// Stand-in for Expo's records.Record marker interface.
package expo.modules.kotlin.records

interface Record
