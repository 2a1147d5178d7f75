package uk.co.telnetro.fiveMinYoga.ui.tree;

/**
 * Scales a coordinate from a fixed absolute size to device size. For example, covertX(1080, 250,
 * 500) gives 540.
 */
public final class DrawUtils {

    public static float covertX(float devX, float absX, int absWidth){
        return devX * absX / absWidth;
    }

    public static float covertY(float devY, float absY, int absHeight) {
        return devY * absY / absHeight;
    }

}
