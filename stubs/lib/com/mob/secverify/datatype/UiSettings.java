/* Stand-in for Mob SecVerify's UiSettings (not served by any registry): looks of the one-key login
   page. */
package com.mob.secverify.datatype;

/**
 * Settings of the login page.
 */
public class UiSettings {

    private final int mLoginBtnImgId;
    private final String mLoginBtnText;
    private final boolean mSwitchAccHidden;

    private UiSettings(Builder builder) {
        mLoginBtnImgId = builder.mLoginBtnImgId;
        mLoginBtnText = builder.mLoginBtnText;
        mSwitchAccHidden = builder.mSwitchAccHidden;
    }

    /**
     * Collects the login page settings.
     */
    public static class Builder {

        private int mLoginBtnImgId;
        private String mLoginBtnText;
        private boolean mSwitchAccHidden;

        /**
         * Background drawable of the login button.
         */
        public Builder setLoginBtnImgId(int resId) {
            mLoginBtnImgId = resId;
            return this;
        }

        /**
         * Text of the login button.
         */
        public Builder setLoginBtnTextId(String text) {
            mLoginBtnText = text;
            return this;
        }

        /**
         * Hides the "use another number" link.
         */
        public Builder setSwitchAccHidden(boolean hidden) {
            mSwitchAccHidden = hidden;
            return this;
        }

        /**
         * The settings.
         */
        public UiSettings build() {
            return new UiSettings(this);
        }
    }
}
