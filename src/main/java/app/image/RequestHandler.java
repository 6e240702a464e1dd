package app.image;

import http.Request;
import http.Response;

/**
 * Maps one http.Request to the Response returned for it.
 */
public interface RequestHandler {
    Response handle(Request request);
}
