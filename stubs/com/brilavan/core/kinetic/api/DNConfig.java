// Stand-in for the maker's Kinetic config SDK: the init options. Only the log option has an effect
// here; the phone-state, location and auto-update options have nothing to switch.
package com.brilavan.core.kinetic.api;

public final class DNConfig {
    public final boolean logEnabled;

    private DNConfig(Builder b) {
        this.logEnabled = b.log;
    }

    public static final class Builder {
        private boolean log = true;

        public Builder disallowPhoneState() {
            return this;
        }

        public Builder disallowLocation() {
            return this;
        }

        public Builder disallowAutoUpdate() {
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
