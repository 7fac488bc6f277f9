/*
 * Immutable snapshot of how badges are printed for one event: printer name and label size, whether
 * printing is automatic, top and bottom texts with their sizes and styles, font size and style for
 * the attendee's name, position and company, QR code size, and which of these elements are shown.
 * copy$default builds a modified copy from a bit mask with one bit per field in constructor order.
 * equals, hashCode and toString walk all 27 fields in that same order, so a field added to the
 * constructor has to be added to each of them and given the next mask bit.
 */
package event.badge;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

import app.navigation.NavigationHelpers;

public final class EventBadgeConfigDomainModel {
    public final boolean automaticPrinting;
    /**
     * Nullable: the constructor does not check it, unlike the style string that goes with it.
     */
    public final String bottomText;
    /**
     * Paired with bottomText and bottomTextStyle the same way topTextFontSize is paired with the
     * top text.
     */
    public final int bottomTextSize;
    public final String bottomTextStyle;
    public final int eventId;
    public final int id;
    // The printer's address and Bluetooth channel come from the printer preferences and are null until set.
    @Nullable
    public final String ipAddress;
    public final boolean isEnabled;
    @Nullable
    public final String printerBluetoothChannel;
    public final String printerDeviceName;
    public final String printerLabelSize;
    public final int qrCodeSize;
    public final boolean qrCodeVisible;
    /**
     * May be null, since the constructor checks only its font style.
     */
    public final String topText;
    public final int topTextFontSize;
    public final String topTextFontStyle;
    /**
     * Kept as a required string and never parsed here.
     */
    public final String updatedAt;
    public final boolean userCompanyVisible;
    public final int userCompanyFontSize;
    public final String userCompanyFontStyle;
    /**
     * Both name parts have their own visibility flags but share one font size and style.
     */
    public final boolean userFirstNameVisible;
    public final boolean userLastNameVisible;
    public final String userNameFontStyle;
    public final int userNameFontSize;
    public final String userPositionFontStyle;
    public final int userPositionFontSize;
    public final boolean userPositionVisible;

    /**
     * Only eight strings are null-checked: the label size, the device name, the five font style
     * strings and updatedAt; topText, bottomText, the Bluetooth channel and the IP address may be
     * null.
     */
    public EventBadgeConfigDomainModel(int id, int eventId, String printerLabelSize, String printerDeviceName, boolean automaticPrinting, String topText, int topTextFontSize, String topTextFontStyle, String bottomText, int bottomTextSize, String bottomTextStyle, int userNameFontSize, String userNameFontStyle, int userPositionFontSize, String userPositionFontStyle, int userCompanyFontSize, String userCompanyFontStyle, int qrCodeSize, String updatedAt, boolean isEnabled, boolean userPositionVisible, boolean userCompanyVisible, boolean qrCodeVisible, boolean userFirstNameVisible, boolean userLastNameVisible, String printerBluetoothChannel, String ipAddress) {
        Intrinsics.checkNotNullParameter(printerLabelSize, "printerLabelSize");
        Intrinsics.checkNotNullParameter(printerDeviceName, "printerDeviceName");
        Intrinsics.checkNotNullParameter(topTextFontStyle, "topTextFontStyle");
        Intrinsics.checkNotNullParameter(bottomTextStyle, "bottomTextStyle");
        Intrinsics.checkNotNullParameter(userNameFontStyle, "userNameFontStyle");
        Intrinsics.checkNotNullParameter(userPositionFontStyle, "userPositionFontStyle");
        Intrinsics.checkNotNullParameter(userCompanyFontStyle, "userCompanyFontStyle");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        this.id = id;
        this.eventId = eventId;
        this.printerLabelSize = printerLabelSize;
        this.printerDeviceName = printerDeviceName;
        this.automaticPrinting = automaticPrinting;
        this.topText = topText;
        this.topTextFontSize = topTextFontSize;
        this.topTextFontStyle = topTextFontStyle;
        this.bottomText = bottomText;
        this.bottomTextSize = bottomTextSize;
        this.bottomTextStyle = bottomTextStyle;
        this.userNameFontSize = userNameFontSize;
        this.userNameFontStyle = userNameFontStyle;
        this.userPositionFontSize = userPositionFontSize;
        this.userPositionFontStyle = userPositionFontStyle;
        this.userCompanyFontSize = userCompanyFontSize;
        this.userCompanyFontStyle = userCompanyFontStyle;
        this.qrCodeSize = qrCodeSize;
        this.updatedAt = updatedAt;
        this.isEnabled = isEnabled;
        this.userPositionVisible = userPositionVisible;
        this.userCompanyVisible = userCompanyVisible;
        this.qrCodeVisible = qrCodeVisible;
        this.userFirstNameVisible = userFirstNameVisible;
        this.userLastNameVisible = userLastNameVisible;
        this.printerBluetoothChannel = printerBluetoothChannel;
        this.ipAddress = ipAddress;
    }

