/*
 * Static helpers of several kinds. They build a navigation action and fragment arguments, create a
 * thread option popup, forward messages to a Unity player through reflection, and work on zxing
 * bit structures for Aztec-style encoding: bit stuffing, Reed-Solomon check words and a square
 * bull's-eye pattern. The only state shared between calls is the cached Unity player class.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.user.body.GetEventUserDomainBody;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import app.navigation.bralavo.BralaVoThreadFragmentArgs;

import com.google.zxing.common.reedsolomon.GenericGF;

import java.io.Serializable;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import app.navigation.tormetor.TormeTorToNewLeadAction;

import app.navigation.NavigationHelpers;

public abstract class TormeTorNavigation {
    public static final Symbol closedEmptyToken = new Symbol("CLOSED_EMPTY");
    public static final int[] emptyIntArray = {};
    /**
     * Set only after a successful lookup, so while the class cannot be found each call tries the
     * lookup again.
     */
    public static Class unityPlayerClass;

    public static TormeTorToNewLeadAction createComponentModel(ComponentDomainModel componentDomainModel, UserDomainModel userDomainModel, TormeTorDomainModel tormeTorDomainModel, GetEventUserDomainBody getEventUserDomainBody, int defaultsMask) {
        // Bits in the mask mark the optional arguments that fall back to null
        if ((defaultsMask & 2) != 0) {
            userDomainModel = null;
        }
        if ((defaultsMask & 4) != 0) {
            tormeTorDomainModel = null;
        }
        if ((defaultsMask & 8) != 0) {
            getEventUserDomainBody = null;
        }
        // Only bits 2, 4 and 8 are read, and the component never gets a default, so a null
        // component throws here; for example, mask 6 nulls the user and the TormeTor model but
        // keeps the body.
        Intrinsics.checkNotNullParameter(componentDomainModel, "component");
        return new TormeTorToNewLeadAction(componentDomainModel, userDomainModel, tormeTorDomainModel, getEventUserDomainBody);
    }

    /**
     * Assumes center - size and center + size both lie inside the matrix. Example with center 10
     * and size 5: offsets 0, 2 and 4 set a single module and square rings of radius 2 and 4,
     * leaving radii 1 and 3 as the matrix already held them.
     */
    public static void markFinderPattern(BitMatrix matrixWriter, int center, int size) {
        int offset = 0;
        // Draws every other concentric square ring around the center
        while (offset < size) {
            int low = center - offset;
            int pos = low;
            while (true) {
                int high = center + offset;
                if (pos > high) {
                    break;
                }
                // Coordinates are (x, y): these four calls fill the top row, the bottom row, the
                // left column and the right column of the ring from low to high inclusive.
                matrixWriter.set(pos, low);
                matrixWriter.set(pos, high);
                matrixWriter.set(low, pos);
                matrixWriter.set(high, pos);
                pos++;
            }
            offset += 2;
        }
        // Orientation marks at the corners
        int corner = center - size;
        matrixWriter.set(corner, corner);
        int cornerNext = corner + 1;
        matrixWriter.set(cornerNext, corner);
        matrixWriter.set(corner, cornerNext);
        // With center 10 and size 5 the marks land at (5,5), (6,5), (5,6), (15,5), (15,6) and
        // (15,14), one ring outside the largest drawn ring.
        int farCorner = center + size;
        matrixWriter.set(farCorner, corner);
        matrixWriter.set(farCorner, cornerNext);
        matrixWriter.set(farCorner, farCorner - 1);
    }

    /**
     * The checks run in a fixed order: component present, component class usable as a bundle
     * value, component non-null, channel_id present, thread_id present. The first check that fails
     * decides the exception, both ids are read as ints, and a missing shared_transition_key
     * becomes null.
     */
    public static BralaVoThreadFragmentArgs fromBundle(Bundle bundle) {
        if (!NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", BralaVoThreadFragmentArgs.class, "component")) {
            throw new IllegalArgumentException("Required argument \"component\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ComponentDomainModel.class) || Serializable.class.isAssignableFrom(ComponentDomainModel.class)) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) bundle.get("component");
            if (componentDomainModel == null) {
                throw new IllegalArgumentException("Argument \"component\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("channel_id")) {
                throw new IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue");
            } else if (!bundle.containsKey("thread_id")) {
                throw new IllegalArgumentException("Required argument \"thread_id\" is missing and does not have an android:defaultValue");
            } else {
                return new BralaVoThreadFragmentArgs(componentDomainModel, bundle.getInt("channel_id"), bundle.getInt("thread_id"), bundle.containsKey("shared_transition_key") ? bundle.getString("shared_transition_key") : null);
            }
        } else {
            throw new UnsupportedOperationException(ComponentDomainModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Word size picks the Galois field: 4 uses the parameter field and 6, 8, 10 and 12 use the
     * matching data fields. Any other size throws before any encoding is done.
     */
    public static BitArray encodeData(BitArray bitBuffer, int totalBits, int wordSize) {
        GenericGF errorCorrectionMode;
        int messageWordCount = bitBuffer.getSize() / wordSize;
        if (wordSize != 4) {
            if (wordSize != 6) {
                if (wordSize != 8) {
                    if (wordSize != 10) {
                        if (wordSize == 12) {
                            errorCorrectionMode = GenericGF.AZTEC_DATA_12;
                        } else {
                            throw new IllegalArgumentException("Unsupported word size " + wordSize);
                        }
                    } else {
                        errorCorrectionMode = GenericGF.AZTEC_DATA_10;
                    }
                } else {
                    errorCorrectionMode = GenericGF.AZTEC_DATA_8;
                }
            } else {
                errorCorrectionMode = GenericGF.AZTEC_DATA_6;
            }
        } else {
            errorCorrectionMode = GenericGF.AZTEC_PARAM;
        }
        ReedSolomonEncoder builder = new ReedSolomonEncoder(errorCorrectionMode);
        // Example: totalBits 100, wordSize 8 and a 40-bit buffer give 12 words, of which 5 hold
        // the message and 7 receive check words. The buffer must hold no more than totalBits /
        // wordSize whole words.
        int[] words = new int[(totalBits / wordSize)];
        int wordCount = bitBuffer.getSize() / wordSize;
        for (int wordIndex = 0; wordIndex < wordCount; wordIndex++) {
            int word = 0;
            for (int bitIndex = 0; bitIndex < wordSize; bitIndex++) {
                // Bits are packed most significant first, and trailing bits that do not fill a
                // whole word are dropped.
                word |= bitBuffer.get((wordIndex * wordSize) + bitIndex) ? 1 << ((wordSize - bitIndex) - 1) : 0;
            }
            words[wordIndex] = word;
        }
        // zxing's encoder overwrites the last entries of the array with that many check words and
        // keeps the leading message words.
        builder.encode(words, words.length - messageWordCount);
        // In the example, 100 % 8 leaves 4 leading zero bits, so the result is exactly 4 + 12 × 8
        // = 100 bits long.
        int paddingBits = totalBits % wordSize;
        BitArray result = new BitArray();
        result.appendBits(0, paddingBits);
        for (int index = 0; index < words.length; index++) {
            result.appendBits(words[index], wordSize);
        }
        return result;
    }

    public static BralaVoThreadOptionPopup createBralaVoPopup(final FragmentActivity parent, int position, UserDomainModel userDomainModel, boolean flag, View view) {
        // Only the user is null-checked; the other arguments go to the popup as given.
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        return new BralaVoThreadOptionPopup(parent, position, userDomainModel, flag, view);
    }

    public static final void sendUnityMessage(String methodName, String message) {
        try {
            // When no Unity player class is on the classpath, Class.forName throws and the catch
            // below logs it.
            if (unityPlayerClass == null) {
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            Class playerClass = unityPlayerClass;
            if (playerClass != null) {
                Method method = playerClass.getMethod("UnitySendMessage", new Class[]{String.class, String.class, String.class});
                Intrinsics.checkNotNullExpressionValue(method, "unityPlayer.getMethod(\n              UNITY_SEND_MESSAGE_METHOD, String::class.java, String::class.java, String::class.java)");
                Class invokeTarget = unityPlayerClass;
                if (invokeTarget == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                    throw null;
                }
                // UnitySendMessage is static, so the Class object passed as receiver is ignored;
                // the fixed name "UnityFacebookSDKPlugin" goes first, then the caller's method
                // name and message.
                method.invoke(invokeTarget, new Object[]{"UnityFacebookSDKPlugin", methodName, message});
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }
        } catch (Exception e) {
            // Every failure, including reflection errors and the uninitialized-property exception,
            // is only logged under an empty tag, so the caller gets no signal.
            Log.e("", "Failed to send message to Unity", e);
        }
    }

    public static BitArray packBits(int wordSize, BitArray bitBuffer) {
        BitArray stuffed = new BitArray();
        int size = bitBuffer.getSize();
        // The mask keeps every bit except the lowest; for wordSize 4 it is 0b1110.
        int mask = (1 << wordSize) - 2;
        int pos = 0;
        while (pos < size) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int index = pos + bit;
                // Positions past the end of the input read as ones, so the final word is padded
                // with ones.
                if (index >= size || bitBuffer.get(index)) {
                    word |= 1 << (wordSize - 1) - bit;
                }
            }
            // Words whose upper bits are all ones or all zeros get a stuffed last bit; the replaced bit is read again
            boolean allZero = true;
            // With wordSize 4: input 1,1,1,0 gives 1110 and input 0,0,0,1 gives 0001, and each
            // advances 3 bits. Input 1,0,1,1 is copied as 1011 and advances 4 bits.
            if ((word & mask) == mask) {
                stuffed.appendBits(word & mask, wordSize);
                pos--;
            } else {
                if ((word & mask) != 0) {
                    allZero = false;
                }
                if (allZero) {
                    stuffed.appendBits(word | 1, wordSize);
                    pos--;
                } else {
                    stuffed.appendBits(word, wordSize);
                }
            }
            pos += wordSize;
        }
        return stuffed;
    }
}
