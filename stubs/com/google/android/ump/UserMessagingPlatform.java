// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: the consent
// information update succeeds and no consent form is required, so ads may be requested after it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /** No form is required, so the listener hears at once that there was no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        // Never loads a form, whereas the SDK shows one when consent is required.
        listener.onConsentFormDismissed(null);
    }
}
