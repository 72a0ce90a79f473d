// Stand-in for Expo modules core's records.Required: marks a record field that JavaScript must provide.
package expo.modules.kotlin.records

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Required
