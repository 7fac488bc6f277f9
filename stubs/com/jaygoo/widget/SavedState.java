// Stand-in for RangeSeekBar's SavedState (com.github.Jay-Goo:RangeSeekBar is not served): range,
// minimum interval and thumb values of a RangeSeekBar.
package com.jaygoo.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    float min;
    float max;
    float interval;
    float left;
    float right;

    SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel in) {
        super(in);
        min = in.readFloat();
        max = in.readFloat();
        interval = in.readFloat();
        left = in.readFloat();
        right = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(min);
        out.writeFloat(max);
        out.writeFloat(interval);
        out.writeFloat(left);
        out.writeFloat(right);
    }
}
