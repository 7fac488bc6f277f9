/*
 * Navigation arguments for the onboarding dialog: an int component id, the component info and the
 * event colors. fromBundle reads all three from a Bundle under the keys component_id,
 * component_info and event_colors. It throws IllegalArgumentException when a key is absent or an
 * object value is null. equals, hashCode and toString cover the same three fields.
 */
package fb;

import app.navigation.NavigationHelpers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

public final class PrivaRioOnBoardingDialogFragmentArgs implements NavArgs {

  public final int componentId;

  public final ComponentInfoDomainModel.PrivaRio componentInfo;

  public final EventColorsDomainModel eventColors;

  public PrivaRioOnBoardingDialogFragmentArgs(
      int componentId, ComponentInfoDomainModel.PrivaRio componentInfo,
      EventColorsDomainModel eventColors) {
    this.componentId = componentId;
    this.componentInfo = componentInfo;
    this.eventColors = eventColors;
  }

  /**
   * Checks run in key order, so the first missing or null argument decides which exception is
   * thrown and with what message.
   */
  public static final PrivaRioOnBoardingDialogFragmentArgs fromBundle(Bundle bundle) {
    // Only component_id is checked through NavigationHelpers, passing this class; the other two
    // keys use Bundle.containsKey directly.
    if (!NavigationHelpers.containsKeyWithClassLoader(
        bundle, "bundle", PrivaRioOnBoardingDialogFragmentArgs.class, "component_id")) {
      throw new IllegalArgumentException(
          "Required argument \"component_id\" is missing and does not have an android:defaultValue");
    }
    int componentId = bundle.getInt("component_id");
    if (!bundle.containsKey("component_info")) {
      throw new IllegalArgumentException(
          "Required argument \"component_info\" is missing and does not have an android:defaultValue");
    }
    ComponentInfoDomainModel.PrivaRio componentInfo;
    // The test depends only on the class and not on the bundle contents, so it gives the same
    // answer on every call; a class that is neither Parcelable nor Serializable is refused before
    // any cast.
    if (Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.PrivaRio.class)
        ||
        Serializable.class.isAssignableFrom(ComponentInfoDomainModel.PrivaRio.class)) {
      // Bundle.get returns null for a key mapped to null, which the next check turns into an
      // IllegalArgumentException; a stored value of another type fails the cast with
      // ClassCastException.
      componentInfo = (ComponentInfoDomainModel.PrivaRio) bundle.get("component_info");
    } else {
      throw new UnsupportedOperationException(ComponentInfoDomainModel.PrivaRio.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    if (componentInfo == null) {
      throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
    }
    if (!bundle.containsKey("event_colors")) {
      throw new IllegalArgumentException(
          "Required argument \"event_colors\" is missing and does not have an android:defaultValue");
    }
    EventColorsDomainModel eventColors;
    if (Parcelable.class.isAssignableFrom(EventColorsDomainModel.class)
        ||
        Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
      // Same sequence as component_info: class test, then cast, then null check.
      eventColors = (EventColorsDomainModel) bundle.get("event_colors");
    } else {
      throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    if (eventColors == null) {
      throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
    }
    return new PrivaRioOnBoardingDialogFragmentArgs(componentId, componentInfo, eventColors);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof PrivaRioOnBoardingDialogFragmentArgs)) {
        return false;
    }
    PrivaRioOnBoardingDialogFragmentArgs that = (PrivaRioOnBoardingDialogFragmentArgs) object;
    if (componentId != that.componentId) {
      return false;
    }
    // Intrinsics.areEqual is null-safe, returning true for two nulls and otherwise delegating to
    // equals.
    if (!Intrinsics.areEqual(componentInfo, that.componentInfo)) {
      return false;
    }
    if (!Intrinsics.areEqual(eventColors, that.eventColors)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Both object fields are dereferenced, so this needs non-null values, which fromBundle
    // guarantees. Example: componentId 2 with hash codes 5 and 7 gives (2*31+5)*31+7 = 67*31+7 =
    // 2084.
    int result = componentId * 31;
    result = (componentInfo.hashCode() + result) * 31;
    return eventColors.hashCode() + result;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("PrivaRioOnBoardingDialogFragmentArgs(");
    sb.append("componentId=").append(componentId);
    sb.append(", componentInfo=").append(componentInfo);
    sb.append(", eventColors=");
    // CommonUtils.appendColors appends the colors text and the closing parenthesis, and its
    // returned string is the result.
    return CommonUtils.appendColors(sb, eventColors, ')');
  }
}
