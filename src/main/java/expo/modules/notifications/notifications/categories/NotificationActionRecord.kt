/*
 * Maps a notification action passed from JS into nested records, where the identifier, the button
 * title and any text-input placeholder are required.
 */
package expo.modules.notifications.notifications.categories

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.Required

class NotificationActionRecord : Record {
  class TextInput : Record {
    @Field
    @Required
    var placeholder: String = ""
  }

  class Options : Record {
    @Field
    var opensAppToForeground: Boolean = true
  }

  @Field
  @Required
  var identifier: String = ""

  @Field
  @Required
  var buttonTitle: String = ""

  @Field
  var textInput: TextInput? = null

  /**
   * Defaults to a fresh Options, so opensAppToForeground is true when it is omitted.
   */
  @Field
  var options: Options = Options()
}
