/*
 * Holds one view, the property values captured for it and the transitions that target it. Equality
 * means the same view instance plus equal value maps, and hashCode combines the same two parts.
 * toString prints the view and then one line per key.
 */
package transition;

import app.ui.bridge.BlockUtils;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
   public final View view;
   public final HashMap values = new HashMap<>();
   public final ArrayList targetedTransitions = new ArrayList<>();

   public TransitionValues(View view) {
      this.view = view;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof TransitionValues) {
         TransitionValues other = (TransitionValues)obj;
         // The view is compared by identity, the map by content; targetedTransitions plays no part
         // in equality.
         if (this.view == other.view && this.values.equals(other.values)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Uses the same two parts as equals, so equal objects hash alike.
      return this.values.hashCode() + this.view.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String header = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
      String text = BlockUtils.appendLine(header + "    view = " + this.view + "\n", "    values:");

      // Keys print in HashMap iteration order, which is not fixed.
      for (String key : (Set<String>)this.values.keySet()) {
         text = text + "    " + key + ": " + this.values.get(key) + "\n";
      }

      return text;
   }
}
