package expo.modules;

import kotlin.jvm.functions.Function0;

/** Supplier whose result comes from one of two static factories, chosen by {@code kind}. */
public final class ModuleProviderSupplier implements Function0<Object> {
    public final int kind;

    public ModuleProviderSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 loads the package list; every other value, including negatives, yields the shared
        // value instead.
        switch (this.kind) {
            case 0:
                return ExpoModulesPackage.loadPackageList();
            default:
                return ReactActivityDelegateWrapper.createSharedValue();
        }
    }
}
