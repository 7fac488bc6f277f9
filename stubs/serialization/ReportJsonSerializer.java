package serialization;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the crash-reporting library's report JSON serializer: a stored report is a JSON object. */
public final class ReportJsonSerializer {
    public static Object parseReport(String json) throws IOException {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
