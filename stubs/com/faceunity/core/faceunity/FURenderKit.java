package com.faceunity.core.faceunity;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

import com.faceunity.core.entity.FURenderInputData;
import com.faceunity.core.entity.FURenderOutputData;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.makeup.SimpleMakeup;
import com.faceunity.core.model.prop.PropContainer;

public final class FURenderKit {
    private static final FURenderKit INSTANCE = new FURenderKit();

    private final PropContainer propContainer = new PropContainer();
    private FaceBeauty faceBeauty;
    private SimpleMakeup makeup;

    private FURenderKit() {
    }

    public static FURenderKit getInstance() {
        return INSTANCE;
    }

    public void setFaceBeauty(FaceBeauty faceBeauty) {
        this.faceBeauty = faceBeauty;
    }

    public void setMakeup(SimpleMakeup makeup) {
        this.makeup = makeup;
    }

    public PropContainer getPropContainer() {
        return propContainer;
    }

    /** The output is the input texture itself: no effect is drawn. */
    public FURenderOutputData renderWithInput(FURenderInputData input) {
        FURenderInputData.FUTexture texture = input.getTexture();
        return new FURenderOutputData(texture == null ? null : new FURenderOutputData.FUTexture(texture.getTexId()));
    }

    public void clearCacheResource() {
        propContainer.removeAllProp();
    }

    public void releaseSafe() {
        faceBeauty = null;
        makeup = null;
        propContainer.removeAllProp();
    }
}
