package app.image;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Maps one okhttp3 Request to the Response returned for it.
 */
public interface RequestHandler {
    Response handle(Request request);
}
