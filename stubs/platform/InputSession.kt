// Stand-in for a renamed UI-toolkit text input session.
package platform

interface InputSession
