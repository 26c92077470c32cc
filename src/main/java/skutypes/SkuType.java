package skutypes;

/** Product kinds: one-time products first, then subscriptions. */
public enum SkuType {
    INAPP,
    SUBS
}
