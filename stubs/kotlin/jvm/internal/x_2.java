// Stand-in for an obfuscated Kotlin Ref holder (a captured mutable variable); a Java class since Kotlin sources may not declare kotlin.* packages.
package kotlin.jvm.internal;

public final class x_2 {
    public Object element;

    public x_2(int kind) {
    }
}
