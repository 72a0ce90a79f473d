// Stand-in for a React Native runtime defaults holder (renamed runtime.RuntimeDefaults): callers only read its INSTANCE.
package runtime

object RuntimeDefaults
