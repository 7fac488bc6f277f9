/*
 * Builds badge images and reaches the label printer. renderBadgeBitmap sizes a white canvas from
 * the badge config's label size and draws a QR code of the user's link against the right edge. It
 * stacks the chosen text blocks, centered vertically, to the QR code's left, then turns the
 * picture a quarter turn. connectPrinterDriver reads the stored printer address and opens a
 * channel through openPrinterDriver. printEventTicket and printTestBadge load the badge config for
 * an event and flat-map it into PrintEventTicketLambda or PrintTestBadgeLambda.
 */
package com.quaderel.app.services.printer;

import app.ixlebex.FunctionWrapper;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import event.badge.EventBadgeConfigDomainModel;

import barcodewriter.BarcodeMatrixFactoryImpl;

import app.event.domain.EventIdDomainBody;


import com.obvovan.sdk.lmprinter.Channel;
import com.obvovan.sdk.lmprinter.OpenChannelError;
import com.obvovan.sdk.lmprinter.PrinterDriver;
import com.obvovan.sdk.lmprinter.PrinterDriverGenerateResult;
import com.obvovan.sdk.lmprinter.PrinterDriverGenerator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.user.UserDomainModel;


import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.e_2;
import kotlin.collections.CollectionsKt;

import com.google.zxing.common.BitMatrix;

import kotlin.jvm.internal.Intrinsics;
import net.glxn.qrgen.core.exception.QRGenerationException;
import net.glxn.qrgen.core.image.ImageType;

import io.reactivex.Single;

import app.storage.AppPreferences;


import repository.PrinterRepository;
import preferences.PrinterSharedPreferencesRepository;

import com.quaderel.domain.storage.StorageRepository;

import kotlin.text.StringsKt;
import app.text.StringUtils;

public final class PrinterService implements PrinterRepository {
    public final Context context;
    public final PrinterSharedPreferencesRepository printerRepository;
    public final GetEventBadgeConfigUseCase eventBadgeUseCase;
    public final StorageRepository printerConfig;

    public PrinterService(Context context, PrinterSharedPreferencesRepository printerRepository,
                          GetEventBadgeConfigUseCase eventBadgeUseCase, StorageRepository printerConfig) {
        this.context = context;
        this.printerRepository = printerRepository;
        this.eventBadgeUseCase = eventBadgeUseCase;
        this.printerConfig = printerConfig;
    }

