package app.support;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import bits.BitBuffer;
import bits.MatrixWriter;

import com.quaderel.app.ui.event.bralavo.popup.BralaVoThreadOptionPopup;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.user.body.GetEventUserDomainBody;

import encoding.Builder;

import app.navigation.bralavo.BralaVoThreadFragmentArgs;

import galois.ErrorCorrectionMode;

import java.io.Serializable;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import app.navigation.tormetor.TormeTorToNewLeadAction;

import app.navigation.NavigationHelpers;

public abstract class TormeTorNavigation {
    public static final Symbol closedEmptyToken = new Symbol("CLOSED_EMPTY");
    public static final int[] emptyIntArray = {};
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
        Intrinsics.checkNotNullParameter(componentDomainModel, "component");
        return new TormeTorToNewLeadAction(componentDomainModel, userDomainModel, tormeTorDomainModel, getEventUserDomainBody);
    }

    public static void markFinderPattern(MatrixWriter matrixWriter, int center, int size) {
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
        int farCorner = center + size;
        matrixWriter.set(farCorner, corner);
        matrixWriter.set(farCorner, cornerNext);
        matrixWriter.set(farCorner, farCorner - 1);
    }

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

    public static BitBuffer encodeData(BitBuffer bitBuffer, int totalBits, int wordSize) {
        ErrorCorrectionMode errorCorrectionMode;
        int messageWordCount = bitBuffer.size / wordSize;
        if (wordSize != 4) {
            if (wordSize != 6) {
                if (wordSize != 8) {
                    if (wordSize != 10) {
                        if (wordSize == 12) {
                            errorCorrectionMode = ErrorCorrectionMode.FIELD_4096;
                        } else {
                            throw new IllegalArgumentException("Unsupported word size " + wordSize);
                        }
                    } else {
                        errorCorrectionMode = ErrorCorrectionMode.FIELD_1024;
                    }
                } else {
                    errorCorrectionMode = ErrorCorrectionMode.FIELD_256;
                }
            } else {
                errorCorrectionMode = ErrorCorrectionMode.FIELD_64;
            }
        } else {
            errorCorrectionMode = ErrorCorrectionMode.FIELD_16;
        }
        Builder builder = new Builder(errorCorrectionMode);
        int[] words = new int[(totalBits / wordSize)];
        int wordCount = bitBuffer.size / wordSize;
        for (int wordIndex = 0; wordIndex < wordCount; wordIndex++) {
            int word = 0;
            for (int bitIndex = 0; bitIndex < wordSize; bitIndex++) {
                word |= bitBuffer.getBit((wordIndex * wordSize) + bitIndex) ? 1 << ((wordSize - bitIndex) - 1) : 0;
            }
            words[wordIndex] = word;
        }
        builder.encode(words.length - messageWordCount, words);
        int paddingBits = totalBits % wordSize;
        BitBuffer result = new BitBuffer();
        result.append(0, paddingBits);
        for (int index = 0; index < words.length; index++) {
            result.append(words[index], wordSize);
        }
        return result;
    }

    public static BralaVoThreadOptionPopup createBralaVoPopup(final FragmentActivity parent, int position, UserDomainModel userDomainModel, boolean flag, View view) {
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        return new BralaVoThreadOptionPopup(parent, position, userDomainModel, flag, view);
    }

    public static final void sendUnityMessage(String methodName, String message) {
        try {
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
                method.invoke(invokeTarget, new Object[]{"UnityFacebookSDKPlugin", methodName, message});
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("unityPlayer");
                throw null;
            }
        } catch (Exception e) {
            Log.e("", "Failed to send message to Unity", e);
        }
    }

    public static BitBuffer packBits(int wordSize, BitBuffer bitBuffer) {
        BitBuffer stuffed = new BitBuffer();
        int size = bitBuffer.size;
        int mask = (1 << wordSize) - 2;
        int pos = 0;
        while (pos < size) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int index = pos + bit;
                if (index >= size || bitBuffer.getBit(index)) {
                    word |= 1 << (wordSize - 1) - bit;
                }
            }
            // Words whose upper bits are all ones or all zeros get a stuffed last bit; the replaced bit is read again
            boolean allZero = true;
            if ((word & mask) == mask) {
                stuffed.append(word & mask, wordSize);
                pos--;
            } else {
                if ((word & mask) != 0) {
                    allZero = false;
                }
                if (allZero) {
                    stuffed.append(word | 1, wordSize);
                    pos--;
                } else {
                    stuffed.append(word, wordSize);
                }
            }
            pos += wordSize;
        }
        return stuffed;
    }
}
