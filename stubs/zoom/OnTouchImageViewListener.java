// Stand-in for TouchImageView's OnTouchImageViewListener under its renamed package (zoom;
// com.github.MikeOrtiz:TouchImageView is not served): told after each zoom or pan.
package zoom;

public interface OnTouchImageViewListener {
    void onMove();
}
