/*
 * One suspend lambda class with three bodies chosen by caseId. Case 0 turns a notes list and an
 * ArchiveFolder list into ProfileStats. Case 1 logs a Throwable and passes an ErrorState to a
 * GeneratedReportViewModel's statusState. Any other case sorts DocTemplates, filters them by a
 * query string and groups them into TemplateGroup entries by category. invoke builds a fresh
 * instance that carries its arguments in L$0 and L$1, then runs invokeSuspend on it at once.
 */
package app.sync;

import app.report.ErrorState;

import app.report.GeneratedReportViewModel;

import app.document.DocTemplate;

import app.document.DocTemplateOrder;

import app.ui.template.TemplateGroup;

import kotlin.Unit;

import P5.I;

import P5.q_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import k6.r_2;

import u6.S_2;

import android.util.Log;

import com.selrivel.deal.data.model.ArchiveFolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportFilterCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Values 0 and 1 select their own bodies in both switches; every other value, including the 2
     * that invoke passes, runs the template-grouping default.
     */
    public final int caseId;
    public Object L$0;
    /**
     * For caseId 1 this holds the view model from the second constructor, and invoke hands it on
     * to each new instance; in the other cases it carries invoke's second argument.
     */
    public Object L$1;

    public ReportFilterCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseId = i2;
    }

    public ReportFilterCoroutine(GeneratedReportViewModel generatedReportViewModel, Continuation continuation) {
        super(3, continuation);
        this.caseId = 1;
        this.L$1 = generatedReportViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call leaves this one's L$0 and L$1 untouched, so the same lambda can
        // be invoked repeatedly.
        switch (this.caseId) {
            case 0:
                ReportFilterCoroutine reportFilterCoroutine = new ReportFilterCoroutine(3, (Continuation) obj3, 0);
                reportFilterCoroutine.L$0 = (List) obj;
                reportFilterCoroutine.L$1 = (List) obj2;
                return reportFilterCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                // Only the second argument, the Throwable, is used here; the first is ignored, and
                // Unit is returned whatever invokeSuspend yields.
                ReportFilterCoroutine reportFilterCoroutine2 = new ReportFilterCoroutine((GeneratedReportViewModel) this.L$1, (Continuation) obj3);
                reportFilterCoroutine2.L$0 = (Throwable) obj2;
                reportFilterCoroutine2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ReportFilterCoroutine reportFilterCoroutine3 = new ReportFilterCoroutine(3, (Continuation) obj3, 2);
                reportFilterCoroutine3.L$0 = (List) obj;
                reportFilterCoroutine3.L$1 = (String) obj2;
                return reportFilterCoroutine3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                I.c0(obj);
                List list = (List) this.L$0;
                List list2 = (List) this.L$1;
                // Only the notes list's size matters, so its elements are never cast. With 4 notes
                // and folders holding 2 and 3 items, the result is ProfileStats(4, 2, 5); empty
                // lists give all zeros.
                int size = list.size();
                int size2 = list2.size();
                Iterator it = list2.iterator();
                int i = 0;
                while (it.hasNext()) {
                    i += ((ArchiveFolder) it.next()).items.size();
                }
                return new ProfileStats(size, size2, i);
            case 1:
                I.c0(obj);
                Throwable th = (Throwable) this.L$0;
                Log.e("GeneratedReportVM", "[Report] extractFacts SSE 异常", th);
                S_2 mutableStateFlow = ((GeneratedReportViewModel) this.L$1).statusState;
                String localizedMessage = th.getLocalizedMessage();
                // With no localized message, the simple class name is shown instead, e.g.
                // "IllegalStateException" for an exception of that type with a null message.
                if (localizedMessage == null) {
                    localizedMessage = th.getClass().getSimpleName();
                }
                mutableStateFlow.k(null, new ErrorState(localizedMessage));
                return Unit.INSTANCE;
            default:
                I.c0(obj);
                List<DocTemplate> list3 = (List) this.L$0;
                String str = (String) this.L$1;
                // Sorting with DocTemplateOrder happens before filtering and grouping, so the
                // items in each group, and the order in which categories first appear, follow that
                // ordering.
                List listU0 = q_2.u0(list3, DocTemplateOrder.INSTANCE);
                // When r_2.K0 returns true for the query, no filtering happens and every sorted
                // template is kept. Otherwise a template stays only if r_2.A0 matches the query
                // against its joinedLines() or against its category.
                if (!r_2.K0(str)) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : listU0) {
                        DocTemplate docTemplate = (DocTemplate) obj2;
                        if (r_2.A0(docTemplate.joinedLines(), str, true) || r_2.A0(docTemplate.category, str, true)) {
                            arrayList.add(obj2);
                        }
                    }
                    listU0 = arrayList;
                }
                // LinkedHashMap keeps categories in first-seen order: sorted templates x(A), y(B),
                // z(A) become group A [x, z] followed by group B [y].
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it2 = listU0.iterator();
                while (it2.hasNext()) {
                    DocTemplate docTemplate2 = (DocTemplate) it2.next();
                    String str2 = docTemplate2.category;
                    Object arrayList2 = linkedHashMap.get(str2);
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                        linkedHashMap.put(str2, arrayList2);
                    }
                    ((List) arrayList2).add(docTemplate2);
                }
                ArrayList arrayList3 = new ArrayList(linkedHashMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    arrayList3.add(new TemplateGroup((String) entry.getKey(), (List) entry.getValue()));
                }
                // An empty input, or a filter that matches nothing, yields an empty list.
                return arrayList3;
        }
    }
}
