// Stand-in for ReadMoreTextView (com.borjabravo:readmoretextview is not served): a text view that shows
// the first 240 characters of a long text followed by a link that expands it, and a link that
// collapses it again.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the first 240 characters and a tappable link that toggles the full text; unlike the
 * library's ReadMoreTextView, this stub reads none of its XML attributes, so trim length, mode,
 * link texts and colour stay fixed.
 */
public class ReadMoreTextView extends AppCompatTextView {
    private static final int TRIM_LENGTH = 240;
    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        expanded = false;
        show();
    }

    private void show() {
        if (fullText == null || fullText.length() <= TRIM_LENGTH) {
            super.setText(fullText, bufferType);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(
                expanded ? fullText : fullText.subSequence(0, TRIM_LENGTH));
        String link = expanded ? " Read less" : "... Read more";
        shown.append(link);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                show();
            }
        }, shown.length() - link.length() + (expanded ? 1 : 4), shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(shown, BufferType.SPANNABLE);
    }
}
