/*
 * Carries the three arguments of the booking onboarding dialog (a component id, its booking info
 * and its event colors) as a Navigation NavArgs value. fromBundle rebuilds it from a Bundle by
 * checking component_id, component_info and event_colors in that order, and throws at the first
 * one that is missing or null, so an instance it returns holds non-null objects. equals, hashCode
 * and toString all work over the same three fields.
 */
package app.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BookingOnBoardingArgs implements NavArgs {


  public final int componentId;
  public final ComponentInfoDomainModel.Booking componentInfo;
  public final EventColorsDomainModel eventColors;

  public BookingOnBoardingArgs(
    int componentId,
    ComponentInfoDomainModel.Booking componentInfo,
    EventColorsDomainModel eventColors
  ) {
    this.componentId = componentId;
    this.componentInfo = componentInfo;
    this.eventColors = eventColors;
  }

  public static final BookingOnBoardingArgs fromBundle(
    
    Bundle bundle
  ) {
    int componentId;
    // component_id is checked through NavigationHelpers instead of bundle.containsKey; a missing
    // key throws IllegalArgumentException because the argument has no default.
    if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", BookingOnBoardingArgs.class, "component_id")) {
      throw new IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue");
    } else {
      componentId = bundle.getInt("component_id");
      ComponentInfoDomainModel.Booking componentInfo;
      if (!bundle.containsKey("component_info")) {
        throw new IllegalArgumentException("Required argument \"component_info\" is missing and does not have an android:defaultValue");
      } else {
        // This guard depends only on the class and not on the bundle contents, so for this type it
        // either always passes or always throws UnsupportedOperationException.
        if (!Parcelable.class.isAssignableFrom(ComponentInfoDomainModel.Booking.class) && !Serializable.class.isAssignableFrom(ComponentInfoDomainModel.Booking.class)) {
          throw new UnsupportedOperationException(ComponentInfoDomainModel.Booking.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
          // bundle.get returns an untyped Object, so a stored value of another type fails this
          // cast with ClassCastException rather than with the argument errors above.
          componentInfo = (ComponentInfoDomainModel.Booking)bundle.get("component_info");
          if (componentInfo == null) {
            throw new IllegalArgumentException("Argument \"component_info\" is marked as non-null but was passed a null value.");
          } else if (!bundle.containsKey("event_colors")) {
            throw new IllegalArgumentException("Required argument \"event_colors\" is missing and does not have an android:defaultValue");
          } else {
            EventColorsDomainModel eventColors;
            if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class) && !Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
              throw new UnsupportedOperationException(EventColorsDomainModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
              eventColors = (EventColorsDomainModel)bundle.get("event_colors");
              if (eventColors == null) {
                throw new IllegalArgumentException("Argument \"event_colors\" is marked as non-null but was passed a null value.");
              } else {
                return new BookingOnBoardingArgs(componentId, componentInfo, eventColors);
              }
            }
          }
        }
      }
    }
  }

  @Override
  public boolean equals( Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof BookingOnBoardingArgs)) {
      return false;
    } else {
      BookingOnBoardingArgs other = (BookingOnBoardingArgs)o;
      if (this.componentId != other.componentId) {
        return false;
      } else if (!Intrinsics.areEqual(this.componentInfo, other.componentInfo)) {
        return false;
      } else if (!Intrinsics.areEqual(this.eventColors, other.eventColors)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual 31 multiplier: componentId 5 with hashes 10 and 7 gives
    // (5*31+10)*31+7 = 5122; both object fields must be non-null, which fromBundle ensures.
    int result = this.componentId;
    result = result * 31 + this.componentInfo.hashCode();
    result = result * 31 + this.eventColors.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(  "BookingOnBoardingDialogFragmentArgs(componentId=");
    builder.append(this.componentId)
      .append(", componentInfo=")
      .append(this.componentInfo)
      .append(", eventColors=");
    // The colors and the closing parenthesis go to CommonUtils.appendColors, and the string it
    // returns is the result.
    return CommonUtils.appendColors(builder, this.eventColors, ')');
  }

}
