// Stand-in for a renamed UI-toolkit bridge to the platform input method.
package textfield

interface InputMethodBridge
