package report;

/**
 * What the feedback screen sends: the picked tag keys joined with "|", the user's note and the
 * device-info body. The one instance is store.ReportStore.report (= feedback.FeedbackReport.instance,
 * which adds the rating).
 */
public class FeedbackReport {
    public String tags = "";
    public String text = "";
    public String body = "";
}
