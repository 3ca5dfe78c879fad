package com.beltera.mcs.constants;

/**
 * The card app's constants: the names of its stored preferences.
 */
public class OndotConstants {

    public enum PrefName {
        FI_TKN(CbesApiConstants.CBES_FI_TKN);

        private final String name;

        PrefName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
