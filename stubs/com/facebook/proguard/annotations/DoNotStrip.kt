// Stand-in for React Native's DoNotStrip annotation (keeps members from ProGuard): a plain marker.
package com.facebook.proguard.annotations

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
)
annotation class DoNotStrip
