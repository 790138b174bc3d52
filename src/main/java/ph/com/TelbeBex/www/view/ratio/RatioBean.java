/*
 * Holds an image's width and height and gives their ratio.
 */
package ph.com.TelbeBex.www.view.ratio;

/**
 * 图片宽高
 */
public class RatioBean {
    private final int width;
    private final int height;

    public RatioBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return 宽高比(宽/高)，高度无效时返回0
     */
    public float getRatio() {
        // Example: 1080x720 gives 1.5; a zero or negative height returns 0 instead of dividing.
        return height > 0 ? (float) width / height : 0f;
    }
}
