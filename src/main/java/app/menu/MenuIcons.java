/*
 * Turns numeric icon and category ids into drawables and builds map markers from drawables. Two
 * fixed lookup tables map ids to bundled drawable resources. loadIcon consults the icon table,
 * tinting a bundled match, and otherwise falls back to loading the icon's url through Picasso.
 * createPinMarker tints three drawables and hands them to createMarkerBitmap, which sizes, stacks
 * and rasterises them into a Google Maps BitmapDescriptor.
 */
package app.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.viamedica.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class MenuIcons {

    /**
     * Keys are the icon ids 1 to 82 that have a bundled drawable, matched against
     * ComponentIconDomainModel.uuid in loadIcon. An id outside this table sends loadIcon down the
     * Picasso path instead. Values are drawable resource ids, boxed so the Kotlin map can hold
     * them.
     */
    public static final Map<Integer, Integer> iconDrawableMap = kotlin.collections.MapsKt.mapOf(
            new Pair(1, Integer.valueOf(R.drawable.icon_3_dots)),
            new Pair(2, Integer.valueOf(R.drawable.icon_accept_2)),
            new Pair(3, Integer.valueOf(R.drawable.icon_accept)),
            new Pair(4, Integer.valueOf(R.drawable.icon_add_2)),
            new Pair(5, Integer.valueOf(R.drawable.icon_add)),
            new Pair(6, Integer.valueOf(R.drawable.icon_add_circle)),
            new Pair(7, Integer.valueOf(R.drawable.icon_add_location)),
            new Pair(8, Integer.valueOf(R.drawable.icon_aparat)),
            new Pair(9, Integer.valueOf(R.drawable.icon_attachment)),
            new Pair(10, Integer.valueOf(R.drawable.icon_blank)),
            new Pair(11, Integer.valueOf(R.drawable.icon_blocked)),
            new Pair(12, Integer.valueOf(R.drawable.icon_bottom)),
            new Pair(13, Integer.valueOf(R.drawable.icon_business_matching)),
            new Pair(14, Integer.valueOf(R.drawable.icon_calendar)),
            new Pair(15, Integer.valueOf(R.drawable.icon_chat)),
            new Pair(16, Integer.valueOf(R.drawable.icon_clear_search)),
            new Pair(17, Integer.valueOf(R.drawable.icon_comment)),
            new Pair(18, Integer.valueOf(R.drawable.icon_contact_person)),
            new Pair(19, Integer.valueOf(R.drawable.icon_crown)),
            new Pair(20, Integer.valueOf(R.drawable.icon_delete)),
            new Pair(21, Integer.valueOf(R.drawable.icon_document_text)),
            new Pair(22, Integer.valueOf(R.drawable.icon_download)),
            new Pair(23, Integer.valueOf(R.drawable.icon_download_process)),
            new Pair(24, Integer.valueOf(R.drawable.icon_edit)),
            new Pair(25, Integer.valueOf(R.drawable.icon_envelope)),
            new Pair(26, Integer.valueOf(R.drawable.icon_exhibitor)),
            new Pair(27, Integer.valueOf(R.drawable.icon_eye)),
            new Pair(28, Integer.valueOf(R.drawable.icon_fb_4)),
            new Pair(29, Integer.valueOf(R.drawable.icon_favorites)),
            new Pair(30, Integer.valueOf(R.drawable.icon_filter)),
            new Pair(31, Integer.valueOf(R.drawable.icon_friends)),
            new Pair(32, Integer.valueOf(R.drawable.icon_geo_position)),
            new Pair(33, Integer.valueOf(R.drawable.icon_google)),
            new Pair(34, Integer.valueOf(R.drawable.icon_heart)),
            new Pair(35, Integer.valueOf(R.drawable.icon_heart_full)),
            new Pair(36, Integer.valueOf(R.drawable.icon_home)),
            new Pair(37, Integer.valueOf(R.drawable.icon_info)),
            new Pair(38, Integer.valueOf(R.drawable.icon_left)),
            new Pair(39, Integer.valueOf(R.drawable.icon_left_long)),
            new Pair(40, Integer.valueOf(R.drawable.icon_li)),
            new Pair(41, Integer.valueOf(R.drawable.icon_link)),
            new Pair(42, Integer.valueOf(R.drawable.icon_log_out)),
            new Pair(43, Integer.valueOf(R.drawable.icon_map)),
            new Pair(44, Integer.valueOf(R.drawable.icon_medal)),
            new Pair(45, Integer.valueOf(R.drawable.icon_bottom_dashboard)),
            new Pair(46, Integer.valueOf(R.drawable.icon_notification)),
            new Pair(47, Integer.valueOf(R.drawable.icon_notification_full)),
            new Pair(48, Integer.valueOf(R.drawable.icon_notification_read)),
            new Pair(49, Integer.valueOf(R.drawable.icon_password)),
            new Pair(50, Integer.valueOf(R.drawable.icon_picture)),
            new Pair(51, Integer.valueOf(R.drawable.icon_pin)),
            new Pair(52, Integer.valueOf(R.drawable.icon_piorun)),
            new Pair(53, Integer.valueOf(R.drawable.icon_plus_star)),
            new Pair(54, Integer.valueOf(R.drawable.icon_profile)),
            new Pair(55, Integer.valueOf(R.drawable.icon_qr_code)),
            new Pair(56, Integer.valueOf(R.drawable.icon_quiz)),
            new Pair(57, Integer.valueOf(R.drawable.icon_repeat)),
            new Pair(58, Integer.valueOf(R.drawable.icon_right)),
            new Pair(59, Integer.valueOf(R.drawable.icon_right_long)),
            new Pair(60, Integer.valueOf(R.drawable.icon_route)),
            new Pair(61, Integer.valueOf(R.drawable.icon_rss)),
            new Pair(62, Integer.valueOf(R.drawable.icon_scanner)),
            new Pair(63, Integer.valueOf(R.drawable.icon_search)),
            new Pair(64, Integer.valueOf(R.drawable.icon_search_simple)),
            new Pair(65, Integer.valueOf(R.drawable.icon_send)),
            new Pair(66, Integer.valueOf(R.drawable.icon_settings)),
            new Pair(67, Integer.valueOf(R.drawable.icon_settings_bar)),
            new Pair(68, Integer.valueOf(R.drawable.icon_smile)),
            new Pair(69, Integer.valueOf(R.drawable.icon_social_media)),
            new Pair(70, Integer.valueOf(R.drawable.icon_sponsor)),
            new Pair(71, Integer.valueOf(R.drawable.icon_star)),
            new Pair(72, Integer.valueOf(R.drawable.icon_star_full_5)),
            new Pair(73, Integer.valueOf(R.drawable.icon_survey)),
            new Pair(74, Integer.valueOf(R.drawable.icon_tea)),
            new Pair(75, Integer.valueOf(R.drawable.icon_ticket)),
            new Pair(76, Integer.valueOf(R.drawable.icon_time)),
            new Pair(77, Integer.valueOf(R.drawable.icon_top)),
            new Pair(78, Integer.valueOf(R.drawable.icon_treasure)),
            new Pair(79, Integer.valueOf(R.drawable.icon_trophey_3)),
            new Pair(80, Integer.valueOf(R.drawable.icon_tw)),
            new Pair(81, Integer.valueOf(R.drawable.icon_volume_in)),
            new Pair(82, Integer.valueOf(R.drawable.icon_x_3))
    );

    /**
     * Keyed from 0 rather than 1, unlike the icon table, so the two key spaces overlap and must
     * not be mixed up; e.g. key 1 is the three-dots icon in the icon table but the office drawable
     * here.
     */
    public static final Map<Integer, Integer> categoryDrawableMap = kotlin.collections.MapsKt.mapOf(
            new Pair(0, Integer.valueOf(R.drawable.icon_transportation)),
            new Pair(1, Integer.valueOf(R.drawable.icon_office)),
            new Pair(2, Integer.valueOf(R.drawable.icon_sport_halls)),
            new Pair(3, Integer.valueOf(R.drawable.icon_accomodation)),
            new Pair(4, Integer.valueOf(R.drawable.icon_catering)),
            new Pair(5, Integer.valueOf(R.drawable.icon_venue_pin_background)),
            new Pair(6, Integer.valueOf(R.drawable.icon_accreditation))
    );

    // Tints the pin, its background and the given icon, then layers them into one marker.
    public static BitmapDescriptor createPinMarker(Context context, int iconRes, int iconColor, int backgroundColor) {
        // The marker has a fixed height from dpToPx(40), whatever the drawables' own sizes,
        // because createMarkerBitmap sets explicit bounds on every layer.
        int height = bq.a_2.dpToPx(40);
        Drawable pin = ContextCompat.getDrawable(context, R.drawable.ic_pin);
        // checkNotNull turns a null drawable into an immediate NullPointerException instead of a
        // marker with a missing layer; the same holds for the background and icon below.
        Intrinsics.checkNotNull(pin);
        // SRC_ATOP paints the colour only where the drawable already has pixels, so each shape
        // keeps its outline and transparency but takes a flat tint.
        BlendModeCompat mode = BlendModeCompat.SRC_ATOP;
        // The pin and the icon both take iconColor, while the background takes backgroundColor, so
        // the icon stands out against the background it is drawn over.
        pin.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(iconColor, mode));
        Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_pin_background);
        Intrinsics.checkNotNull(background);
        background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(backgroundColor, mode));
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        Intrinsics.checkNotNull(icon);
        icon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(iconColor, mode));
        return createMarkerBitmap(pin, background, icon, height);
    }

    // Draws the three layers into a bitmap three quarters as wide as it is high and wraps it for the map.
    public static BitmapDescriptor createMarkerBitmap(Drawable pin, Drawable background, Drawable icon, int height) {
        // Worked example: a height of 120 gives a width of round(90.0) = 90, so the canvas is 90
        // by 120 and the pin fills all of it.
        int width = MathKt.roundToInt(height * 0.75);
        pin.setBounds(0, 0, width, height);
        int backgroundInset = bq.a_2.dpToPx(6);
        int backgroundEnd = width - backgroundInset;
        // The background bounds use width for both axes, making a square from (b,b) to
        // (width-b,width-b) in the top width-by-width part of the pin rather than stretching
        // toward its tip; with width 90 and an inset of 18, it spans 18 to 72 on both axes.
        background.setBounds(backgroundInset, backgroundInset, backgroundEnd, backgroundEnd);
        int iconInset = bq.a_2.dpToPx(8);
        int iconEnd = width - iconInset;
        // The icon uses a larger inset in the same way, so it lands centred inside the background
        // square; with an inset of 24 on width 90, it spans 24 to 66.
        icon.setBounds(iconInset, iconInset, iconEnd, iconEnd);
        // ARGB_8888 keeps an alpha channel, and a new bitmap starts fully transparent, so areas
        // outside the pin stay see-through on the map.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draw order sets the stacking: pin first, background over it, icon on top; drawing the
        // background last would cover the icon.
        pin.draw(canvas);
        background.draw(canvas);
        icon.draw(canvas);
        // Fails when the map's bitmap descriptor factory has not been set up yet, so markers can
        // only be built after the map has been initialised.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    // Uses a bundled drawable when the icon id is known, otherwise loads the icon from its url.
    public static void loadIcon(ImageView view, ComponentIconDomainModel icon, String colorHex) {
        Map<Integer, Integer> icons = iconDrawableMap;
        // uuid is the only key into the table; the url is read only on the fallback path.
        int iconId = icon.uuid;
        if (icons.containsKey(iconId)) {
            // getValue cannot throw here, because containsKey has just confirmed the key is
            // present.
            view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(),
                    ((Number) kotlin.collections.MapsKt.getValue(icons, iconId)).intValue()));
            // parseColor throws IllegalArgumentException when colorHex is not a colour string such
            // as "#RRGGBB". This method applies the tint only on the bundled path.
            view.setColorFilter(Color.parseColor(colorHex), PorterDuff.Mode.SRC_IN);
        } else {
            Picasso picasso = Picasso.get();
            String url = icon.url;
            RequestCreator request = picasso.load(url);
            request.noFade();
            // fit resizes the image to the view's bounds, so Picasso defers the request until the
            // ImageView has been laid out; noFade above skips the fade-in animation.
            request.fit();
            // OFFLINE makes Picasso read only from its disk cache and skip the network, so a url
            // that is not already cached does not download here.
            request.networkPolicy(NetworkPolicy.OFFLINE);
            request.into(view, new IconLoadCallback(0, view, url));
        }
    }

}
