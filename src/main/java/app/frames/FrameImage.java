package app.frames;

/**
 * One frame of the frame sheet: fileName is the picture under assets/image/ ("" means no frame),
 * premium marks a frame that opens the premium sheet instead of being applied.
 */
public final class FrameImage {
    public final String fileName;
    public final boolean premium;

    public FrameImage(String fileName, boolean premium) {
        this.fileName = fileName;
        this.premium = premium;
    }
}
