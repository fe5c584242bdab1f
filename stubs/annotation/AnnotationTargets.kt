/*
 * Stand-in for annotation.AnnotationTargets, the child kinds app/validation/TargetAnnotationChecker compares
 * (an unidentified library's constants): a separator, and three kinds the check skips.
 */
package annotation

object AnnotationTargets {
    const val separator = 0
    const val filler = 1
    const val padding = 2
    const val spacer = 3
}
