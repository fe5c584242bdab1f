/*
 * Holds one of three unrelated kinds of state, and the constructor decides what each field means:
 * a View's background tint, a NavDestination's route-matching data, or int tables with TintState
 * values. For a View, loadFromAttributes and setBackgroundResource fetch a tint list from the
 * shared TintManager, and setBackgroundTintList and setBackgroundTintMode record explicit values.
 * Each of these changes ends in applySupportBackgroundTint, which tints the view's current
 * background drawable. The tinting methods cast target to View and findEntry casts it to
 * NavDestination, so calling a method meant for another constructor throws ClassCastException.
 */
package app.nav

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import E6.n_2
import media.TintState
import routing.KeyValueStore
import routing.NavEntry
import routing.NavUris
import state.NavStateHolder
import styles.AttrIds
import views.StyleableHelper
import views.ViewTints
import widget.TintManager
import widget.TintModeParser
import widget.TypedArrayWrapper
import androidx.navigation.NavDestination

/**
 * Holder used in one of three ways depending on the constructor: background
 * tinting for a [View], route matching for a destination, or plain storage of
 * int tables and [TintState] values.
 */
class BackgroundTintHelper {
    /**
     * Meaning depends on the constructor: a View for tinting, a NavDestination for routing, or an IntArray of
     * values for plain storage.
     */
    val target: Any
    /**
     * The shared TintManager for a View, an empty list for a destination, or the TintState array
     * for storage.
     */
    val tintManager: Any?
    var backgroundTint: Any? = null
    /**
     * The last background resource id, where -1 means none in the View form; the storage form
     * keeps values.size here.
     */
    var tintResId: Int = 0
    /**
     * Holds the explicit tint list and mode for a View; the storage form keeps the table here
     * instead.
     */
    var supportBackgroundTint: Any? = null
    /**
     * For a View, a scratch holder that applySupportBackgroundTint refills; for storage, the extra
     * TintState; findEntry reads it as a NavStateHolder.
     */
    var navigationState: Any? = null

    constructor(destination: NavDestination) {
        target = destination
        tintManager = ArrayList<Any?>()
        backgroundTint = LinkedHashMap<String, Any?>()
    }

    constructor(view: View) {
        tintResId = -1
        target = view
        // Locks on the TintManager class so that concurrent views check for the singleton and
        // preload it as one step.
        val manager = synchronized(TintManager::class.java) {
            if (TintManager.instance == null) {
                TintManager.preload()
            }
            TintManager.instance
        }
        tintManager = manager
    }

    constructor(
        values: IntArray,
        states: Array<TintState>,
        flags: IntArray,
        table: Array<Array<IntArray>>,
        extraState: TintState,
    ) {
        target = values
        tintManager = states
        supportBackgroundTint = table
        backgroundTint = flags
        navigationState = extraState
        // Example: a four-entry values array leaves tintResId at 4.
        tintResId = values.size
    }

    /**
     * Reads index 0 as a tint resource, index 1 as a tint list and index 2 as a tint mode; the
     * finally block recycles the wrapper even if a lookup throws.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val view = target as View
        val context = view.context
        val a = TypedArrayWrapper.obtain(context, attrs, AttrIds.viewBackground, defStyleAttr)
        val ta = a.typedArray as TypedArray
        StyleableHelper.saveAttributeData(
            view, view.context, AttrIds.viewBackground, attrs,
            a.typedArray as TypedArray, defStyleAttr, 0,
        )

        try {
            if (ta.hasValue(0)) {
                tintResId = ta.getResourceId(0, -1)
                val manager = tintManager as TintManager
                // The lookup runs under the manager's lock, as it does in setBackgroundResource.
                val tint = synchronized(manager) {
                    manager.resourceManager.getTintList(view.context, tintResId)
                }
                if (tint != null) {
                    setInternalBackgroundTint(tint)
                }
            }

            if (ta.hasValue(1)) {
                ViewTints.setBackgroundTintList(view, a.getColorStateList(1))
            }

            if (ta.hasValue(2)) {
                val tintMode = TintModeParser.parseTintMode(ta.getInt(2, -1), null)
                ViewTints.setBackgroundTintMode(view, tintMode)
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Records the resource and swaps the internal tint for the manager's list for it, or clears
     * the tint when there is no manager or no list.
     */
    fun setBackgroundResource(resId: Int) {
        this.tintResId = resId
        val manager = tintManager as TintManager?
        val tintList = if (manager != null) {
            val context = (target as View).context
            synchronized(manager) {
                manager.resourceManager.getTintList(context, resId)
            }
        } else {
            null
        }
        setInternalBackgroundTint(tintList)
        applySupportBackgroundTint()
    }

