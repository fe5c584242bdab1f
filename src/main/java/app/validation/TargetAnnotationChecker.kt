package app.validation

import annotation.AnnotationTargets
import model.AnnotatedTarget

object TargetAnnotationChecker {
  // True when more than one separator in a row sits between two children that are neither separators nor skipped.
  @JvmStatic
  fun hasConflictingTargets(target: AnnotatedTarget): Boolean {
    var allowedModes = 0
    var interBucketRun = 0
    for (tc in target.targets) {
      val mode = tc.kind
      if (mode == AnnotationTargets.separator) {
        interBucketRun++
        continue
      }
      if (mode == AnnotationTargets.filler || mode == AnnotationTargets.padding || mode == AnnotationTargets.spacer) {
        continue
      }
      // Separators before the first counted child never trigger a result. Example: child,
      // separator, separator, child gives true, while child, separator, child gives false.
      if (allowedModes != 0 && interBucketRun > 1) return true
      interBucketRun = 0
      allowedModes = 1
    }
    return false
  }
}
