package com.faceunity.core.enumeration;
/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity.core), which no registry serves. A plain
 * stand-in, not a renderer: frames pass through unchanged, and beauty, makeup and props are only
 * recorded. Only the members that pipeline.FaceBeautyNode calls.
 */

public enum FUTransformMatrixEnum { CCROT0, CCROT90, CCROT180, CCROT270, CCROT0_FLIPVERTICAL, CCROT0_FLIPHORIZONTAL, CCROT90_FLIPVERTICAL, CCROT90_FLIPHORIZONTAL }
