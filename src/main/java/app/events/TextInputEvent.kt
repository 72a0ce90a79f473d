/*
 * Carries one React Native text-input event, and its type code chooses the JS event name, the
 * payload keys and whether queued events may merge. Change, search and focus-change events share
 * coalescing key 0 and follow the base merge rule. Toolbar, end-editing, submit and key-press
 * events never merge.
 */
package app.events

import app.toolbar.ToolbarMenuItemPress
import app.uievents.BaseEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

class TextInputEvent : BaseEvent, ToolbarMenuItemPress {
    /**
     * One of the companion TEXT_INPUT_TYPE_ codes. Any other value gets the focus-changed name and
     * a text payload.
     */
    val type: Int
    /**
     * Holds the text, key name or toolbar item id depending on type, and may be null.
     */
    val text: String?

    // The flag only distinguishes this overload; it is not read.
    constructor(surfaceId: Int, viewTag: Int, text: String?, type: Int, marker: Boolean) : super(surfaceId, viewTag) {
        this.type = type
        this.text = text
    }

    /**
     * Takes type before text and requires non-null text.
     */
    constructor(surfaceId: Int, viewTag: Int, type: Int, text: String) : super(surfaceId, viewTag) {
        this.type = type
        this.text = text
    }

    /**
     * @return the event name for an event based on its type.
     */
    override fun getEventName(): String {
        when (type) {
            TEXT_INPUT_TYPE_CHANGE_TEXT -> return "topChangeText"
            TEXT_INPUT_TYPE_ON_SEARCH_BUTTON_PRESS -> return "topSearchButtonPress"
            TEXT_INPUT_TYPE_ON_FOCUS_CHANGE_TEXT -> return "topFocusedInputTextChanged"
            TEXT_INPUT_TYPE_ON_KEY_PRESS -> return "topKeyPress"
            TEXT_INPUT_TYPE_ON_END_EDITING -> return "topEndEditing"
            TEXT_INPUT_TYPE_ON_SUBMIT_EDITING -> return "topSubmitEditing"
            TEXT_INPUT_TYPE_ON_TOOLBAR_MENU_ITEM_PRESS -> return "topToolbarMenuItemPress"
        }
        // Unknown types fall back to the focus-changed name.
        return "topFocusedInputTextChanged"
    }

    override fun getToolbarMenuItemPressName(): String {
        return "onToolbarMenuItemPress"
    }

    /**
     * End and submit events also carry the view tag as target. Key presses use the key field,
     * toolbar presses use id, and search presses fall to the text default.
     */
    override fun getEventData(): WritableMap {
        val target = Arguments.createMap()
        when (type) {
            TEXT_INPUT_TYPE_CHANGE_TEXT,
            TEXT_INPUT_TYPE_ON_FOCUS_CHANGE_TEXT,
                -> target.putString("text", text)

            TEXT_INPUT_TYPE_ON_END_EDITING -> {
                target.putInt("target", viewTag)
                target.putString("text", text)
            }

            TEXT_INPUT_TYPE_ON_SUBMIT_EDITING -> {
                target.putInt("target", viewTag)
                target.putString("text", text)
            }

            TEXT_INPUT_TYPE_ON_KEY_PRESS -> target.putString("key", text)
            TEXT_INPUT_TYPE_ON_TOOLBAR_MENU_ITEM_PRESS -> target.putString("id", text)

            else -> target.putString("text", text)
        }
        return target
    }

    /**
     * Giving these types the same key 0 lets a newer queued event of the same name replace an
     * older one.
     */
    override fun getCoalescingKey(): Short = when (type) {
        TEXT_INPUT_TYPE_CHANGE_TEXT,
        TEXT_INPUT_TYPE_ON_SEARCH_BUTTON_PRESS,
        TEXT_INPUT_TYPE_ON_FOCUS_CHANGE_TEXT,
            -> 0.toShort()
        else -> super.getCoalescingKey()
    }

    /**
     * Types listed here return false whatever the base class allows, so every such event is
     * delivered.
     */
    public override fun canCoalesce(): Boolean {
        when (type) {
            TEXT_INPUT_TYPE_ON_TOOLBAR_MENU_ITEM_PRESS,
            TEXT_INPUT_TYPE_ON_END_EDITING,
            TEXT_INPUT_TYPE_ON_SUBMIT_EDITING,
            TEXT_INPUT_TYPE_ON_KEY_PRESS,
                -> return false
        }
        return super.canCoalesce()
    }

    /**
     * Codes 0 to 6 are the type values, and getEventName maps each to its top-level name.
     */
    companion object {
        const val TEXT_INPUT_TYPE_CHANGE_TEXT: Int = 0
        const val TEXT_INPUT_TYPE_ON_SEARCH_BUTTON_PRESS: Int = 1
        const val TEXT_INPUT_TYPE_ON_TOOLBAR_MENU_ITEM_PRESS: Int = 2
        const val TEXT_INPUT_TYPE_ON_END_EDITING: Int = 3
        const val TEXT_INPUT_TYPE_ON_KEY_PRESS: Int = 4
        const val TEXT_INPUT_TYPE_ON_SUBMIT_EDITING: Int = 5
        const val TEXT_INPUT_TYPE_ON_FOCUS_CHANGE_TEXT: Int = 6
    }
}
