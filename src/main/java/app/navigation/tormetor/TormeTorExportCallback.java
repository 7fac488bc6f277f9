/*
 * Handles a network result for the lead scan screen according to kind. Kind 0 takes a Boolean
 * result and posts the shared export-success state. Any other kind takes an InputStream, reads it
 * fully into memory and posts a file name with the bytes. Both branches use postValue, so
 * observers get the value on the main thread later rather than during this call.
 */
package app.navigation.tormetor;

import androidx.lifecycle.MutableLiveData;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.tormetor.TormeTorViewModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class TormeTorExportCallback extends LiveDataSingleObserver {

    public final int kind;
    public final TormeTorViewModel viewModel;

    public TormeTorExportCallback(TormeTorViewModel tormeTorViewModel, NetworkErrorLiveData networkErrorLiveData, 
                                  NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int kind) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.kind = kind;
        this.viewModel = tormeTorViewModel;
    }

    @Override
    public void handleResult(Object obj) {
        try {
            int kind = this.kind;
            TormeTorViewModel tormeTorViewModel = this.viewModel;
            switch (kind) {
                case 0:
                    ((Boolean) obj).booleanValue();
                    // Reaching this post requires obj to be a non-null Boolean, and either value
                    // leads here.
                    tormeTorViewModel.getStateLiveData().postValue(LeadExportSuccess.instance);
                    return;
                default:


                    InputStream inputStream = (InputStream) obj;
                    Intrinsics.checkNotNullParameter(inputStream, "response");
                    try {
                    // The name embeds the current time as an ISO 8601 timestamp from DateTime's
                    // toString.
                    String fileName = "lead-scan-" + new DateTime() + ".csv";
                    MutableLiveData<Pair<String, byte[]>> exportedLeadsLiveData = tormeTorViewModel.getExportedLeadsLiveData();

                    // available() is only an estimate, so it sets the starting buffer size and is
                    // not a limit: 0 gives 8192 bytes and 20000 gives 20000.
                    int maxOf = Math.max(8192, inputStream.available());
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(maxOf);
                    byte[] chunk = new byte[8192];
                    int read = inputStream.read(chunk);
                    // read returns -1 at end of stream, which ends the loop; a read of 0 bytes
                    // keeps the loop going.
                    while (read >= 0) {
                        byteArrayOutputStream.write(chunk, 0, read);
                        read = inputStream.read(chunk);
                    }
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");

                    exportedLeadsLiveData.postValue(new Pair<>(fileName, byteArray));
                    } finally {
                        // The stream is closed even when reading or posting throws.
                        inputStream.close();
                    }
                    return;

            }
        } catch (Throwable throwable) {
            // Any failure, including a ClassCastException from a result of the wrong type, leaves
            // handleResult through this rethrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the stream's checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
