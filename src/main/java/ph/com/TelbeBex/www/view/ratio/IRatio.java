package ph.com.TelbeBex.www.view.ratio;

import android.view.View;

/**
 * 按图片宽高比显示的View
 */
public interface IRatio<T extends View> {

    /**
     * @return 显示图片的View
     */
    T getView();

    /**
     * @param ratio 宽高比(宽/高)
     */
    void setRatio(float ratio);
}
