// Stand-in for React Native's @ReactModule annotation (renamed moduleannotations.ReactModuleAnnotation): the members this app reads.
package moduleannotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ReactModuleAnnotation(
    val name: String,
    val canOverrideExistingModule: Boolean = false,
    val needsEagerInit: Boolean = false,
    val isCxxModule: Boolean = false,
)
