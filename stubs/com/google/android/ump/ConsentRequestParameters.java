// Stand-in for Google's User Messaging Platform (consent), which no registry here serves: the consent
// information update succeeds and no consent form is required, so ads may be requested after it.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * The flag is ignored; the SDK records it.
         */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
