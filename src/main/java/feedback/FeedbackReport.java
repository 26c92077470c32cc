package feedback;

/**
 * The feedback report under the name the rating dialog writes (rating); it is the same object as
 * store.ReportStore.report, which the feedback screen fills and sends.
 */
public class FeedbackReport extends report.FeedbackReport {
    public static final FeedbackReport instance = new FeedbackReport();

    /** Stars given in the rating dialog before it opened the feedback screen (0 = none). */
    public int rating;
}
