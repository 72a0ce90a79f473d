// Stand-in for Expo modules core's records.Field: marks a record property that maps to a JavaScript object key.
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field
