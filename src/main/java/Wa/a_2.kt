package Wa

/** DispatchFunction under the name DispatchedTask 6 builds it by. */
typealias a_2 = app.dispatch.DispatchFunction
