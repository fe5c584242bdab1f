/*
 * Draws one of three composable bodies, chosen by kind, from the same six untyped constructor
 * fields. Kind 0 registers a disposable effect for a back-stack entry and then runs a remembered
 * dialog content lambda inside the entry's provided locals. Kind 1 lays out a column of voice-note
 * rows that can be clicked only while their id is not in the selected set. Any other kind lays out
 * a scrolling column of archive-folder rows, each of which runs a folder action for one shared
 * note. Every layout node is emitted in the same order: capture key hash and locals, create or
 * reuse the node, set measure policy, locals, key hash and modifier, emit children, then end it.
 * Start and end calls are paired and nested, so adding or removing a child means keeping each end
 * in its place.
 */
package app.voicenote.ui

import android.content.Context
import app.archive.ui.FolderViewModel
import app.theme.itemCaption
import app.theme.itemTitle
import app.archive.ui.ArchiveViewModel
import arrows.ChevronIcons
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote
import composeutil.NodeHashes
import dialogcontent.DialogContentLambda
import dialogeffects.DialogDisposeEffect
import fonts.FontWeights
import functions.Func0
import functions.Func1
import functions.Func2
import graphics.Graphics
import graphics.Palette
import graphics.SolidBrush
import icons.FolderIcons
import java.util.ArrayList
import lambdas.ComposableLambdas
import lang.UnitValue
import layoutkit.Arrangements
import layoutkit.ColumnPolicies
import layoutkit.RowPolicies
import layoutkit.RowWeights
import layoutkit.Spacers
import material.IconComposable
import material.TextComposable
import navigation.BackStackEntry
import node.NodeSetters
import noteicons.NoteIcons
import notes.FolderClickAction
import notes.NoteClickAction
import paths.PathBuilder
import runtime.ComposeOps
import runtime.MutableValue
import runtime.SlotMarkers
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.changed
import runtime.compoundKeyHash
import runtime.consume
import runtime.createNode
import runtime.currentLocals
import runtime.end
import runtime.inserting
import runtime.isSkipping
import runtime.rememberedValue
import runtime.skipToGroupEnd
import runtime.startReplaceGroup
import runtime.startReusableNode
import runtime.updateRememberedValue
import runtime.useNode
import saveable.SavedStateHolder
import scroll.Scrolling
import shapes.RoundedShapes
import snapshots.StateList
import textstyles.TextLook
import app.theme.DealColorPalettes
import app.theme.DealColors
import app.theme.DealTypography
import app.theme.DealTypographyDefaults
import ui.Alignments
import ui.ComposedModifiers
import ui.UiModifier
import units.TextUnits
import vector.CloseNode
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo
import vector.VectorBuilder

/**
 * The fields are typed Any? because their meaning depends on kind. For kind 0, listState is a
 * BackStackEntry, selectedSet a DialogScreenNavigator, callbacks a SavedStateHolder, context a
 * StateList and actionState a DialogScreenDestination. For kind 1, listState is a MutableValue
 * holding a VoiceNote list, selectedSet a Set of note ids, callbacks a FolderViewModel, context a
 * Context and actionState a MutableValue. Otherwise listState holds an ArchiveFolder list,
 * selectedSet is an ArchiveViewModel and callbacks a VoiceNote. A field of the wrong type for its
 * kind fails with ClassCastException at its cast.
 */
