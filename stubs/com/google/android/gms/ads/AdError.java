// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an error with a code, a
// message and a domain, as the SDK reports it.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }
}
