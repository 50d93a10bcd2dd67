package com.faceunity.core.enumeration;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

public enum FUInputTextureEnum { FU_ADM_FLAG_COMMON_TEXTURE, FU_ADM_FLAG_EXTERNAL_OES_TEXTURE }
