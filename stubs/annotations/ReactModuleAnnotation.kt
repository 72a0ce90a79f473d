// Stand-in for React Native's @ReactModule annotation, second renamed name: the same annotation as moduleannotations.ReactModuleAnnotation.
package annotations

typealias ReactModuleAnnotation = moduleannotations.ReactModuleAnnotation
