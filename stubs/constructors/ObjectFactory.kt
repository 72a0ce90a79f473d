// Stand-in for a library's renamed object-constructor interface (constructors.ObjectFactory): the members this app implements.
package constructors

interface ObjectFactory {
  fun construct(): Any
}