    /**
     * Creates the holder lazily, then c receives the list and b is set true, even when tint is
     * null.
     */
    fun setBackgroundTintList(tint: ColorStateList?) {
        if (supportBackgroundTint == null) {
            supportBackgroundTint = n_2(0)
        }
        val info = supportBackgroundTint as n_2
        info.c = tint
        info.b = true
        applySupportBackgroundTint()
    }

    fun getSupportBackgroundTintList(): ColorStateList? {
        val info = supportBackgroundTint as n_2?
        return if (info != null) info.c as ColorStateList? else null
    }

    /**
     * Same as setBackgroundTintList, but for the mode: d receives it and a is set true.
     */
    fun setBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        if (supportBackgroundTint == null) {
            supportBackgroundTint = n_2(0)
        }
        val info = supportBackgroundTint as n_2
        info.d = tintMode
        info.a = true
        applySupportBackgroundTint()
    }

    fun getSupportBackgroundTintMode(): PorterDuff.Mode? {
        val info = supportBackgroundTint as n_2?
        return if (info != null) info.d as PorterDuff.Mode? else null
    }

    /**
     * Forgets the resource id and the internal tint, so only an explicit tint can still apply.
     */
    fun reset() {
        tintResId = -1
        setInternalBackgroundTint(null)
        applySupportBackgroundTint()
    }

    fun setInternalBackgroundTint(tint: ColorStateList?) {
        if (tint != null) {
            if (backgroundTint == null) {
                backgroundTint = n_2(0)
            }
            val info = backgroundTint as n_2
            info.c = tint
            info.b = true
        } else {
            // A null tint drops the whole holder, which applySupportBackgroundTint reads as no
            // internal tint.
            backgroundTint = null
        }
        applySupportBackgroundTint()
    }

    /**
     * When an internal tint exists, a tint list or mode reported by ViewTints for the view wins;
     * otherwise the explicit tint is used, then the internal one.
     */
    fun applySupportBackgroundTint() {
        val view = target as View
        // There is nothing to tint without a background drawable.
        val background = view.background ?: return
        if (backgroundTint != null) {
            if (navigationState == null) {
                navigationState = n_2(0)
            }
            val tintInfo = navigationState as n_2
            // Clears values left over from the previous call before re-reading the view.
            tintInfo.c = null
            tintInfo.b = false
            tintInfo.d = null
            tintInfo.a = false

            val backgroundTintSupport = ViewTints.getBackgroundTintList(view)
            if (backgroundTintSupport != null) {
                tintInfo.b = true
                tintInfo.c = backgroundTintSupport
            }

            val backgroundTransparentTintMode = ViewTints.getBackgroundTintMode(view)
            if (backgroundTransparentTintMode != null) {
                tintInfo.a = true
                tintInfo.d = backgroundTransparentTintMode
            }
            // Example: the view reports a list but no mode, so b is true and a is false, and that
            // list is applied while supportBackgroundTint is skipped.
            if (tintInfo.b || tintInfo.a) {
                TintManager.tintDrawable(background, tintInfo, view.drawableState)
                return
            }
        }
        val supportTint = supportBackgroundTint as n_2?
        if (supportTint != null) {
            TintManager.tintDrawable(background, supportTint, view.drawableState)
        } else {
            val internalTint = backgroundTint as n_2?
            if (internalTint != null) {
                TintManager.tintDrawable(background, internalTint, view.drawableState)
            }
        }
    }

    /**
     * Returns null when navigationState holds no value or the route's URI yields no arguments;
     * otherwise wraps this destination, the arguments, the exact flag and the score in a NavEntry.
     */
    fun findEntry(route: String): NavEntry? {
        val store = navigationState as NavStateHolder<*>?
        val stack = store?.value ?: return null
        val stackTyped = stack as KeyValueStore
        // backgroundTint, the map made by the destination constructor, supplies the arguments for
        // matching.
        val uri = Uri.parse(NavUris.routeUri(route))
        @Suppress("UNCHECKED_CAST")
        val args = stackTyped.extractArguments(uri, backgroundTint as LinkedHashMap<String, Any?>)
            ?: return null
        val matchScore = stackTyped.matchScore(uri)
        val exact = stackTyped.exactMatch
        return NavEntry(target as NavDestination, args, exact, matchScore, false)
    }
}
