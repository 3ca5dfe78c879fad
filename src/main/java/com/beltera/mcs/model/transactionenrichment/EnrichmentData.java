package com.beltera.mcs.model.transactionenrichment;

/**
 * What the enrichment service tells about a transaction's merchant (read with Gson from the
 * stored JSON).
 */
public class EnrichmentData {

    private Merchant merchant;

    public Merchant getMerchant() {
        return merchant;
    }

    public static class Merchant {
        private String name;
        private String logoURL;
        private String url;
        private String phone;
        private String email;
        private String storeNumber;
        private String purchasedService;
        private String paymentServiceProvider;
        private MerchantAddress address;
        private MerchantHour hours;

        public String getName() {
            return name;
        }

        public String getLogoURL() {
            return logoURL;
        }

        public String getUrl() {
            return url;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getPurchasedService() {
            return purchasedService;
        }

        public String getPaymentServiceProvider() {
            return paymentServiceProvider;
        }

        public MerchantAddress getAddress() {
            return address;
        }

        public MerchantHour getHours() {
            return hours;
        }
    }
}
