/*
 * Picasso calls canHandleRequest first; for accepted requests load downloads the file
 * synchronously with this handler's own OkHttpClient, parses it with AndroidSVG, sets the document
 * size and renders it into a new ARGB_8888 bitmap reported as loaded from the network.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Lets Picasso show SVG images (event logos and icons may be SVG), which BitmapFactory cannot
 * decode: the file is fetched and drawn at its own size, or at the request's target size.
 * The kind tells the merged roles of this class apart.
 */
public final class ImageRequestHandler extends RequestHandler {

    public final int kind;

    private final OkHttpClient client = new OkHttpClient();

    public ImageRequestHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        // Only the path is tested, so a query after it is ignored and ".SVG" also matches through
        // toLowerCase; a null URI is rejected.
        String path = uri == null ? null : uri.getPath();
        String scheme = uri == null ? null : uri.getScheme();
        return path != null && path.toLowerCase().endsWith(".svg")
                && ("http".equals(scheme) || "https".equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        okhttp3.Request call = new okhttp3.Request.Builder().url(request.uri.toString()).build();
        // Try-with-resources closes the response, and with it the body stream, on every path.
        try (Response response = client.newCall(call).execute()) {
            // A non-2xx status or a missing body fails the load with an IOException carrying the
            // code and URI.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + request.uri);
            }
            try (InputStream stream = response.body().byteStream()) {
                SVG svg = SVG.getFromInputStream(stream);
                // With a resize target the target size wins; otherwise the document size is
                // rounded, e.g. 23.6 becomes 24, and a zero or negative size becomes 1 pixel.
                int width = request.hasSize() ? request.targetWidth : Math.max(1, Math.round(svg.getDocumentWidth()));
                int height = request.hasSize() ? request.targetHeight : Math.max(1, Math.round(svg.getDocumentHeight()));
                // Setting the document size to the bitmap size makes the drawing fill the whole
                // bitmap.
                svg.setDocumentWidth(width);
                svg.setDocumentHeight(height);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                svg.renderToCanvas(new Canvas(bitmap));
                return new Result(bitmap, Picasso.LoadedFrom.NETWORK);
            } catch (SVGParseException e) {
                // Parse errors are rethrown as IOException so they fail like any other load,
                // keeping the cause.
                throw new IOException("Not a readable SVG: " + request.uri, e);
            }
        }
    }
}
