package com.q2.app.core.events;

import androidx.annotation.Nullable;

import com.q2.app.core.EventBusIndex;

import xb.c_2;
import xb.e_2;

/**
 * Singleton facade. Every call goes through BusInstanceHolder.getBus(), so switching test mode
 * redirects all later calls without recreating the instance.
 */
public class ObserverBus {
    private static ObserverBus INSTANCE;
    public static class BusInstanceHolder {
        private static boolean IS_TEST_MODE;
        private static c_2 MOCK_INSTANCE;

        private BusInstanceHolder() {
        }

        public static boolean isTestMode() {
            return IS_TEST_MODE;
        }

        public static void setTestMode(boolean testMode) {
            IS_TEST_MODE = testMode;
        }

        public static void setMockInstance(c_2 mockInstance) {
            MOCK_INSTANCE = mockInstance;
        }

        /**
         * Reads IS_TEST_MODE on each call. In test mode it returns MOCK_INSTANCE exactly as set,
         * including null.
         */
        public static c_2 getBus() {
            return getDefaultBus();
        }

        private static c_2 getDefaultBus() {
            c_2 instance;

            if (IS_TEST_MODE) {
                instance = MOCK_INSTANCE;
            } else {
                // Default instance
                instance = c_2.d();
            }

            return instance;
        }
    }

    /**
     * Only the first getInstance call constructs. Test mode at that moment decides, once, whether
     * buildDefaultEventBusWithIndex runs.
     */
    private ObserverBus() {
       if (!BusInstanceHolder.isTestMode()) {
            buildDefaultEventBusWithIndex();
        }
    }

    private void buildDefaultEventBusWithIndex() {
        // A failure here is only printed. Construction still completes and getInstance still
        // returns an instance.
        try {
            c_2.b().a(new EventBusIndex()).e();
        } catch (e_2 e) {
            e.printStackTrace();
        }
    }

    public static ObserverBus getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ObserverBus();
        }
        return INSTANCE;
    }

    /**
     * Both values are stored independently, so setTestMode(false, mock) keeps the mock for a later
     * switch back.
     */
    public static void setTestMode(boolean testMode, @Nullable c_2 mockInstance) {
        BusInstanceHolder.setTestMode(testMode);
        BusInstanceHolder.setMockInstance(mockInstance);
    }

    public boolean defaultHasSubscriberForEvent(Class<?> eventClass) {
        return BusInstanceHolder.getBus().i(eventClass);
    }

    public <T> T getStickyEventFromDefault(Class<T> eventType) {
        return BusInstanceHolder.getBus().g(eventType);
    }

    public boolean isRegisteredToDefault(Object subscriber) {
        return BusInstanceHolder.getBus().m(subscriber);
    }

    public void postStickyToDefault(Object event) {
        BusInstanceHolder.getBus().r(event);
    }

    public void postToDefault(Object event) {
        BusInstanceHolder.getBus().o(event);
    }

    public void registerToDefault(Object subscriber) {
        BusInstanceHolder.getBus().t(subscriber);
    }

    public boolean removeStickEventFromDefault(Object event) {
        return BusInstanceHolder.getBus().v(event);
    }

    public <T> T removeStickyEventFromDefault(Class<T> eventType) {
        return BusInstanceHolder.getBus().u(eventType);
    }

    public void unregisterFromDefault(Object subscriber) {
        BusInstanceHolder.getBus().x(subscriber);
    }
}
