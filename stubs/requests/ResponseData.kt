// Stand-in for a renamed library type (requests.ResponseData): TaskDispatcher kind 23 only checks its type.
package requests

interface ResponseData
