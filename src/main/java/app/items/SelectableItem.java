package app.items;

/**
 * One feedback tag chip: the label shown on the chip, the tag key sent with the report, and
 * whether the user has picked it. FeedbackActivity builds these, ChipAdapter shows and toggles
 * them, and the feedback selectors read the label and the key.
 */
public final class SelectableItem {
    public final String title;
    public final String tag;
    public boolean selected;

    public SelectableItem(String title, String tag) {
        this.title = title;
        this.tag = tag;
    }
}
