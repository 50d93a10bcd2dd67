package app.dialog7;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.config.PictureSelectionConfig;

import picker.PictureListener;

/**
 * One picker request: the served PictureSelectionModel and the selection config it fills, which
 * the callers set fields of directly. applyDefaults gives it the app's image loading.
 */
public final class PictureSelector {
    public final PictureSelectionModel model;
    public final PictureSelectionConfig config;

    PictureSelector(PictureSelectionModel model) {
        this.model = model;
        // The model fills the picker's shared config, so this is the one it will open with.
        this.config = PictureSelectionConfig.getInstance();
    }

    /** Loads the picker's thumbnails and previews through Glide. */
    public PictureSelector applyDefaults() {
        model.imageEngine(GlideImageEngine.INSTANCE);
        return this;
    }

    public PictureSelector withAspectRatio(int x, int y) {
        model.withAspectRatio(x, y);
        return this;
    }

    /** Whether a picked image goes through the crop screen. */
    public PictureSelector setCropOption(boolean enabled) {
        model.isEnableCrop(enabled);
        return this;
    }

    /** Shows the grid with columns images a row; the picker lays out the rest from rows. */
    public PictureSelector setGridSize(int columns, int rows) {
        model.imageSpanCount(columns);
        return this;
    }

    /** Whether an image can be opened full size before it is picked. */
    public PictureSelector setPreviewEnabled(boolean enabled) {
        model.isPreviewImage(enabled);
        return this;
    }

    /** Opens the picker; the listener is told it starts, then gets the picked media or a cancel. */
    public void forResult(PictureListener listener) {
        listener.onStart();
        model.forResult(listener);
    }
}
