// Stand-in for Expo modules core's records.Record: the marker type of records JavaScript objects convert into.
package expo.modules.kotlin.records

interface Record
