package transition;

import android.graphics.Rect;

public abstract class AnimationProperties {
   /**
    * The view's transition alpha as a property.
    */
   public static final PropertyCompat TRANSLATION_ALPHA = new PropertyCompat(Float.class, "translationAlpha", 5);

   static {
      new PropertyCompat(Rect.class, "clipBounds", 6);
   }
}
