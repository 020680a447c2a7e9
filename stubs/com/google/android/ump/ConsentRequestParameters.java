// Stand-in for the User Messaging Platform's ConsentRequestParameters (com.google.android.ump): the stand-in
// needs none of its settings.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static final class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
