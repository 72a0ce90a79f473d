// Stand-in for Expo's ObjectConstructor.
package expo.modules.kotlin.allocators;

public interface ObjectConstructor {
    Object construct();
}
