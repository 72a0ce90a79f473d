// Stand-in for a renamed kotlin-reflect type handle (reflection.TypeHandle) that Expo's object constructors are built from.
package reflection;

public interface TypeHandle {
}
