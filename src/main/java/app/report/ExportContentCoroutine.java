/*
 * Coroutine body that gathers the view model's selected content into one export payload, without
 * suspending. Selected voice notes, text files and selected archive items become labelled text
 * blocks. Files with an allowed extension go out as name and byte-array pairs instead. The text
 * blocks are joined with a separator and returned in a Pair together with the byte list.
 */
package app.report;

import com.selrivel.deal.data.model.ArchiveFolder;
import com.selrivel.deal.data.model.ArchiveItem;
import com.selrivel.deal.data.model.VoiceNote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import u6.S_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ExportContentCoroutine extends U5.i_2 implements Function2<Object, Object, Object> {

    public final ReportViewModel owner;

    public ExportContentCoroutine(ReportViewModel viewModel, S5.d_2 continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final S5.d_2 create(Object obj, S5.d_2 continuation) {
        return new ExportContentCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit.
        return ((ExportContentCoroutine) create((CoroutineScope) obj, (S5.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T5.a_2 coroutineSingletons = T5.a_2.COROUTINE_SUSPENDED;
        P5.I.c0(obj);
        // arrayList collects text blocks in a fixed order: notes, then text files, then archive
        // items; arrayList2 collects binary file pairs.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ReportViewModel viewModel = this.owner;
        Set set = (Set) viewModel.flowState.selectedNoteIds.getValue();
        Iterable<VoiceNote> iterable = (Iterable<VoiceNote>) viewModel.notesStore.getNotes().getValue();
        ArrayList arrayList3 = new ArrayList();
        // Output follows the order of the notes store, not of the selection set; selected ids that
        // are missing from the store produce nothing.
        for (VoiceNote voiceNote : iterable) {
            if (set.contains(voiceNote.id)) {
                arrayList3.add(voiceNote);
            }
        }
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            VoiceNote note = (VoiceNote) it.next();
            // Each note block is a bracketed recording title, a newline, then the note content.
            arrayList.add(app.util.BoolHashUtils.stringBuilderOf("【录音：", note.title, "】\n").append(note.getContent()).toString());
        }
        app.state.FlowState flowState = viewModel.flowState;
        // Binary files are passed on as raw bytes, others as text
        for (app.document.UploadedFile uploadedFile : (List<app.document.UploadedFile>) flowState.files.getValue()) {
            boolean allowedExtension = uploadedFile.isAllowedExtension();
            String str = uploadedFile.name;
            if (allowedExtension) {
                byte[] bytes = uploadedFile.rawBytes;
                // A file with an allowed extension but null rawBytes is dropped and does not fall
                // back to text.
                if (bytes != null) {
                    arrayList2.add(new kotlin.Pair(str, bytes));
                }
            } else {
                String textContent = uploadedFile.getContent();
                // Empty text content is skipped, so an empty text file adds no block and no
                // separator.
                if (textContent.length() > 0) {
                    arrayList.add("【文件：" + str + "】\n" + textContent);
                }
            }
        }
        Set set2 = (Set) flowState.selectedArchiveIds.getValue();
        for (ArchiveFolder folder : (List<ArchiveFolder>) viewModel.archiveStore.getFolders().getValue()) {
            // Every item in every folder is checked, so an id found in two folders yields two
            // blocks; only the folder name and the item title are exported, not the item content.
            for (ArchiveItem archiveItem : (List<ArchiveItem>) folder.items) {
                if (set2.contains(archiveItem.id)) {
                    arrayList.add("【归档/" + folder.name + "：" + archiveItem.title + "】");
                }
            }
        }
        // Blocks are joined with a blank line, three dashes and a blank line between them.
        String q0 = P5.q_2.q0(arrayList, "\n\n---\n\n", null, null, null, 62);
        return new kotlin.Pair(q0, arrayList2);
    }
}
