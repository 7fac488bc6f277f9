/*
 * Implements TripleCombiner for several call sites with one class: type picks where combine sends
 * its three inputs, together with the held listener, either to
 * FormResponseViewModel.combineSources, straight to the listener's invoke, or to
 * QrReaderViewModel.applyEventBadgeConfig17.
 */
package app.forms2;

import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;

import functions.TripleCombiner;
import listeners.EventActionListener;

public final class FormResponseViewModelFunction3 implements TripleCombiner {
    public final int type;
    public final EventActionListener listener;

    public FormResponseViewModelFunction3(EventActionListener eventActionListener, int type) {
        this.type = type;
        this.listener = eventActionListener;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3) {
        // Types 1 and 2 run the same call; every value other than 0, 1 and 2, negatives included,
        // takes the default branch.
        switch (this.type) {
            case 0:
                return FormResponseViewModel.combineSources(this.listener, obj, obj2, obj3);
            case 1:
                return this.listener.invoke(obj, obj2, obj3);
            case 2:
                return this.listener.invoke(obj, obj2, obj3);
            default:
                return QrReaderViewModel.applyEventBadgeConfig17(this.listener, obj, obj2, obj3);
        }
    }
}
