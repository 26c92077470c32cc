package banner;

/**
 * State of Main's bottom banner: R is the banner's ad unit id, T the AdView once built,
 * dismissListener an optional callback for a click that hides the banner.
 */
public final class BannerState {
    public Object R = "ca-app-pub-0000000000000000/0000000000";
    public Object T;
    public Object dismissListener;
}
