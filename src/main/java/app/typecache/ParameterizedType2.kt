/*
 * TypeDescriptor that also keeps a parameter list; its third base argument is always null.
 */
package app.typecache

import app.profile.WrapperAdapter

class ParameterizedType2(
    classifier: WrapperAdapter?,
    isNullable: Boolean,
    val parameters: List<*>
) : TypeDescriptor(classifier, isNullable, null)