class ComposeContentLambda(
    val listState: Any?,
    val selectedSet: Any?,
    val callbacks: Any?,
    val context: Any?,
    val actionState: Any?,
    val kind: Int
) : Func2 {

    /**
     * p1 must be a UiComposer and p2 a Number holding the change flags; each branch returns
     * UnitValue.INSTANCE whether it draws or skips.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer also reports it can skip. For example, flags 6 give 6 and 3 = 2 and may
                // skip, while flags 1 or 3 always draw.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return UnitValue.INSTANCE
                    }
                }
                val impl = composer as UiComposerImpl
                val entry = listState as BackStackEntry
                val navigator = selectedSet as DialogScreenNavigator
                // The plain or evaluates both changed calls on every pass, so the effect is
                // rebuilt when either the entry or the navigator differs from the last
                // composition.
                val changed = impl.changed(entry) or impl.changed(navigator)
                var effect = impl.rememberedValue()
                // SlotMarkers.EMPTY marks a slot with nothing remembered yet, so the first
                // composition always creates the effect even though nothing changed.
                if (changed || effect === SlotMarkers.EMPTY) {
                    effect = DialogDisposeEffect(context as StateList, entry, navigator, 3)
                    impl.updateRememberedValue(effect)
                }
                // The effect is registered with the entry as its key, together with the remembered
                // effect object.
                ComposeOps.disposableEffect(entry, effect as Func1, impl)
                val destination = actionState as DialogScreenDestination
                // The dialog content is remembered under a fixed key and wraps the destination and
                // entry. It is then handed to provideEntryLocals, which receives callbacks as the
                // saved-state holder.
                val content = ComposableLambdas.rememberLambda(-497631156, DialogContentLambda(destination, 3, entry), impl)
                NavComposables.provideEntryLocals(entry, callbacks as SavedStateHolder, content, impl, 384)
                return UnitValue.INSTANCE
            }
            1 -> {
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return UnitValue.INSTANCE
                    }
                }
                // Kind 1's column modifier applies the c_2 calls with 1.0f, then 0.0f, 320.0f and
                // 1. Unlike the default branch, it is not wrapped in Scrolling.verticalScroll.
                val columnModifier = androidx.compose.foundation.layout.c_2.h(
                    androidx.compose.foundation.layout.c_2.d(UiModifier.Companion, 1.0f),
                    0.0f,
                    320.0f,
                    1
                )
                // The same 8f is both the column's gap between rows and the argument of the spacer
                // placed between each icon and its text.
                val spacing = 8f
                val arrangement = Arrangements.spacedBy(spacing)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.START, composer, 6)
                val impl = composer as UiComposerImpl
                // The key hash and locals are read before startReusableNode, so they come from the
                // enclosing group; they are then written onto the node below.
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                // inserting is true on the first composition at this position, when a new node is
                // created from CONSTRUCTOR. On later passes the existing node is reused, and only
                // its values are set again.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeOps.setNodeValue(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                ComposeOps.setNodeValue(composer, NodeSetters.SET_LOCALS, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only for a new node or when the remembered value differs
                // from the current hash; otherwise the setter call is skipped.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeHashes.apply(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOps.setNodeValue(composer, NodeSetters.SET_MODIFIER, materialized)
                // This replace group wraps the whole row loop. It is closed by end(false) after
                // the loop, before end(true) closes the column node.
                impl.startReplaceGroup(-1739536480)
                var i = 0
                // The list is read from the MutableValue each time the body runs. An empty list
                // leaves an empty column, but the group is still opened and closed.
                val list = (listState as MutableValue).value as List<VoiceNote>
                while (i < list.size) {
                    val note = list[i]
                    i += 1
                    val noteId = note.id
                    // Selection is tested by note id, not by note object, so any note whose id is
                    // in selectedSet is drawn as selected.
                    val isSelected = (selectedSet as Set<*>).contains(noteId)
                    val modifier = UiModifier.Companion
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val corner = 10f
                    // The clip and the border use the same 10f rounded shape, so the 0.5f border
                    // follows the clipped corners.
                    val border = Borders.border(
                        Clips.clip(fullWidth, RoundedShapes.rounded(corner)),
                        0.5f,
                        Graphics.color(4293322470L),
                        RoundedShapes.rounded(corner)
                    )
                    // Notes already added cannot be clicked again
                    val enabled = !isSelected

                    // The click action is remembered inside its own replace group, which is closed
                    // with end(false) straight after.
                    impl.startReplaceGroup(-461842384)
                    val viewModel = callbacks as FolderViewModel
                    // The action is rebuilt when the view model, the note or the context changes,
                    // or on the first composition; otherwise the same object is reused across
                    // recompositions.
                    val inputsChanged = impl.changed(viewModel) or impl.changed(note)
                    val ctx = context as Context
                    val changed = inputsChanged or impl.changed(ctx)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === SlotMarkers.EMPTY) {
                        // The action captures the view model, this row's note, the context and the
                        // actionState MutableValue.
                        onClick = NoteClickAction(viewModel, note, ctx, actionState as MutableValue, 1)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.end(false)
                    // enabled and the remembered onClick go into a_2.f over the border, and b_2.k
                    // then takes 12.0f and the 10f corner value. A selected note is passed enabled
                    // false.
                    val rowModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.a_2.f(border, enabled, null, onClick as Func0, 6),
                        12.0f,
                        corner
                    )
                    // The row places children from the start and centers them vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    val nodeConstructor = NodeSetters.CONSTRUCTOR
                    // The row node follows the same create-or-reuse order as the column. The
                    // setter values read here are used again for the nested text column.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    ComposeOps.setNodeValue(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    ComposeOps.setNodeValue(composer, setLocals, rowLocals)
                    val setHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        NodeHashes.apply(rowKeyHash, impl, rowKeyHash, setHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    ComposeOps.setNodeValue(composer, setModifier, rowMaterialized)
                    // Selection switches both the icon tint and the title color. A selected row
                    // uses one fixed color value for each; an unselected row uses another tint and
                    // Palette.BLACK.
                    val iconTint = Graphics.color(if (isSelected) 4290295992L else 4279279654L)
                    val titleColor = if (isSelected) Graphics.color(4289769648L) else Palette.BLACK
                    // The icon gets a null content description and the 18.0f sizing argument.
                    IconComposable.icon(
                        NoteIcons.noteIcon(),
                        null,
                        androidx.compose.foundation.layout.c_2.m(modifier, 18.0f),
                        iconTint,
                        composer,
                        432,
                        0
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.q(modifier, spacing))
                    val textModifier = RowWeights.weighted(modifier)
                    // The text column stacks title and caption from the top with no gap and aligns
                    // them at the start.
                    val textPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val textKeyHash = impl.compoundKeyHash
                    val textLocals = impl.currentLocals()
                    val textMaterialized = ComposedModifiers.materialize(composer, textModifier)
                    // The text column is a third node nested inside the row. It is created or
                    // reused the same way, with the constructor and setters read for the row.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.setNodeValue(composer, setMeasurePolicy, textPolicy)
                    ComposeOps.setNodeValue(composer, setLocals, textLocals)
                    if (impl.inserting || impl.rememberedValue() != textKeyHash) {
                        NodeHashes.apply(textKeyHash, impl, textKeyHash, setHash)
                    }
                    ComposeOps.setNodeValue(composer, setModifier, textMaterialized)
                    val titleSize = TextUnits.sp(14)
                    val titleWeight = FontWeights.STRONG
                    // The title is 14 sp in FontWeights.STRONG, with the selection-dependent
                    // color.
                    val titleStyle = TextLook(titleColor, titleSize, titleWeight, null, null, 0L, 0, 0L, 16777208)
                    TextComposable.text(
                        note.title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        3120,
                        55294
                    )
                    // A selected note shows a fixed caption string instead of its summary,
                    // matching its disabled click; an unselected note shows note.summary().
                    val caption = if (isSelected) "已添加" else note.summary()
                    val captionSize = TextUnits.sp(12)
                    val captionColor = Graphics.color(4288256409L)
                    // The caption is 12 sp in one fixed color for every row, selected or not.
                    TextComposable.text(
                        caption,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TextLook(captionColor, captionSize, null, null, null, 0L, 0, 0L, 16777212),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // The first end(true) closes the text column and the second closes the row, in
                    // reverse order of their starts.
                    impl.end(true)
                    impl.end(true)
                }
                // end(false) closes the loop's replace group, and end(true) then closes the column
                // node.
                impl.end(false)
                impl.end(true)
                return UnitValue.INSTANCE
            }
            else -> {
                // Any kind other than 0 or 1 draws the folder list, with the same skip check as
                // the other branches.
                val composer = p1 as UiComposer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return UnitValue.INSTANCE
                    }
                }
                // The column modifier is the same as kind 1's, wrapped by Scrolling.verticalScroll
                // with a state from Scrolling.rememberScrollState. That state is remembered before
                // the column node starts.
                val columnModifier = Scrolling.verticalScroll(
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.d(UiModifier.Companion, 1.0f),
                        0.0f,
                        320.0f,
                        1
                    ),
                    Scrolling.rememberScrollState(composer)
                )
                // 10f is both the gap between folder rows and the spacer argument between each
                // folder icon and its text.
                val spacing = 10f
                val arrangement = Arrangements.spacedBy(spacing)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.START, composer, 6)
                val impl = composer as UiComposerImpl
                val keyHash = impl.compoundKeyHash
                val locals = impl.currentLocals()
                val materialized = ComposedModifiers.materialize(composer, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                ComposeOps.setNodeValue(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                ComposeOps.setNodeValue(composer, NodeSetters.SET_LOCALS, locals)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    NodeHashes.apply(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeOps.setNodeValue(composer, NodeSetters.SET_MODIFIER, materialized)
                impl.startReplaceGroup(1947203301)
                var i = 0
                // Each element is cast to ArchiveFolder; the folder's name and files list feed the
                // row's two text lines.
                val list = (listState as MutableValue).value as List<ArchiveFolder>
                while (i < list.size) {
                    val folder = list[i]
                    i += 1
                    val modifier = UiModifier.Companion
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val corner = 12f
                    // The clipped modifier first gets a_2.b with a fixed color and
                    // Graphics.RECTANGLE, then the same 0.5f border as the note rows. The clip and
                    // the border share one 12f corner shape.
                    val border = Borders.border(
                        androidx.compose.foundation.a_2.b(
                            Clips.clip(fullWidth, RoundedShapes.rounded(corner)),
                            Graphics.color(4294440951L),
                            Graphics.RECTANGLE
                        ),
                        0.5f,
                        Graphics.color(4293322470L),
                        RoundedShapes.rounded(corner)
                    )

                    // In this branch selectedSet holds the ArchiveViewModel and callbacks the
                    // single VoiceNote being filed, so every row acts on the same note.
                    impl.startReplaceGroup(-154718379)
                    val viewModel = selectedSet as ArchiveViewModel
                    val viewModelChanged = impl.changed(viewModel)
                    val note = callbacks as VoiceNote
                    // All four changed checks run, because or does not short-circuit. The action
                    // is rebuilt if the view model, the note, this row's folder or the context
                    // changes.
                    val inputsChanged = viewModelChanged or impl.changed(note) or impl.changed(folder)
                    val ctx = context as Context
                    val changed = inputsChanged or impl.changed(ctx)
                    var onClick = impl.rememberedValue()
                    if (changed || onClick === SlotMarkers.EMPTY) {
                        // Each row's action gets its own folder, so a click passes that folder
                        // together with the shared note and actionState.
                        onClick = FolderClickAction(viewModel, note, folder, ctx, actionState as MutableValue)
                        impl.updateRememberedValue(onClick)
                    }
                    impl.end(false)
                    // A constant false goes to a_2.f where the note rows pass enabled, along with
                    // 7 where they pass 6. b_2.k then takes 14.0f and the 12f corner.
                    val rowModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.a_2.f(border, false, null, onClick as Func0, 7),
                        14.0f,
                        corner
                    )
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentLocals()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    val nodeConstructor = NodeSetters.CONSTRUCTOR
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                    ComposeOps.setNodeValue(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = NodeSetters.SET_LOCALS
                    ComposeOps.setNodeValue(composer, setLocals, rowLocals)
                    val setHash = NodeSetters.SET_KEY_HASH
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        NodeHashes.apply(rowKeyHash, impl, rowKeyHash, setHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    ComposeOps.setNodeValue(composer, setModifier, rowMaterialized)

                    // Folder icon is built once and cached
                    var folderIcon = FolderIcons.outlinedFolder
                    // FolderIcons.outlinedFolder is shared by all rows and compositions. Only a
                    // row drawn while it is null builds the vector; later rows and passes reuse
                    // the stored icon.
                    if (folderIcon == null) {
                        // The vector uses a 24 by 24 viewport and one path with two subpaths: an
                        // inner outline starting at (9.17, 6) and the outer shape starting at (10,
                        // 4), closed at the end.
                        val builder = VectorBuilder("Outlined.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        // The path is filled with black in the vector itself; a separate tint is
                        // passed when the icon is drawn.
                        val fill = SolidBrush(Palette.BLACK)
                        val path = PathBuilder(5)
                        path.moveTo(9.17f, 6.0f)
                        path.lineToRelative(2.0f, 2.0f)
                        path.horizontalLineTo(20.0f)
                        path.verticalLineToRelative(10.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineTo(6.0f)
                        path.horizontalLineToRelative(5.17f)
                        path.moveTo(10.0f, 4.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(2.0f, 18.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.verticalLineTo(8.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineToRelative(-8.0f)
                        path.lineToRelative(-2.0f, -2.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, fill)
                        folderIcon = builder.build()
                        // Storing the built icon here makes the null check above false for every
                        // later row.
                        FolderIcons.outlinedFolder = folderIcon
                    }
                    val folderTint = Graphics.color(4285229931L)
                    IconComposable.icon(
                        folderIcon,
                        null,
                        androidx.compose.foundation.layout.c_2.m(modifier, 20.0f),
                        folderTint,
                        composer,
                        3504,
                        0
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.q(modifier, spacing))
                    val textModifier = RowWeights.weighted(modifier)
                    val textPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val textKeyHash = impl.compoundKeyHash
                    val textLocals = impl.currentLocals()
                    val textMaterialized = ComposedModifiers.materialize(composer, textModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeOps.setNodeValue(composer, setMeasurePolicy, textPolicy)
                    ComposeOps.setNodeValue(composer, setLocals, textLocals)
                    if (impl.inserting || impl.rememberedValue() != textKeyHash) {
                        NodeHashes.apply(textKeyHash, impl, textKeyHash, setHash)
                    }
                    ComposeOps.setNodeValue(composer, setModifier, textMaterialized)
                    val folderName = folder.name
                    val textComposer = composer as UiComposerImpl
                    textComposer.startReplaceGroup(-960555572)
                    // Typography is read from its composition local inside a replace group that is
                    // closed right after. The title then uses its itemTitle style, with
                    // colors.contentColor as the text color.
                    val typographyLocal = DealTypographyDefaults.localTypography.local
                    val typography = textComposer.consume(typographyLocal) as DealTypography
                    textComposer.end(false)
                    val titleStyle = typography.itemTitle
                    textComposer.startReplaceGroup(-246061033)
                    val colors = textComposer.consume(DealColorPalettes.localColors.local) as DealColors
                    textComposer.end(false)
                    val textColor = colors.contentColor
                    TextComposable.text(
                        folderName,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        3120,
                        55290
                    )
                    // The caption embeds folder.files.size in a fixed format string. A folder with
                    // 3 files shows the number 3 there, and an empty folder shows 0.
                    val countText = "共 ${folder.files.size} 个文件"
                    // The typography local is read again under the same group key as for the
                    // title. Its itemCaption style and a fixed color are used for the count.
                    textComposer.startReplaceGroup(-960555572)
                    val captionTypography = textComposer.consume(typographyLocal) as DealTypography
                    textComposer.end(false)
                    val captionStyle = captionTypography.itemCaption
                    TextComposable.text(
                        countText,
                        null,
                        Graphics.color(4288453788L),
                        0L,
                        null,
                        null,
                        null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle,
                        composer,
                        384, 3072, 57338
                    )
                    // This end(true) closes only the text column, so the chevron below becomes the
                    // row's last child, after the text.
                    impl.end(true)

                    // Chevron icon is built once and cached
                    var chevronIcon = ChevronIcons.outlinedChevronRight
                    // The chevron is built from an explicit list of path nodes rather than a
                    // PathBuilder: a move to (10, 6), line and relative-line steps, and a close,
                    // in the same 24 by 24 viewport.
                    if (chevronIcon == null) {
                        val builder = VectorBuilder("Outlined.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = SolidBrush(Palette.BLACK)
                        val nodes = ArrayList<Any>(32)
                        nodes.add(MoveTo(10.0f, 6.0f))
                        nodes.add(LineTo(8.59f, 7.41f))
                        nodes.add(LineTo(13.17f, 12.0f))
                        nodes.add(RelativeLineTo(-4.58f, 4.59f))
                        nodes.add(LineTo(10.0f, 18.0f))
                        nodes.add(RelativeLineTo(6.0f, -6.0f))
                        nodes.add(RelativeLineTo(-6.0f, -6.0f))
                        nodes.add(CloseNode.INSTANCE)
                        VectorBuilder.addPath(builder, nodes, fill)
                        chevronIcon = builder.build()
                        // As with the folder icon, the stored chevron lets later rows skip the
                        // build.
                        ChevronIcons.outlinedChevronRight = chevronIcon
                    }
                    // The chevron tint uses the same color value as the icon tint of selected note
                    // rows.
                    val chevronTint = Graphics.color(4290295992L)
                    IconComposable.icon(
                        chevronIcon,
                        null,
                        androidx.compose.foundation.layout.c_2.m(modifier, 18.0f),
                        chevronTint,
                        composer,
                        3504,
                        0
                    )
                    // This closes the folder row node; the two calls after the loop then close the
                    // replace group and the column.
                    impl.end(true)
                }
                impl.end(false)
                impl.end(true)
                return UnitValue.INSTANCE
            }
        }
    }
}
