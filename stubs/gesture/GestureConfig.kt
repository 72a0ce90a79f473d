// Stand-in for a renamed UI-toolkit gesture configuration.
package gesture

interface GestureConfig
