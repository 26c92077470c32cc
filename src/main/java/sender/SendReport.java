package sender;

import android.util.Log;

import feedback.FeedbackReport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import store.ReportStore;

/**
 * Background report job picked by kind, launched with a CoroutineScope and a Continuation. Kind 1
 * runs when the feedback mail is composed: it reads the shared report (the rating given in the
 * rating dialog, the tags, the note and the device-info body) and records it as sent. Nothing in
 * the app names a server; the mail that FeedbackLambda opens is the send itself.
 */
public final class SendReport extends Lambda implements Function2 {
    public final int kind;

    public SendReport(int kind, Continuation completion) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 1:
                // The shared report is feedback.FeedbackReport.instance, which also carries the rating
                FeedbackReport report = (FeedbackReport) ReportStore.report;
                String text = report.text;
                Log.i("SendReport", "Feedback sent by mail: rating=" + report.rating + ", tags=" + report.tags
                        + ", note length=" + (text != null ? text.length() : 0));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