    public static final Bitmap renderBadgeBitmap(PrinterService printerService, EventBadgeConfigDomainModel configDomainModel, UserDomainModel userExpanded) {
        printerService.getClass();
        // The label's W value becomes the bitmap height and its H value the width, each times ten.
        // "W62H29" gives 620 high by 290 wide; a missing or unparseable value keeps its default.
        // printerLabelSize must be non-null, since parseDimension reads its length.
        int bitmapHeight = 90; // default 900px
        int bitmapWidth = 38; // default 380px
        String label = configDomainModel.printerLabelSize;
        Number wNum = parseDimension(label, 'W');
        if (wNum != null) bitmapHeight = wNum.intValue();
        bitmapHeight = bitmapHeight * 10;
        Number hNum = parseDimension(label, 'H');
        if (hNum != null) bitmapWidth = hNum.intValue();
        bitmapWidth = bitmapWidth * 10;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        //QR
        String badgeUrl = userExpanded.getQrCode();
        List splLinkQrAux = StringsKt.split(badgeUrl, new String[]{"/"}, false, 0);
        ArrayList splLinkQr = e_2.A0(splLinkQrAux);
        splLinkQr.add(5, "event");
        // printerConfig must be an AppPreferences at runtime, or this cast throws
        // ClassCastException.
        AppPreferences appPreference = (AppPreferences) printerService.printerConfig;
        Integer eIdPref = appPreference.getCurrentEventId();
        splLinkQr.add(6, String.valueOf(eIdPref != null ? eIdPref.intValue() : -1));
        String appLinkQr = CollectionsKt.joinToString(splLinkQr, "/", "", "", -1, "...", null);
        int qrSize = configDomainModel.qrCodeSize;
        if (configDomainModel.qrCodeVisible) {
            Bitmap qrBitmap;
            HashMap hintMap = new HashMap<>();
            ImageType imageType = ImageType.JPG;
            BarcodeMatrixFactoryImpl qrCodeWriter = new BarcodeMatrixFactoryImpl(7);
            int width = configDomainModel.qrCodeSize;
            int height = configDomainModel.qrCodeSize;
            try {
                // Each set module becomes a black pixel and each clear one white, filled row by
                // row into an array of width times height. A WriterException from encoding is
                // rethrown as QRGenerationException.
                BitMatrix bitMatrix = qrCodeWriter.encode(appLinkQr, BarcodeFormat.QR_CODE, width, height, hintMap);
                int bitMapW = bitMatrix.getWidth();
                int bitMapH = bitMatrix.getHeight();
                int[] pixels = new int[bitMapW * bitMapH];
                for (int y = 0; y < bitMapH; y++) {
                    int offset = y * bitMapW;
                    for (int x = 0; x < bitMapW; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                qrBitmap = Bitmap.createBitmap(bitMapW, bitMapH, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, bitMapW, 0, 0, bitMapW, bitMapH);
            } catch (WriterException e) {
                throw new QRGenerationException(e.toString(), e);
            }
            // The QR code sits flush against the right edge and is centered vertically, using the
            // size of the generated bitmap.
            qrSize = qrBitmap.getWidth();
            float qrLeft = bitmapWidth - qrSize;
            float qrTop = (bitmapHeight - qrBitmap.getHeight()) / 2f;
            canvas.drawBitmap(qrBitmap, qrLeft, qrTop, null);
        }

        //Text
        int textPadding = 10;
        // Text wraps within the width left of the QR code, minus ten pixels. When the QR code is
        // hidden, the configured qrSize is ignored here and text may use the full width less the
        // padding.
        int qrWidth = configDomainModel.qrCodeVisible ? qrSize : 0;
        int textMaxWidth = bitmapWidth - qrWidth - textPadding;

        // Each of the five optional blocks (top text, name, position, company, bottom text) gets a
        // layout only when its text is non-null and not blank. Position and company also need
        // their visibility flags.
        Layout layoutEvent = null;
        String eventName = configDomainModel.topText;
        if (eventName != null) {
            eventName = !StringUtils.isBlank(eventName) ? eventName : null;
            if (eventName != null) {
                TextPaint paintEvent = createTextPaint(configDomainModel.topTextFontSize, resolveTypeface(configDomainModel.topTextFontStyle));
                layoutEvent = buildTextLayout(eventName, paintEvent, textMaxWidth);
            }
        }

        float nameHeight = 0f;
        Layout layoutName = null;
        String nameUser;
        String nS = userExpanded.getFirstName();
        String lN = userExpanded.getLastName();
        // With both names enabled, a null part is left out and only the other part is used.
        if (configDomainModel.userFirstNameVisible && configDomainModel.userLastNameVisible) {
            nameUser = nS == null ? lN : (lN == null ? nS : nS + " " + lN);
        } else if (configDomainModel.userFirstNameVisible) {
            nameUser = nS;
        } else if (configDomainModel.userLastNameVisible) {
            nameUser = lN;
        } else {
            nameUser = null;
        }
        if (nameUser != null) {
            nameUser = !StringUtils.isBlank(nameUser) ? nameUser : null;
            if (nameUser != null) {
                TextPaint paintName = createTextPaint(configDomainModel.userNameFontSize, resolveTypeface(configDomainModel.userNameFontStyle));
                layoutName = buildTextLayout(nameUser, paintName, textMaxWidth);
            }
        }

        float linePadding = 10f;
        float positionHeight = 0f;
        Layout layoutPosition = null;
        String position = userExpanded.getPosition();
        if (position != null) {
            position = (!StringUtils.isBlank(position) && configDomainModel.userPositionVisible) ? position : null;
            if (position != null) {
                TextPaint paintPosition = createTextPaint(configDomainModel.userPositionFontSize, resolveTypeface(configDomainModel.userPositionFontStyle));
                layoutPosition = buildTextLayout(position, paintPosition, textMaxWidth);
            }
        }

        float companyHeight = 0f;
        Layout layoutCompany = null;
        String company = userExpanded.getCompany();
        if (company != null) {
            company = (!StringUtils.isBlank(company) && configDomainModel.userCompanyVisible) ? company : null;
            if (company != null) {
                TextPaint paintCompany = createTextPaint(configDomainModel.userCompanyFontSize, resolveTypeface(configDomainModel.userCompanyFontStyle));
                layoutCompany = buildTextLayout(company, paintCompany, textMaxWidth);
            }
        }

        float groupHeight = 0f;
        Layout layoutGroup = null;
        String groupName = configDomainModel.bottomText;
        if (groupName != null) {
            groupName = !StringUtils.isBlank(groupName) ? groupName : null;
            if (groupName != null) {
                TextPaint paintGroup = createTextPaint(configDomainModel.bottomTextSize, resolveTypeface(configDomainModel.bottomTextStyle));
                layoutGroup = buildTextLayout(groupName, paintGroup, textMaxWidth);
            }
        }

        // Every present block adds its height plus ten pixels of spacing. The top text's share is
        // summed into nameHeight, so the total still counts each block once.
        if (layoutEvent != null) {
            float eventHeight = layoutEvent.getHeight();
            nameHeight += eventHeight + 10f;
        }
        if (layoutName != null) {
            float nameHeight2 = layoutName.getHeight();
            nameHeight += nameHeight2 + 10f;
        }
        if (layoutPosition != null) {
            float positionHeight2 = layoutPosition.getHeight();
            positionHeight += positionHeight2 + linePadding;
        }
        if (layoutCompany != null) {
            float companyHeight2 = layoutCompany.getHeight();
            companyHeight += companyHeight2 + 10f;
        }
        if (layoutGroup != null) {
            float groupHeight2 = layoutGroup.getHeight();
            groupHeight += groupHeight2 + 10f;
        }
        float totalTextHeight = nameHeight + positionHeight + companyHeight + groupHeight;
        // Centers the text stack vertically. For example, a 900-pixel-high bitmap with blocks of
        // 40 and 60 pixels totals 120 with spacing, so drawing starts at 390.
        float startY = (bitmapHeight - totalTextHeight) / 2f;

        float startX = 10f;
        // Each block is drawn at the current origin, then the canvas moves down by that block's
        // height plus ten, matching the spacing used for centering. save and restore undo the
        // translations.
        canvas.save();
        canvas.translate(startX, startY);

        if (layoutEvent != null) {
            layoutEvent.draw(canvas);
            float eventHeight2 = layoutEvent.getHeight();
            canvas.translate(0f, eventHeight2 + 10f);
        }
        if (layoutName != null) {
            layoutName.draw(canvas);
            float nameHeight3 = layoutName.getHeight();
            canvas.translate(0f, nameHeight3 + 10f);
        }
        if (layoutPosition != null) {
            layoutPosition.draw(canvas);
            float positionHeight3 = layoutPosition.getHeight();
            canvas.translate(0f, positionHeight3 + linePadding);
        }
        if (layoutCompany != null) {
            layoutCompany.draw(canvas);
            float companyHeight3 = layoutCompany.getHeight();
            canvas.translate(0f, companyHeight3 + 10f);
        }
        if (layoutGroup != null) {
            layoutGroup.draw(canvas);
            float groupHeight3 = layoutGroup.getHeight();
            canvas.translate(0f, groupHeight3 + 10f);
        }

        canvas.restore();

        // A 90-degree rotation swaps the dimensions, so a 380-wide, 900-high drawing comes back
        // 900 wide and 380 high; the final true argument enables bitmap filtering.
        Matrix mir = new Matrix();
        mir.postRotate(90f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mir, true);
    }

    // reads the digits that follow the marker character c, e.g. "W62" -> 62
    public static Integer parseDimension(String s, char c) {
        // Digits are collected only after a marker that a digit directly follows, and collection
        // stops at the first non-digit. "W62H29" with 'W' yields "62". A string with no such
        // marker leaves num empty, and toIntOrNull then returns null, as it also does for a digit
        // run too long for an Int.
        boolean found = false;
        String num = "";
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) {
                if (i + 1 < s.length() && Character.isDigit(s.charAt(i + 1))) {
                    found = true;
                    i++;
                }
            }
            if (found && Character.isDigit(s.charAt(i))) {
                num = new StringBuilder(num).append(s.charAt(i)).toString();
            } else if (found && !Character.isDigit(s.charAt(i))) {
                break;
            }
        }
        return StringsKt.toIntOrNull(num);
    }

