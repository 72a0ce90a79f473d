// Stand-in for Fresco's animated factory supplier (renamed suppliers.AnimatedFactorySupplier): holds its factory.
package suppliers;

import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;

public final class AnimatedFactorySupplier {
    public final AnimatedFactoryV2Impl factory;

    public AnimatedFactorySupplier(AnimatedFactoryV2Impl factory) {
        this.factory = factory;
    }
}
