// Stand-in for a renamed UI-toolkit internal (a clickable annotation with optional styles).
package app.text

class InstanceProxy(val tag: Any?, val KEY: LinkStyles?)
