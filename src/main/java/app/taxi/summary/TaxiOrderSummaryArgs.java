/*
 * Navigation arguments for a taxi order summary screen: a component plus a start and an end
 * destination, all required and non-null. fromBundle reads them in the order component,
 * startPoint, endPoint and builds the immutable holder. It throws on the first key that is
 * missing, null or of a type that cannot travel in a Bundle. equals, hashCode and toString give
 * the holder value semantics over the three fields.
 */
package app.taxi.summary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.navigation.NavigationHelpers;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.taxi.model.TaxiDestinationDomainModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TaxiOrderSummaryArgs implements NavArgs {

    public final ComponentDomainModel component;
    public final TaxiDestinationDomainModel startPoint;
    public final TaxiDestinationDomainModel endPoint;

    public TaxiOrderSummaryArgs(ComponentDomainModel componentDomainModel, TaxiDestinationDomainModel taxiDestinationDomainModel, TaxiDestinationDomainModel taxiDestinationDomainModel2) {
        this.component = componentDomainModel;
        this.startPoint = taxiDestinationDomainModel;
        this.endPoint = taxiDestinationDomainModel2;
    }

    /**
     * Each argument goes through three steps in turn: the key must exist, its declared class must
     * be Parcelable or Serializable, and the stored value must be non-null. A failure at any step
     * throws at once, so later keys are never read.
     */
    public static final TaxiOrderSummaryArgs fromBundle(Bundle bundle) {
        TaxiOrderSummaryArgs taxiOrderSummaryArgs;
        // Only this first key is checked through NavigationHelpers; the later keys use
        // Bundle.containsKey directly.
        if (NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TaxiOrderSummaryArgs.class, "component")) {
            // The check is on the declared class, not on the stored value, so it gives the same
            // answer on every call; when it fails, the value is never read.
            if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
                ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
                if (componentDomainModel == null) {
                    throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
                }
                if (bundle.containsKey("startPoint")) {
                    if (Parcelable.class.isAssignableFrom(TaxiDestinationDomainModel.class) || Serializable.class.isAssignableFrom(TaxiDestinationDomainModel.class)) {
                        TaxiDestinationDomainModel taxiDestinationDomainModel = (TaxiDestinationDomainModel) bundle.get("startPoint");
                        if (taxiDestinationDomainModel == null) {
                            throw new IllegalArgumentException("Argument \"startPoint\" is marked as non-null but was passed a null value.");
                        }
                        if (bundle.containsKey("endPoint")) {
                            if (Parcelable.class.isAssignableFrom(TaxiDestinationDomainModel.class) || Serializable.class.isAssignableFrom(TaxiDestinationDomainModel.class)) {
                                TaxiDestinationDomainModel taxiDestinationDomainModel2 = (TaxiDestinationDomainModel) bundle.get("endPoint");
                                if (taxiDestinationDomainModel2 == null) {
                                    throw new IllegalArgumentException("Argument \"endPoint\" is marked as non-null but was passed a null value.");
                                }
                                // Reached only when all three values are present and non-null.
                                taxiOrderSummaryArgs = new TaxiOrderSummaryArgs(componentDomainModel, taxiDestinationDomainModel, taxiDestinationDomainModel2);
                                return taxiOrderSummaryArgs;
                            }
                            // The throws below unwind the nesting in reverse order, so each one
                            // belongs to the check that opened the matching if above it.
                            throw new UnsupportedOperationException(TaxiDestinationDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                        throw new IllegalArgumentException("Required argument \"endPoint\" is missing and does not have an android:defaultValue");
                    }
                    throw new UnsupportedOperationException(TaxiDestinationDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"startPoint\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxiOrderSummaryArgs)) {
            return false;
        }
        TaxiOrderSummaryArgs taxiOrderSummaryArgs = (TaxiOrderSummaryArgs) obj;
        // Intrinsics.areEqual does a null-aware equals, so two holders with equal component and
        // points are equal even when they are distinct objects.
        return Intrinsics.areEqual(this.component, taxiOrderSummaryArgs.component) && Intrinsics.areEqual(this.startPoint, taxiOrderSummaryArgs.startPoint) && Intrinsics.areEqual(this.endPoint, taxiOrderSummaryArgs.endPoint);
    }

    @Override
    public final int hashCode() {
        // With field hashes c, s and e the result is (c*31 + s)*31 + e; for example 1, 2 and 3
        // give (31 + 2)*31 + 3 = 1026. The fields are dereferenced directly, which relies on them
        // being non-null, as fromBundle ensures.
        return this.endPoint.hashCode() + ((this.startPoint.hashCode() + (this.component.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is TaxiOrderSummaryFragmentArgs rather than this class's name.
        return "TaxiOrderSummaryFragmentArgs(component=" + this.component + ", startPoint=" + this.startPoint + ", endPoint=" + this.endPoint + ")";
    }
}
