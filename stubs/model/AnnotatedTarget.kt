/*
 * Stand-in for model.AnnotatedTarget (unidentified library type) as app/validation/TargetAnnotationChecker reads
 * it: an ordered list of children, each with its kind (one of annotation.AnnotationTargets).
 */
package model

class AnnotatedTarget(val targets: List<Child>) {
    class Child(val kind: Int)
}
