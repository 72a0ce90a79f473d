// Stand-in for a renamed data-store preference key.
package preferences

interface PreferenceKey
