/*
 * Implements three one-argument callbacks selected by kind: one hands an EditText's focus handling
 * to a ViewActionRunnable, one sets a layer's alpha, and one fills progress semantics such as
 * value text and a set-value action. Every branch works by side effect and returns Unit.
 */
package app.view.tasks

import android.widget.EditText
import androidx.core.view.j0_2
import app.screens.ProgressAction
import app.screens.ProgressState
import common.CoroutineContextUtils
import graphics.LayerScope
import graphics.MutableLayerScope
import semantics.Actions
import semantics.DrawScope
import semantics.DrawScopeOps
import semantics.LabeledAction
import semantics.Properties

class ViewActionFunction(val flag: Boolean, val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Shorthand for kind 0, where the target is the EditText.
     */
    constructor(target: android.widget.EditText, flag: Boolean) : this(flag, target, 0)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val onResult = target as android.widget.EditText
                val windowInsets = value as j0_2
                windowInsets.a(false)
                // Posting defers the focus work until after the current message on the view's
                // thread; the runnable clears focus only when flag is false.
                onResult.post(ViewActionRunnable(onResult, flag, 0))
            }
            1 -> {
                val localFun = target as () -> Any?
                val action = value as LayerScope
                // A true flag pins alpha at 1f; otherwise the target function supplies the alpha
                // and must return a Number.
                val f = if (flag) 1f else (localFun.invoke() as Number).toFloat()
                (action as MutableLayerScope).setAlpha(f)
            }
            else -> {
                val paint = target as ProgressState
                val scale = value as DrawScope
                if (!flag) {
                    val key = DrawScopeOps.delegatedProperties
                    val cap = Properties.disabled
                    scale.set(cap, Unit)
                }
                // Scaling by 100, rounding and dividing by 100f keeps two decimals, so 0.4567
                // yields 0.46 when round goes to the nearest integer.
                val result = CoroutineContextUtils.round(paint.valueState.floatValue() * 100) / 100f
                val s = result.toString()
                val id = Properties.valueText
                val key = DrawScopeOps.delegatedProperties[0]
                scale.set(id, s)
                val k = ProgressAction(paint, 2)
                val intercept = Actions.setValue
                val result2 = LabeledAction(null, k)
                scale.set(intercept, result2)
            }
        }
        return Unit
    }
}
