// Stand-in for a renamed library type (geometry.GeometryValue): TaskDispatcher kind 5 only passes it on.
package geometry

interface GeometryValue
