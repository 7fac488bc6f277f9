/*
 * A custom bottom bar that shows a message and an optional action button inside a supplied content
 * view. Callers set the text with setMessageText. When an action is wanted they call setButton,
 * which reveals the button, labels it and routes its click to the callback through
 * CallbackClickListener.
 */
package app.ui.util3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.quaderel.viamedica.R;

import app.ui.util.CommonUtils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

import kotlin.jvm.functions.Function0;


public final class SnackbarContentView extends BaseTransientBottomBar<SnackbarContentView>
{
    public static final int defaultOffset;

    static {
        defaultOffset = 0;
    }

    public SnackbarContentView( ViewGroup viewGroup, View content, ContentViewCallback contentCallback )
    {
        super( viewGroup, content, contentCallback );
    }

    public final void setButton( String text, Function0 callback )
    {
        CommonUtils.requireParameter( text, "text" );
        CommonUtils.requireParameter( callback, "callback" );
        // view is the bar's root layout from the base class, and the supplied content lives inside
        // it, so the lookup finds the content's button.
        View child = this.view.findViewById( R.id.snackbar_button );
        MaterialButton materialButton = (MaterialButton) child;
        CommonUtils.requireValue( materialButton, "setButton$lambda$1" );
        CommonUtils.show( materialButton );
        materialButton.setText( text );
        // Replaces any earlier click listener, so calling setButton again keeps only the latest
        // callback.
        materialButton.setOnClickListener( new CallbackClickListener( 0, callback ) );
    }

    public final void setMessageText( String str )
    {
        CommonUtils.requireParameter( str, "text" );
        View child = this.view.findViewById( R.id.snackbar_text );
        ((TextView) child).setText( str );
    }

    @Override
    public void dispatchDismiss( int event )
    {
        // A public override that only delegates, letting code outside the class dismiss the bar
        // with a chosen dismiss event code.
        super.dispatchDismiss( event );
    }
}
