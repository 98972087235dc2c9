/*
 * Configures a two-stage filter whose first stage samples along rows and whose second stage
 * samples along columns, by writing texel step uniforms into each stage's shader program. The
 * steps are recomputed after the parent's initialization and after every output size change, so
 * they follow the current width and height. Subclasses can override the three getters to change
 * the step length or the normalization factor.
 */
package com.kakao.playball.ui.camera.media.gles.filters;

import android.opengl.GLES20;

public class GLTwoPassTextureSamplingFilter extends GLTwoPassFilter {

    public GLTwoPassTextureSamplingFilter(String firstVertexShader, String firstFragmentShader, String secondVertexShader, String secondFragmentShader) {

        super(firstVertexShader, firstFragmentShader,
                secondVertexShader, secondFragmentShader);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        // The step uniforms are looked up in the stage programs, so this runs only after
        // super.onInitialize() has set them up.
        initTexelOffsets();
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        initTexelOffsets();
    }

    // FirstPass

    public float getHorizontalTexelOffsetRatio() {
        return 1.0f;
    }

    // SecondPass
    public float getVerticalTexelOffsetRatio() {
        return 1.0f;
    }

    /**
     * Passed unchanged to both stages as the distanceNormalizationFactor uniform.
     */
    public float getDistanceNormalizationFactor() {
        return 8.0f;
    }

    /**
     * Stage 0 gets texelWidth = ratio / width and texelHeight 0, and stage 1 gets the reverse.
     * With the default ratio 1.0 and a width of 720, the horizontal step is 1/720, about 0.00139,
     * which is one pixel in texture coordinates. If the width is still 0, the float division
     * yields infinity rather than throwing.
     */
    public void initTexelOffsets() {
        float ratio = getHorizontalTexelOffsetRatio();
        GLFilter filter = mFilters.get(0);
        int texelWidthOffsetLocation = GLES20.glGetUniformLocation(filter.getProgram(), "texelWidth");
        int texelHeightOffsetLocation = GLES20.glGetUniformLocation(filter.getProgram(), "texelHeight");
        float horizontalTexelOffset = ratio / getWidth();
        filter.setFloat(texelWidthOffsetLocation, horizontalTexelOffset);
        filter.setFloat(texelHeightOffsetLocation, 0.0f);
        int distanceNormalizationFactorLocation = GLES20.glGetUniformLocation(filter.getProgram(), "distanceNormalizationFactor");
        float distanceNormalizationFactor = getDistanceNormalizationFactor();
        filter.setFloat(distanceNormalizationFactorLocation, distanceNormalizationFactor);

        ratio = getVerticalTexelOffsetRatio();
        filter = mFilters.get(1);
        texelWidthOffsetLocation = GLES20.glGetUniformLocation(filter.getProgram(), "texelWidth");
        texelHeightOffsetLocation = GLES20.glGetUniformLocation(filter.getProgram(), "texelHeight");
        float verticalTexelOffset = ratio / getHeight();
        filter.setFloat(texelWidthOffsetLocation, 0.0f);
        filter.setFloat(texelHeightOffsetLocation, verticalTexelOffset);
        distanceNormalizationFactorLocation = GLES20.glGetUniformLocation(filter.getProgram(), "distanceNormalizationFactor");
        distanceNormalizationFactor = getDistanceNormalizationFactor();
        filter.setFloat(distanceNormalizationFactorLocation, distanceNormalizationFactor);
    }

}
