package store;

import report.FeedbackReport;

/** Holds the one feedback report: the rating dialog's feedback.FeedbackReport.instance. */
public final class ReportStore {
    public static final FeedbackReport report = feedback.FeedbackReport.instance;

    private ReportStore() {
    }
}
