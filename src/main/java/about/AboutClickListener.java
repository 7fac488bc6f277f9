/*
 * Dispatches a click on the about-application screen to one action picked by an integer code fixed
 * when the listener is built. Code 0 navigates to the licenses screen and code 9 opens this app's
 * store listing. The other codes, including any value outside 0 to 9, open a link, start an email
 * or start a phone call through InjectorRegistry, using a value from a string resource or a
 * literal. Every branch except 0 reads the fragment's context first and does nothing when it is
 * null, so clicks that arrive while the fragment is detached are ignored.
 */
package about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.ActionOnlyNavDirections;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;
import com.quaderel.viamedica.R;

import util.InjectorRegistry;
import runtime.Checks;

public final class AboutClickListener implements View.OnClickListener {
    public final AboutApplicationFragment fragment;
    /**
     * Chooses the branch in onClick and is read on every click, so an instance always performs the
     * same action; any value without its own case falls to the default branch.
     */
    public final int action;

    public AboutClickListener(AboutApplicationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AboutApplicationFragment fragment = this.fragment;
        switch (action){
            case 0:{
                Checks.checkNotNullParameter(
                        fragment, "this$0");
                // An action-only direction carries no arguments, so the licenses destination
                // receives none; the fragment is handed over as the navigation source.
                ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.action_aboutApplicationFragment_to_licensesFragment);
                UiExtensionsKt.navigateSafelyFromFragmentOf(fragment, navDirections);
                return;
            }
            case 1:{
                Checks.checkNotNullParameter(fragment, "this$0");
                // Fragment.getString needs an attached host and throws when there is none, so this
                // null check must come before the resource lookup below; the same guard repeats in
                // each later branch.
                Context context = fragment.getContext();
                if(context != null) {
                    // Read through the fragment's resources, so the link can differ per locale or
                    // configuration.
                    String url = fragment.getString(R.string.common_terms_of_use_url);
                    Checks.checkNotNullExpressionValue(url, "getString(R.string.common_terms_of_use_url)");
                    InjectorRegistry.openUrl(context, url);
                }
                return;
            }
            case 2:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    String email = fragment.getString(R.string.about_us_email);
                    Checks.checkNotNullExpressionValue(email, "getString(R.string.about_us_email)");
                    InjectorRegistry.sendEmail(context, email);
                }
                return;
            }
            case 3:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    String url = fragment.getString(R.string.about_us_website);
                    Checks.checkNotNullExpressionValue(url, "getString(R.string.about_us_website)");
                    InjectorRegistry.openUrl(context, url);
                }
                return;
            }
            case 4:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    // Kept as a literal, not a resource, so the number is the same in every
                    // configuration.
                    String phone = "+15550100100";
                    InjectorRegistry.callPhone(context, phone);
                }
                return;
            }
            case 5:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    String url = fragment.getString(R.string.about_us_facebook_link);
                    Checks.checkNotNullExpressionValue(url, "getString(R.string.about_us_facebook_link)");
                    InjectorRegistry.openUrl(context, url);
                }
                return;
            }
            case 6:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    String url = fragment.getString(R.string.about_us_twitter_link);
                    Checks.checkNotNullExpressionValue(url, "getString(R.string.about_us_twitter_link)");
                    InjectorRegistry.openUrl(context, url);
                }
                return;
            }
            case 7:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    String url = fragment.getString(R.string.about_us_linkedin_link);
                    Checks.checkNotNullExpressionValue(url, "getString(R.string.about_us_linkedin_link)");
                    InjectorRegistry.openUrl(context, url);
                }
                return;
            }
            case 8:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    // Unlike code 2, the recipient here is a literal rather than a string
                    // resource.
                    String receiver = "hello@company.example";
                    InjectorRegistry.sendEmail(context, receiver);
                }
                return;
            }
            case 9:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the market scheme; catching it shows a long toast instead of
                        // crashing the click handler.
                        context.startActivity(goToMarket);
                    } catch(ActivityNotFoundException ex){
                        Toast.makeText(context, " Google Play application seems to be not installed on your device.", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            // Reached by any value without its own case, including negatives and values above 9.
            default:{
                Checks.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                if(context != null) {
                    String url = "https://panel.company.example";
                    InjectorRegistry.openUrl(context, url);
                }
            }
        }

    }
}
