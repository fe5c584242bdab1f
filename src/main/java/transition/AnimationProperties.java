package transition;

import android.graphics.Rect;

public abstract class AnimationProperties {
   /**
    * Read by the visibility listener around each setTransitionVisibility call.
    */
   public static final PropertyCompat TRANSLATION_ALPHA = new PropertyCompat(Float.class, "translationAlpha", 5);

   static {
      new PropertyCompat(Rect.class, "clipBounds", 6);
   }
}
