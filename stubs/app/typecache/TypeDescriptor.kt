// Stand-in for kotlin-reflect's KType implementation (renamed package): a classifier, nullability and introspection data.
package app.typecache

import app.profile.WrapperAdapter

open class TypeDescriptor(
    @JvmField val classifier: WrapperAdapter?,
    @JvmField val isNullable: Boolean,
    @JvmField val introspection: VisibilityState?,
)
