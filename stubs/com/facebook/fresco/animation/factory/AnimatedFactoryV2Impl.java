// Stand-in for Fresco's AnimatedFactoryV2Impl: the fields this app reads and writes.
package com.facebook.fresco.animation.factory;

import animated.AnimatedImageBuilder;

public class AnimatedFactoryV2Impl {
    /** The platform bitmap factory. */
    public Object a;
    /** The animated image builder, made on first decode. */
    public AnimatedImageBuilder e;
    /** The executor supplier. */
    public Object k;

    public AnimatedFactoryV2Impl(Object a, Object k) {
        this.a = a;
        this.k = k;
    }
}
