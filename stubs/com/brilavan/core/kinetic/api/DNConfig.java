// Stand-in for the maker's Kinetic config SDK: the init options.
package com.brilavan.core.kinetic.api;

public final class DNConfig {
    public final boolean phoneStateAllowed;
    public final boolean locationAllowed;
    public final boolean autoUpdateAllowed;
    public final boolean logEnabled;

    private DNConfig(Builder b) {
        this.phoneStateAllowed = b.phoneState;
        this.locationAllowed = b.location;
        this.autoUpdateAllowed = b.autoUpdate;
        this.logEnabled = b.log;
    }

    public static final class Builder {
        private boolean phoneState = true;
        private boolean location = true;
        private boolean autoUpdate = true;
        private boolean log = true;

        public Builder disallowPhoneState() {
            phoneState = false;
            return this;
        }

        public Builder disallowLocation() {
            location = false;
            return this;
        }

        public Builder disallowAutoUpdate() {
            autoUpdate = false;
            return this;
        }

        public Builder withLog(boolean enabled) {
            log = enabled;
            return this;
        }

        public DNConfig build() {
            return new DNConfig(this);
        }
    }
}
