// Stand-in for kotlin-reflect's class implementation (Xb.C_2): a classifier whose descriptor a() has a type constructor p().
package Xb

import kotlin.reflect.KClassifier

class C_2(private val descriptor: ClassDescriptor) : KClassifier {
    fun a(): ClassDescriptor = descriptor
}

class ClassDescriptor(private val typeConstructor: TypeConstructor) {
    fun p(): TypeConstructor = typeConstructor
}

class TypeConstructor(@JvmField val parameters: List<dc.Q_2>)
