// Stand-in for an R8-merged base class (com.facebook.imagepipeline.nativecode.b_2): only extended, no members called.
package com.facebook.imagepipeline.nativecode

open class b_2
