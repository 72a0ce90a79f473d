// Stand-in for an obfuscated Kotlin Ref.IntRef (a captured mutable int); a Java class since Kotlin sources may not declare kotlin.* packages.
package kotlin.jvm.internal;

public final class v_2 {
    public int l;
}
