package com.jalderix.nitro.queueplayer

// Int::plus as function objects, one per call site; SwitchBiFunction picks them by kind.

object IntPlusOperator : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = (a as Int) + (b as Int)
}

object IntAddFunction : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = (a as Int) + (b as Int)
}

object IntPlusFunction2 : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = (a as Int) + (b as Int)
}

object IntPlusFunction : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? = (a as Int) + (b as Int)
}
