/*
 * Empty abstract type extending FocusUtils; it adds no members of its own.
 */
package transition;

import app.voicenote.ui.FocusUtils;

public abstract class TransitionBase extends FocusUtils {
}
