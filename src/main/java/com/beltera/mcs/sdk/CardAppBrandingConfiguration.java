package com.beltera.mcs.sdk;

/**
 * The host app's branding of the card app's screens: the colours (#RRGGBB) of its buttons, links
 * and input boxes.
 */
public final class CardAppBrandingConfiguration {

    private final String colorPrimaryButtonBackground;
    private final String colorPrimaryButtonText;
    private final String colorHyperlinksText;
    private final String colorEditTextBox;

    private CardAppBrandingConfiguration(Builder builder) {
        this.colorPrimaryButtonBackground = builder.colorPrimaryButtonBackground;
        this.colorPrimaryButtonText = builder.colorPrimaryButtonText;
        this.colorHyperlinksText = builder.colorHyperlinksText;
        this.colorEditTextBox = builder.colorEditTextBox;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getColorPrimaryButtonBackground() {
        return colorPrimaryButtonBackground;
    }

    public String getColorPrimaryButtonText() {
        return colorPrimaryButtonText;
    }

    public String getColorHyperlinksText() {
        return colorHyperlinksText;
    }

    public String getColorEditTextBox() {
        return colorEditTextBox;
    }

    public static final class Builder {
        private String colorPrimaryButtonBackground;
        private String colorPrimaryButtonText;
        private String colorHyperlinksText;
        private String colorEditTextBox;

        public Builder colorPrimaryButtonBackground(String color) {
            this.colorPrimaryButtonBackground = color;
            return this;
        }

        public Builder colorPrimaryButtonText(String color) {
            this.colorPrimaryButtonText = color;
            return this;
        }

        public Builder colorHyperlinksText(String color) {
            this.colorHyperlinksText = color;
            return this;
        }

        public Builder colorEditTextBox(String color) {
            this.colorEditTextBox = color;
            return this;
        }

        public CardAppBrandingConfiguration build() {
            return new CardAppBrandingConfiguration(this);
        }
    }
}
