// Stand-in for React Native's host-application marker (renamed reacthost.HostApplication): callers only test for it.
package reacthost

interface HostApplication
