/*
 * Links a FrameAdapter back to the FrameBottomSheet that created it by storing that sheet.
 */
package ui.sheet;

public final class SheetListener {
    public final FrameBottomSheet sheet;

    public SheetListener(FrameBottomSheet frameBottomSheet) {
        this.sheet = frameBottomSheet;
    }
}
