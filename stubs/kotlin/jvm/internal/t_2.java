// Stand-in for an obfuscated Kotlin Ref.BooleanRef (a captured mutable flag); a Java class since Kotlin sources may not declare kotlin.* packages.
package kotlin.jvm.internal;

public final class t_2 {
    public boolean element;
}
