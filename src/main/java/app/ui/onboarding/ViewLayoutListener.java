/*
 * Global layout listener that waits until a view has been measured and then acts on it once. Kind
 * 1 treats the view as a MaterialEditText and requests focus, and every other kind treats it as a
 * NestedScrollView and scrolls it to the bottom. Each branch unregisters the listener as soon as
 * its size test passes, and the scrolled flag keeps the action from running twice on one instance.
 * The view must be the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui.onboarding;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.rengwuxian.materialedittext.MaterialEditText;

import extensions.KotlinExtensionsKt;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


  /**
   * Used three ways: its size is tested, its ViewTreeObserver is where the listener is removed,
   * and the action is applied to it.
   */
  public final View view;
  /**
   * Set just before the action on first use in every kind, including kind 1, which requests focus
   * instead of scrolling.
   */
  public boolean scrolled;
  public final int kind;

  public ViewLayoutListener(
    View view,
    int kind
  ) {
    this.kind = kind;
    this.view = view;
  }

  @Override
  public void onGlobalLayout() {
    switch (kind) {
      case 0:
        // A height of 0 means layout has not produced a size yet; the listener then stays
        // registered and is called again on the next layout pass.
        if (view.getMeasuredHeight() > 0) {
          // The listener is removed before the action runs, so later layout passes no longer reach
          // it whatever the action triggers.
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 1:
        // Kind 1 needs both width and height to be positive before it focuses, unlike the scroll
        // kinds, which test height alone.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;

            MaterialEditText editText = (MaterialEditText)view;
            // Focus is requested only after measuring, once the field has a size on screen.
            editText.requestFocus();
          }
        }
        break;
      case 2:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 3:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 4:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 5:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 6:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 7:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 8:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      case 9:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView)view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
        break;
      // Every value other than 1, including negatives and values above 9, ends in the same
      // scroll-to-bottom steps as kind 0.
      default:
        if (view.getMeasuredHeight() > 0) {
          view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (!scrolled) {
            scrolled = true;
            NestedScrollView scrollView = (NestedScrollView) view;
            KotlinExtensionsKt.scrollToBottom(scrollView);
          }
        }
    }
  }
}