    public static StaticLayout buildTextLayout(String text, TextPaint paint, int maxWidth) {
        // StaticLayout wraps the text onto as many lines as maxWidth needs; its getHeight covers
        // all of them, which the badge layout relies on for spacing.
        StaticLayout build = StaticLayout.Builder.obtain(text, 0, text.length(), paint, maxWidth).build();
        Intrinsics.checkNotNullExpressionValue(build, "obtain(text, 0, text.length, paint, width).build()");
        return build;
    }

    public static TextPaint createTextPaint(float sizePx, Typeface typeface) {
        // Text is always black and anti-aliased, with the size taken in pixels as given by the
        // config.
        TextPaint p = new TextPaint();
        p.setTextSize(sizePx);
        p.setColor(Color.BLACK);
        p.setAntiAlias(true);
        p.setTypeface(typeface);
        return p;
    }

    public static Typeface resolveTypeface(String fontStyle) {
        String boldStyle = "bold";
        // Only an exact, case-sensitive "bold" gives bold sans-serif; any other value, including
        // null, gives plain sans-serif.
        if (Intrinsics.areEqual(fontStyle, boldStyle)) {
            Typeface create = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            Intrinsics.checkNotNullExpressionValue(create, "create(Typeface.SANS_SERIF, Typeface.BOLD)");
            return create;
        }
        Typeface typeface = Typeface.SANS_SERIF;
        Intrinsics.checkNotNullExpressionValue(typeface, "SANS_SERIF");
        return typeface;
    }

