// Stand-in for a renamed UI-toolkit content receiving configuration.
package content

interface ContentConfig
