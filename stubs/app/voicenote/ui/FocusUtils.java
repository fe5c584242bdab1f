// Stand-in for app.voicenote.ui.FocusUtils, the name the decompiled files give compose-ui Android's
// FocusInteropUtils (Android-only, unserved); transition/TransitionBase extends it and calls nothing.
package app.voicenote.ui;

public abstract class FocusUtils {
}
