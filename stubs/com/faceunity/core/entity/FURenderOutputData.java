package com.faceunity.core.entity;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

public final class FURenderOutputData {
    private final FUTexture texture;

    public FURenderOutputData(FUTexture texture) {
        this.texture = texture;
    }

    public FUTexture getTexture() {
        return texture;
    }

    public static final class FUTexture {
        private final int texId;

        public FUTexture(int texId) {
            this.texId = texId;
        }

        public int getTexId() {
            return texId;
        }
    }
}
