// Stand-in for a renamed library holder: no members called.
package holders

interface Holder
