package uk.co.telnetro.fiveMinYoga.ui.tree;

/**
 * Holds four float factors for placing and sizing a level image and its bubble. The fields are
 * package-private with no getters, so only code in this package can read them.
 */
public class LevelImageConfig {

    float offsetTopWidthMulti;
    float offsetLeftHeightMulti;
    float imageSizeDivide;
    float bubbleRadiusMulti;

    public LevelImageConfig(float offsetTopWidthMulti, float offsetLeftHeightMulti, float imageSizeDivide, float bubbleRadiusMulti) {
        this.offsetTopWidthMulti = offsetTopWidthMulti;
        this.offsetLeftHeightMulti = offsetLeftHeightMulti;
        this.imageSizeDivide = imageSizeDivide;
        this.bubbleRadiusMulti = bubbleRadiusMulti;
    }

}
