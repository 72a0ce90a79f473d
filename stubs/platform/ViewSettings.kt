// Stand-in for a renamed UI-toolkit view configuration.
package platform

interface ViewSettings
