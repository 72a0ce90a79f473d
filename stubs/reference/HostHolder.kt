// Stand-in for a React Native holder of the instance manager (renamed reference.HostHolder): the members this app calls.
package reference

class HostHolder(@JvmField val host: Any?)
