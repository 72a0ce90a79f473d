// Stand-in for a renamed UI-toolkit internal (text with its offset mapping).
package fields

import fieldtext.FieldText

class TransformedText(val text: FieldText, val mapping: OffsetMapping)
