// Stand-in for kotlin-reflect's function descriptor (renamed).
package reflection

interface FunctionDescriptor : Descriptor
