// Stand-in for a renamed library type (requests.RequestScope): holds a client's registry.
package requests

class RequestScope(val registry: Any)
