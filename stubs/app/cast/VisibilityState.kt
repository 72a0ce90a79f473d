// Stand-in name: VisibilityState is an R8-merged name for Function0 here (the volume source a cast player reads); joined to the real type.
package app.cast

typealias VisibilityState = () -> Any?
