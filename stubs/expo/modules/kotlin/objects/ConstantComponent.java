// Stand-in for Expo's ConstantComponent: a named constant and the getter that gives its value.
package expo.modules.kotlin.objects;

import kotlin.jvm.functions.Function0;

public final class ConstantComponent {
    public final String name;
    private final Function0<Object> getter;

    public ConstantComponent(String name, Function0<Object> getter) {
        this.name = name;
        this.getter = getter;
    }

    /** The constant's value. */
    public static Object a(ConstantComponent component) {
        return component.getter.invoke();
    }
}
