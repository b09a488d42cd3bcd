// Stand-in for the ads SDK's class of this name, which no registry here serves. A request carries
// nothing, as there is no ad network to send it to.
package com.google.android.gms.ads;

public class AdRequest {

    /** Names the emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        /**
         * Drops the id; the ads SDK registers the test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
