// Stand-in for a serialization descriptor (renamed schema.SchemaNode): the members this app calls.
package schema

class SchemaNode(
    @JvmField val name: String,
    @JvmField val children: Array<SchemaNode>,
)
