/*
 * An ArrayAdapter whose variant field chooses between two row styles. The constructor taking a
 * colors model sets the variant it is given. For variants 0 and 1, the closed spinner row is
 * painted with the event's main and text colors and the drop-down rows use a plain layout. The
 * constructor taking the license activity fixes variant 2, where rows show license entries and the
 * layout and view ids are looked up by name through the activity's resource lookup. The item field
 * holds either the colors model or the activity, and each branch casts it to the type its variant
 * expects.
 */
package agenda2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import builders.Builder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.oss_licenses.zzc;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.viamedica.R;

import resources.ResourceLookup;

import java.util.ArrayList;

public final class SpinnerAdapter
extends ArrayAdapter {
    public final int variant;
    public final Object item;

    /**
     * The layout and text view ids given to super are the same ones that getView resolves by name.
     * That lets ArrayAdapter's own drop-down rendering in the default branch use the license
     * layout too.
     */
    public SpinnerAdapter(OssLicensesMenuActivity activity, OssLicensesMenuActivity context) {
        // The layout and text view ids are resolved by name at runtime through the activity's
        // lookup, not through the R constants.
        // The list starts empty and the license entries are added later through the adapter.
        super(context, activity.g.resources.getIdentifier("libraries_social_licenses_license", "layout", activity.g.packageName),
                activity.g.resources.getIdentifier("license", "id", activity.g.packageName), new ArrayList());
        // Fixed at 2, so both getView and getDropDownView take their default branches for this
        // constructor.
        this.variant = 2;
        this.item = activity;
        Builder builder = activity.s;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Variants 0 and 1 render drop-down rows the same way. The default branch falls back to
        // ArrayAdapter's handling, which uses the resource ids passed to super.
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The layout is inflated only when there is no recycled row, and a recycled row is
                // reused as is. Its text is overwritten on every call.
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_spinner, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.name_text_view)).setText((CharSequence) this.getItem(position));
                return convertView;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_spinner, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.name_text_view)).setText((CharSequence) this.getItem(position));
                return convertView;
            }
            default: {
                return super.getDropDownView(position, convertView, parent);
            }
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int variant = this.variant;
        Object item = this.item;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.default_item_spinner, parent, false);
                }
                EventColorsDomainModel colors = (EventColorsDomainModel) item;
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so both color fields must hold valid color strings.
                convertView.setBackgroundColor(Color.parseColor(colors.mainColor));
                ((TextView) convertView.findViewById(R.id.name_text_view)).setTextColor(Color.parseColor(colors.mainTextColor));
                ((TextView) convertView.findViewById(R.id.name_text_view)).setText((CharSequence) this.getItem(position));
                return convertView;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                if (convertView == null) {
                    convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.default_item_spinner, parent, false);
                }
                EventColorsDomainModel colors = (EventColorsDomainModel) item;
                convertView.setBackgroundColor(Color.parseColor(colors.mainColor));
                ((TextView) convertView.findViewById(R.id.name_text_view)).setTextColor(Color.parseColor(colors.mainTextColor));
                ((TextView) convertView.findViewById(R.id.name_text_view)).setText((CharSequence) this.getItem(position));
                return convertView;
            }
            default: {
                if (convertView == null) {
                    OssLicensesMenuActivity activity = (OssLicensesMenuActivity) item;
                    Builder builder = activity.s;
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    ResourceLookup lookup = activity.g;
                    Resources resources = lookup.resources;
                    // The layout id is turned into an XmlResourceParser with getXml and inflated
                    // from that, because the id comes from a by-name lookup rather than an R
                    // constant.
                    convertView = layoutInflater.inflate(resources.getXml(resources.getIdentifier("libraries_social_licenses_license",
                            "layout", lookup.packageName)), parent, false);
                }
                OssLicensesMenuActivity activity = (OssLicensesMenuActivity) item;
                Builder builder = activity.s;
                ResourceLookup lookup = activity.g;
                ((TextView) convertView.findViewById(lookup.resources.getIdentifier("license", "id", lookup.packageName)))
                        .setText(((zzc) this.getItem(position)).a);
                return convertView;
            }
        }
    }

    /**
     * Resource ids of 0 are passed to super because getView inflates its own layouts for the
     * colored variants. The colors model is kept in item for the casts in getView.
     */
    public SpinnerAdapter(Context context, EventColorsDomainModel item, int variant) {
        super(context, 0, 0);
        this.variant = variant;
        this.item = item;
    }
}
