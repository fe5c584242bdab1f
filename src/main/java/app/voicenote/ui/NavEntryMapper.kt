/*
 * For a transition scope whose initial entry is in visibleEntries, it reads that entry's position
 * from positionCache, storing 0.0f for an unseen id. When the target entry differs, the position
 * moves by one step; the result is stored under the target id. It then returns a ContentSwap built
 * from the three factories and that position. If the initial entry is not in visibleEntries, it
 * returns NavComposables.together with no enter and no exit animation.
 */
package app.voicenote.ui

import anim.ContentSwap
import anim.EnterAnim
import anim.ExitAnim
import anim.SizeAnim
import anim.TransitionScope
import anim.NONE
import anim.initialState
import anim.targetState
import maps.indexOf
import maps.values
import functions.Func1
import maps.FloatIndexMap
import navigation.BackStackEntry
import runtime.MutableValue
import runtime.ObservableValue

class NavEntryMapper(
    val positionCache: FloatIndexMap,
    val host: ScreenNavigator,
    val contentFactory: Func1,
    val destinationFactory: Func1,
    val transitionFactory: Func1,
    val visibleEntries: ObservableValue,
    val suppressFlag: MutableValue
) : Func1 {

    override fun invoke(p1: Any?): Any? {
        val p = p1 as TransitionScope
        val visible = visibleEntries.value as List<*>

        return if (visible.contains(p.initialState())) {
            val targetEntry = p.initialState() as BackStackEntry
            val id = targetEntry.id
            val cache = positionCache
            val index = cache.indexOf(id)
            var position = if (index >= 0) {
                cache.values[index]
            } else {
                cache.put(id, 0.0f)
                0.0f
            }

            val destEntry = p.targetState() as BackStackEntry
            if (destEntry.id != (p.initialState() as BackStackEntry).id) {
                // A pop or a set suppressFlag moves the position down one step, and anything else
                // moves it up one. From 2.0f, a push stores 3.0f, a pop stores 1.0f, and a same-id
                // transition keeps 2.0f.
                position = if (host.isPop.value as Boolean || (suppressFlag.value as Boolean)) {
                    position - 1.0f
                } else {
                    position + 1.0f
                }
            }

            cache.put((p.targetState() as BackStackEntry).id, position)

            ContentSwap(
                contentFactory.invoke(p) as EnterAnim,
                destinationFactory.invoke(p) as ExitAnim,
                position,
                transitionFactory.invoke(p) as SizeAnim
            )
        } else {
            NavComposables.together(EnterAnim.NONE, ExitAnim.NONE)
        }
    }
}
