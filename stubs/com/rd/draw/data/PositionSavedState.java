// Stand-in for PageIndicatorView's PositionSavedState (com.romandanylyk:pageindicatorview is not
// served): the saved selected position of a PageIndicatorView.
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * This class declares no CREATOR, unlike the library's class.
 */
public class PositionSavedState extends View.BaseSavedState {
    int selectedPosition;

    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    public PositionSavedState(Parcel in) {
        super(in);
        selectedPosition = in.readInt();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedPosition);
    }
}