    // Each set bit in mask keeps the current value; a cleared bit takes the argument or the field's default.
    public static EventBadgeConfigDomainModel copy$default(EventBadgeConfigDomainModel eventBadgeConfigDomainModel, String printerLabelSize, boolean automaticPrinting, int userNameFontSize, int userPositionFontSize, int userCompanyFontSize, int qrCodeSize, String printerBluetoothChannel, String ipAddress, int mask) {
        int newUserPositionFontSize;
        int newUserCompanyFontSize;
        int newQrCodeSize;
        // Bit n stands for the n-th constructor parameter, from 1 for id up to 67108864 for
        // ipAddress; keeping every field but the label size means passing 134217727 minus 4, which
        // is 134217723.
        int newId = (mask & 1) != 0 ? eventBadgeConfigDomainModel.id : 0;
        int newEventId = (mask & 2) != 0 ? eventBadgeConfigDomainModel.eventId : 0;
        String newPrinterLabelSize = (mask & 4) != 0 ? eventBadgeConfigDomainModel.printerLabelSize : printerLabelSize;
        // Fields with no matching parameter fall back to null, 0 or false when their bit is clear;
        // for printerDeviceName that null is rejected by the checks below, so bit 8 has to stay
        // set.
        String newPrinterDeviceName = (mask & 8) != 0 ? eventBadgeConfigDomainModel.printerDeviceName : null;
        // When its bit is clear, automaticPrinting takes the supplied argument, as do the label
        // size, the name, position and company font sizes, the QR size and both printer route
        // fields.
        boolean newAutomaticPrinting = (mask & 16) != 0 ? eventBadgeConfigDomainModel.automaticPrinting : automaticPrinting;
        String newTopText = (mask & 32) != 0 ? eventBadgeConfigDomainModel.topText : null;
        int newTopTextFontSize = (mask & 64) != 0 ? eventBadgeConfigDomainModel.topTextFontSize : 0;
        String newTopTextFontStyle = (mask & 128) != 0 ? eventBadgeConfigDomainModel.topTextFontStyle : null;
        String newBottomText = (mask & 256) != 0 ? eventBadgeConfigDomainModel.bottomText : null;
        int newBottomTextSize = (mask & 512) != 0 ? eventBadgeConfigDomainModel.bottomTextSize : 0;
        String newBottomTextStyle = (mask & 1024) != 0 ? eventBadgeConfigDomainModel.bottomTextStyle : null;
        int newUserNameFontSize = (mask & 2048) != 0 ? eventBadgeConfigDomainModel.userNameFontSize : userNameFontSize;
        String newUserNameFontStyle = (mask & 4096) != 0 ? eventBadgeConfigDomainModel.userNameFontStyle : null;
        // With bit 8192 clear the supplied position font size is used, and likewise bits 32768 and
        // 131072 below select the company font size and QR size arguments.
        if ((mask & 8192) != 0) {
            newUserPositionFontSize = eventBadgeConfigDomainModel.userPositionFontSize;
        } else {
            newUserPositionFontSize = userPositionFontSize;
        }
        String newUserPositionFontStyle = (mask & 16384) != 0 ? eventBadgeConfigDomainModel.userPositionFontStyle : null;
        if ((32768 & mask) != 0) {
            newUserCompanyFontSize = eventBadgeConfigDomainModel.userCompanyFontSize;
        } else {
            newUserCompanyFontSize = userCompanyFontSize;
        }
        String newUserCompanyFontStyle = (65536 & mask) != 0 ? eventBadgeConfigDomainModel.userCompanyFontStyle : null;
        if ((131072 & mask) != 0) {
            newQrCodeSize = eventBadgeConfigDomainModel.qrCodeSize;
        } else {
            newQrCodeSize = qrCodeSize;
        }
        String newUpdatedAt = (262144 & mask) != 0 ? eventBadgeConfigDomainModel.updatedAt : null;
        // The five visibility flags and isEnabled become false when their bits are clear, because
        // the method takes no parameters for them.
        boolean newIsEnabled = (524288 & mask) != 0 ? eventBadgeConfigDomainModel.isEnabled : false;
        boolean newUserPositionVisible = (1048576 & mask) != 0 ? eventBadgeConfigDomainModel.userPositionVisible : false;
        boolean newUserCompanyVisible = (2097152 & mask) != 0 ? eventBadgeConfigDomainModel.userCompanyVisible : false;
        boolean newQrCodeVisible = (4194304 & mask) != 0 ? eventBadgeConfigDomainModel.qrCodeVisible : false;
        boolean newUserFirstNameVisible = (8388608 & mask) != 0 ? eventBadgeConfigDomainModel.userFirstNameVisible : false;
        boolean newUserLastNameVisible = (16777216 & mask) != 0 ? eventBadgeConfigDomainModel.userLastNameVisible : false;
        // Both route fields are nullable, so a cleared bit with a null argument removes the stored
        // Bluetooth channel or IP address.
        String newPrinterBluetoothChannel = (33554432 & mask) != 0 ? eventBadgeConfigDomainModel.printerBluetoothChannel : printerBluetoothChannel;
        String newIpAddress = (67108864 & mask) != 0 ? eventBadgeConfigDomainModel.ipAddress : ipAddress;
        // getClass() throws when the source model is null, which matters for a mask of 0, where no
        // branch above reads from it.
        eventBadgeConfigDomainModel.getClass();
        // These checks repeat the constructor's, so clearing any of bits 4, 8, 128, 1024, 4096,
        // 16384, 65536 or 262144 without a non-null value throws; of those eight, only
        // printerLabelSize has a parameter that can supply one.
        Intrinsics.checkNotNullParameter(newPrinterLabelSize, "printerLabelSize");
        Intrinsics.checkNotNullParameter(newPrinterDeviceName, "printerDeviceName");
        Intrinsics.checkNotNullParameter(newTopTextFontStyle, "topTextFontStyle");
        Intrinsics.checkNotNullParameter(newBottomTextStyle, "bottomTextStyle");
        Intrinsics.checkNotNullParameter(newUserNameFontStyle, "userNameFontStyle");
        Intrinsics.checkNotNullParameter(newUserPositionFontStyle, "userPositionFontStyle");
        Intrinsics.checkNotNullParameter(newUserCompanyFontStyle, "userCompanyFontStyle");
        Intrinsics.checkNotNullParameter(newUpdatedAt, "updatedAt");
        // A new instance is always returned, and the source is unchanged because all its fields
        // are final.
        return new EventBadgeConfigDomainModel(newId, newEventId, newPrinterLabelSize, newPrinterDeviceName, newAutomaticPrinting, newTopText, newTopTextFontSize, newTopTextFontStyle, newBottomText, newBottomTextSize, newBottomTextStyle, newUserNameFontSize, newUserNameFontStyle, newUserPositionFontSize, newUserPositionFontStyle, newUserCompanyFontSize, newUserCompanyFontStyle, newQrCodeSize, newUpdatedAt, newIsEnabled, newUserPositionVisible, newUserCompanyVisible, newQrCodeVisible, newUserFirstNameVisible, newUserLastNameVisible, newPrinterBluetoothChannel, newIpAddress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventBadgeConfigDomainModel)) {
            return false;
        }
        EventBadgeConfigDomainModel other = (EventBadgeConfigDomainModel) obj;
        // ints and booleans are compared with !=, strings with Intrinsics.areEqual, which also
        // counts two nulls as equal for the nullable texts and printer route fields.
        if (this.id != other.id) {
            return false;
        }
        if (this.eventId != other.eventId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.printerLabelSize, other.printerLabelSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.printerDeviceName, other.printerDeviceName)) {
            return false;
        }
        if (this.automaticPrinting != other.automaticPrinting) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topText, other.topText)) {
            return false;
        }
        if (this.topTextFontSize != other.topTextFontSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topTextFontStyle, other.topTextFontStyle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomText, other.bottomText)) {
            return false;
        }
        if (this.bottomTextSize != other.bottomTextSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomTextStyle, other.bottomTextStyle)) {
            return false;
        }
        if (this.userNameFontSize != other.userNameFontSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userNameFontStyle, other.userNameFontStyle)) {
            return false;
        }
        if (this.userPositionFontSize != other.userPositionFontSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPositionFontStyle, other.userPositionFontStyle)) {
            return false;
        }
        if (this.userCompanyFontSize != other.userCompanyFontSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userCompanyFontStyle, other.userCompanyFontStyle)) {
            return false;
        }
        if (this.qrCodeSize != other.qrCodeSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
            return false;
        }
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (this.userPositionVisible != other.userPositionVisible) {
            return false;
        }
        if (this.userCompanyVisible != other.userCompanyVisible) {
            return false;
        }
        if (this.qrCodeVisible != other.qrCodeVisible) {
            return false;
        }
        if (this.userFirstNameVisible != other.userFirstNameVisible) {
            return false;
        }
        if (this.userLastNameVisible != other.userLastNameVisible) {
            return false;
        }
        // The nullable route fields come last, so two configs for the same printer differ here
        // only when the channel or address differs.
        if (!Intrinsics.areEqual(this.printerBluetoothChannel, other.printerBluetoothChannel)) {
            return false;
        }
        return Intrinsics.areEqual(this.ipAddress, other.ipAddress);
    }

    @Override
    public final int hashCode() {
        // Starts from (id times 31 plus eventId) times 31; id 3 and eventId 7 give (93 plus 7)
        // times 31, which is 3100, and that seed is then passed through
        // NavigationHelpers.scaledHash with the label size and then with the device name.
        int hashMix = NavigationHelpers.scaledHash(this.printerDeviceName, NavigationHelpers.scaledHash(this.printerLabelSize, ((this.id * 31) + this.eventId) * 31, 31), 31);
        // Booleans add 1 or 0 rather than Boolean.hashCode's 1231 or 1237, so flipping a flag
        // moves the running value by 1 before the next multiply.
        int result = (hashMix + (this.automaticPrinting ? 1 : 0)) * 31;
        String topText = this.topText;
        // A null topText adds 0; the font size is added right after it, and the sum is multiplied
        // by 31 again.
        result = (((result + (topText == null ? 0 : topText.hashCode())) * 31) + this.topTextFontSize) * 31;
        // Required style strings go to scaledHash with no null guard, because the constructor has
        // already rejected nulls.
        result = NavigationHelpers.scaledHash(this.topTextFontStyle, result, 31);
        String bottomText = this.bottomText;
        result = (((result + (bottomText == null ? 0 : bottomText.hashCode())) * 31) + this.bottomTextSize) * 31;
        // Each of these lines folds in one style string, then adds the size field that follows it
        // in constructor order.
        result = (NavigationHelpers.scaledHash(this.bottomTextStyle, result, 31) + this.userNameFontSize) * 31;
        result = (NavigationHelpers.scaledHash(this.userNameFontStyle, result, 31) + this.userPositionFontSize) * 31;
        result = (NavigationHelpers.scaledHash(this.userPositionFontStyle, result, 31) + this.userCompanyFontSize) * 31;
        result = (NavigationHelpers.scaledHash(this.userCompanyFontStyle, result, 31) + this.qrCodeSize) * 31;
        result = NavigationHelpers.scaledHash(this.updatedAt, result, 31);
        // The six flags from isEnabled to userLastNameVisible each add 1 or 0 and then multiply by
        // 31.
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = (result + (this.userPositionVisible ? 1 : 0)) * 31;
        result = (result + (this.userCompanyVisible ? 1 : 0)) * 31;
        result = (result + (this.qrCodeVisible ? 1 : 0)) * 31;
        result = (result + (this.userFirstNameVisible ? 1 : 0)) * 31;
        result = (result + (this.userLastNameVisible ? 1 : 0)) * 31;
        String printerBluetoothChannel = this.printerBluetoothChannel;
        // Nullable route fields add 0 when they are absent.
        result = (result + (printerBluetoothChannel == null ? 0 : printerBluetoothChannel.hashCode())) * 31;
        String ipAddress = this.ipAddress;
        // The last field gets no trailing multiply, and any overflow along the way wraps as int
        // arithmetic does.
        return result + (ipAddress != null ? ipAddress.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in constructor order; a null string field prints as the text null,
        // since StringBuilder.append(String) writes that for null.
        StringBuilder sb = new StringBuilder("EventBadgeConfigDomainModel(id=");
        sb.append(this.id);
        sb.append(", eventId=");
        sb.append(this.eventId);
        sb.append(", printerLabelSize=");
        sb.append(this.printerLabelSize);
        sb.append(", printerDeviceName=");
        sb.append(this.printerDeviceName);
        sb.append(", automaticPrinting=");
        sb.append(this.automaticPrinting);
        sb.append(", topText=");
        sb.append(this.topText);
        sb.append(", topTextFontSize=");
        sb.append(this.topTextFontSize);
        sb.append(", topTextFontStyle=");
        sb.append(this.topTextFontStyle);
        sb.append(", bottomText=");
        sb.append(this.bottomText);
        sb.append(", bottomTextSize=");
        sb.append(this.bottomTextSize);
        sb.append(", bottomTextStyle=");
        sb.append(this.bottomTextStyle);
        sb.append(", userNameFontSize=");
        sb.append(this.userNameFontSize);
        sb.append(", userNameFontStyle=");
        sb.append(this.userNameFontStyle);
        sb.append(", userPositionFontSize=");
        sb.append(this.userPositionFontSize);
        sb.append(", userPositionFontStyle=");
        sb.append(this.userPositionFontStyle);
        sb.append(", userCompanyFontSize=");
        sb.append(this.userCompanyFontSize);
        sb.append(", userCompanyFontStyle=");
        sb.append(this.userCompanyFontStyle);
        sb.append(", qrCodeSize=");
        sb.append(this.qrCodeSize);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", userPositionVisible=");
        sb.append(this.userPositionVisible);
        sb.append(", userCompanyVisible=");
        sb.append(this.userCompanyVisible);
        sb.append(", qrCodeVisible=");
        sb.append(this.qrCodeVisible);
        sb.append(", userFirstNameVisible=");
        sb.append(this.userFirstNameVisible);
        sb.append(", userLastNameVisible=");
        sb.append(this.userLastNameVisible);
        sb.append(", printerBluetoothChannel=");
        // The two route fields are printed even when they are null, so a printer that has not been
        // set up is still visible in the output.
        sb.append(this.printerBluetoothChannel);
        sb.append(", ipAddress=");
        return sb.append(this.ipAddress).append(')').toString();
    }
}