    public static PrinterDriver openPrinterDriver(Channel channel) {
        PrinterDriverGenerateResult printerDriverGenerateResult = PrinterDriverGenerator.openChannel(channel);
        boolean valid;
        {
            PrinterDriverGenerateResult result = printerDriverGenerateResult;
            boolean hasResult = result != null;
            if (hasResult) {
                // A driver is returned only when openChannel gave a result whose error code is
                // NoError; any other outcome yields null, which connectPrinterDriver turns into an
                // exception.
                valid = result.getError().getCode() == OpenChannelError.ErrorCode.NoError;
            } else valid = false;
        }
        if (valid) {
            PrinterDriverGenerateResult result = printerDriverGenerateResult;
            if (result != null) {
                return result.getDriver();
            }
        }
        return null;
    }

    /**
     * Opens the printer stored in the printer preferences: by Wi-Fi when an IP address is set,
     * else by its Bluetooth address. Throws when neither is set or the channel doesn't open.
     */
    public final PrinterDriver connectPrinterDriver() {
        // printerRepository must be an AppPreferences at runtime for its raw preferences to be
        // read. When both addresses are stored, the IP address is used.
        android.content.SharedPreferences preferences = ((AppPreferences) printerRepository).preferences;
        String ipAddress = preferences.getString("_printer_ip_address_key", null);
        String bluetoothAddress = preferences.getString("_printer_bluetooth_channel_key", null);
        if (ipAddress == null && bluetoothAddress == null) {
            throw new IllegalStateException("No printer is set");
        }
        PrinterDriver driver = openPrinterDriver(ipAddress != null
                ? Channel.newWifiChannel(ipAddress) : Channel.newBluetoothChannel(bluetoothAddress));
        if (driver == null) {
            throw new IllegalStateException("The printer channel did not open");
        }
        return driver;
    }

    /**
     * Looks up the badge config by the ticket's event id. The flat-map step, given this service
     * and the user, runs only once the returned Single is subscribed and the config arrives.
     */
    public final Single printEventTicket(UserDomainModel user, EventTicketReservationDomainModel eventTicket) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(eventTicket, "eventTicket");
        EventIdDomainBody eventIdDomainBody = new EventIdDomainBody(eventTicket.eventDisplayData.id);
        Single badgeConfig = eventBadgeUseCase.execute(eventIdDomainBody);
        PrintEventTicketLambda printerService$printEventTicket$1 = new PrintEventTicketLambda(this, user);
        FunctionWrapper mapper = new FunctionWrapper(2, printerService$printEventTicket$1);
        return new SingleFlatMap(badgeConfig, mapper);
    }

    /**
     * Same flow as printEventTicket, but keyed by the given event id and passing that id, not a
     * user, to the flat-map step.
     */
    public final Single printTestBadge(final int eventId) {
        EventIdDomainBody eventIdDomainBody = new EventIdDomainBody(eventId);
        Single badgeConfig = eventBadgeUseCase.execute(eventIdDomainBody);
        PrintTestBadgeLambda printerService$printTestBadge$1 = new PrintTestBadgeLambda(this, eventId);
        FunctionWrapper mapper = new FunctionWrapper(3, printerService$printTestBadge$1);
        return new SingleFlatMap(badgeConfig, mapper);
    }
}
