// Stand-in for a renamed library token: no members called.
package geometry

class Token
