/*
 * Immutable value holding four field counts, with equality, hashing and toString all covering
 * every count.
 */
package app.docs.api;

public final class FieldStats {
   public final int total;
   public final int filled;
   public final int missing;
   public final int lowConfidence;

   /**
    * Counts are stored as given; nothing checks that filled and missing add up to total or that
    * any count is non-negative.
    */
   public FieldStats(int total, int filled, int missing, int lowConfidence) {
      this.total = total;
      this.filled = filled;
      this.missing = missing;
      this.lowConfidence = lowConfidence;
   }

   public String toString() {
      return "FieldStats(total=" + this.total + ", filled=" + this.filled + ", missing=" + this.missing + ", lowConfidence=" + this.lowConfidence + ")";
   }

   public int hashCode() {
      int hash = Integer.hashCode(this.total);
      // Folds the fields in order with multiplier 31: for (1, 0, 0, 0) it gives
      // ((1*31+0)*31+0)*31+0 = 29791, consistent with equals, which compares the same four ints.
      hash = ((hash * 31 + Integer.hashCode(this.filled)) * 31 + Integer.hashCode(this.missing)) * 31 + Integer.hashCode(this.lowConfidence);
      return hash;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FieldStats)) {
            return false;
         }

         FieldStats stats = (FieldStats)other;
         if (this.total != stats.total) {
            return false;
         }

         if (this.filled != stats.filled) {
            return false;
         }

         if (this.missing != stats.missing) {
            return false;
         }

         if (this.lowConfidence != stats.lowConfidence) {
            return false;
         }
      }

      return true;
   }
}
