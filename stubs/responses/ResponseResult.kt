// Stand-in for a renamed library type (responses.ResponseResult): created empty by TaskDispatcher kind 23.
package responses

class ResponseResult
