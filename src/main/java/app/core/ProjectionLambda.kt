/*
 * A one-argument function whose behaviour depends on its mode, with one shared instance per mode
 * from 0 to 12 held in the companion. Modes 0 to 3 cast their argument and do nothing else. Mode 4
 * fills a keyframe spec. Modes 5 to 10 turn a text selection into a delete command, or into null
 * when no target is found. Mode 11 builds a scroller position from a two-element list, and every
 * other mode sets a marker key on a semantics config.
 */
package app.core

import animation.KeyframesConfig
import animation.addFrame
import animation.duration
import basics.UnitValue
import functions.UnaryFunction
import gestures.Orientation
import input.DeleteCommand
import input.FieldValue
import kotlin.jvm.internal.Lambda
import layout.PlacementScope
import selection.TextSelection
import semantics.SemanticsConfig
import semantics.SemanticsKeys
import text.LayoutResult

class ProjectionLambda(arity: Int, @JvmField val mode: Int
): 	Lambda<Any?>(arity), UnaryFunction<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val result = p1 as LayoutResult
                return UnitValue.INSTANCE
            }
            1 -> {
                val scope = p1 as PlacementScope
                return UnitValue.INSTANCE
            }
            2 -> {
                val scope = p1 as PlacementScope
                return UnitValue.INSTANCE
            }
            3 -> {
                val snapshot = p1 as FieldValue
                return UnitValue.INSTANCE
            }
            4 -> {
                val m = p1 as KeyframesConfig
                // Over a duration of 1000, the value holds 1 through time 499 and drops to 0 at
                // time 500, so it spends half the span at each level.
                m.duration = 1000
                m.addFrame(1f, 0)
                m.addFrame(1f, 499)
                m.addFrame(0f, 500)
                m.addFrame(0f, 999)
                return UnitValue.INSTANCE
            }
            5 -> {
                val m = p1 as TextSelection
                val range = m.selection
                // The low 32 bits of the packed selection serve as the cursor offset, and the
                // distance back to the preceding break becomes the first argument. With the cursor
                // at 7 and a break at 4, the result is DeleteCommand(3, 0).
                val idx = (range and 0xffffffffL).toInt() - TextBreaks.precedingBreak((0xffffffffL and range).toInt(), m.text.text)
                return DeleteCommand(idx, 0)
            }
            6 -> {
                val m = p1 as TextSelection
                val source = m.text.text
                val range = m.selection
                val idx = TextBreaks.followingBreak((range and 0xffffffffL).toInt(), source)
                // A result of -1 means no break follows, so no command is produced.
                if (idx == -1) {
                    return null
                }
                // With the cursor at 7 and the next break at 10, the result is DeleteCommand(0,
                // 3).
                return DeleteCommand(0, idx - (0xffffffffL and m.selection).toInt())
            }
            7 -> {
                val m = p1 as TextSelection
                // A null offset leaves nothing to delete, so the caller gets null.
                val idx = m.precedingOffset()
                    ?: return null
                return DeleteCommand((0xffffffffL and m.selection).toInt() - idx, 0)
            }
            8 -> {
                val m = p1 as TextSelection
                val idx = m.followingOffset()
                    ?: return null
                return DeleteCommand(0, idx - (0xffffffffL and m.selection).toInt())
            }
            9 -> {
                val m = p1 as TextSelection
                val idx = m.precedingBoundary()
                    ?: return null
                return DeleteCommand((0xffffffffL and m.selection).toInt() - idx, 0)
            }
            10 -> {
                val m = p1 as TextSelection
                val idx = m.followingBoundary()
                    ?: return null
                return DeleteCommand(0, idx - (0xffffffffL and m.selection).toInt())
            }
            11 -> {
                val pair = p1 as List<*>
                // Expects index 0 to hold a Float and index 1 a Boolean that selects vertical; any
                // other types throw at the casts.
                val vertical = pair[1] as Boolean
                return ScrollerPosition(if (vertical) Orientation.Vertical else Orientation.Horizontal, pair[0] as Float)
            }
            else -> {
                val builder = p1 as SemanticsConfig
                builder.set(SemanticsKeys.MARKER, UnitValue.INSTANCE)
                return UnitValue.INSTANCE
            }
        }
    }

    companion object {
        /**
         * Every instance has arity 1, and each name's suffix matches its mode.
         */
        @JvmField val VARIANT_0 = ProjectionLambda(1, 0)
        @JvmField val VARIANT_1 = ProjectionLambda(1, 1)
        @JvmField val VARIANT_2 = ProjectionLambda(1, 2)
        @JvmField val VARIANT_3 = ProjectionLambda(1, 3)
        @JvmField val VARIANT_4 = ProjectionLambda(1, 4)
        @JvmField val VARIANT_5 = ProjectionLambda(1, 5)
        @JvmField val VARIANT_6 = ProjectionLambda(1, 6)
        @JvmField val VARIANT_7 = ProjectionLambda(1, 7)
        @JvmField val VARIANT_8 = ProjectionLambda(1, 8)
        @JvmField val VARIANT_9 = ProjectionLambda(1, 9)
        @JvmField val VARIANT_10 = ProjectionLambda(1, 10)
        @JvmField val VARIANT_11 = ProjectionLambda(1, 11)
        @JvmField val VARIANT_12 = ProjectionLambda(1, 12)
    }
}
