// A toolbar menu item press event under a renamed name (events.MenuItemEvent): the text-input event class with type 2 (TEXT_INPUT_TYPE_ON_TOOLBAR_MENU_ITEM_PRESS).
package events

typealias MenuItemEvent = app.events.TextInputEvent
