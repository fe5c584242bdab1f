// Stand-in for the unserved markdown renderer's boolean option holder (app.theme.LocalDefaultFactory kind 5: `ToggleFlag(false)`).
package app.state

class ToggleFlag(val enabled: Boolean)
