package com.tickaroo.common.config;

import com.tickaroo.apimodel.IAbstractRef;

/**
 * Settings of the views: the suffix after a minute ("45′"); every ref type may be opened and
 * screens refresh themselves.
 */
public class TikUiConfig {

    private final String minuteSuffix;

    private TikUiConfig(Builder builder) {
        minuteSuffix = builder.minuteSuffix;
    }

    public String getMinuteSuffix() {
        return minuteSuffix;
    }

    public boolean isRefAllowed(Class<? extends IAbstractRef> refClass) {
        return true;
    }

    public boolean isAutoRefreshEnabled() {
        return true;
    }

    public static class Builder {
        private String minuteSuffix = "'";

        public Builder minuteSuffix(String minuteSuffix) {
            this.minuteSuffix = minuteSuffix;
            return this;
        }

        public TikUiConfig build() {
            return new TikUiConfig(this);
        }
    }
}
