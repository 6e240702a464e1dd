// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: the consent
// information update succeeds and no consent form is required, so ads may be requested after it.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
