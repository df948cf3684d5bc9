// Stand-in for the maker's core SDK HTTP helper: the status code and body of one request.
package com.brilavan.core.common.net;

public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /** The HTTP status, or -1 when no answer was received. */
    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
