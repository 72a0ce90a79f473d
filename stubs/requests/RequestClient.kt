// Stand-in for a renamed library type (requests.RequestClient): TaskDispatcher kind 22 casts it to BaseClient.
package requests

interface RequestClient
