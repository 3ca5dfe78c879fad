/*
 * Wraps a greenrobot EventBus behind a lazily created singleton, so callers can post, register and
 * read sticky events without touching the bus directly. Every instance method goes through
 * BusInstanceHolder.getBus, which returns the process-wide default EventBus, or the mock passed to
 * setTestMode when test mode is on. The first getInstance call outside test mode installs the
 * default bus, built with the generated EventBusIndex. Test mode must therefore be set before that
 * first call if the default bus should not be installed.
 */
package com.q2.app.core.events;

import androidx.annotation.Nullable;

import com.q2.app.core.EventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class ObserverBus {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ObserverBus INSTANCE;
    /**
     * Holds the test flag and the mock, which together decide which bus every ObserverBus call
     * reaches.
     */
    public static class BusInstanceHolder {
        private static boolean IS_TEST_MODE;
        private static EventBus MOCK_INSTANCE;

        private BusInstanceHolder() {
        }

        public static boolean isTestMode() {
            return IS_TEST_MODE;
        }

        public static void setTestMode(boolean testMode) {
            IS_TEST_MODE = testMode;
        }

        public static void setMockInstance(EventBus mockInstance) {
            MOCK_INSTANCE = mockInstance;
        }

        public static EventBus getBus() {
            return getDefaultBus();
        }

        /**
         * In test mode this returns the stored mock as it is, which is null if none was set.
         */
        private static EventBus getDefaultBus() {
            EventBus instance;

            if (IS_TEST_MODE) {
                instance = MOCK_INSTANCE;
            } else {
                // Default instance
                instance = EventBus.getDefault();
            }

            return instance;
        }
    }

    private ObserverBus() {
       // In test mode the default bus is left untouched, so tests never install the indexed
       // default.
       if (!BusInstanceHolder.isTestMode()) {
            buildDefaultEventBusWithIndex();
        }
    }

    private void buildDefaultEventBusWithIndex() {
        try {
            // If a default bus already exists, installDefaultEventBus throws EventBusException.
            // The exception is printed, and the existing default stays in use without the index.
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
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
     * Sets both values in one call. Passing false with null sends later calls back to
     * EventBus.getDefault.
     */
    public static void setTestMode(boolean testMode, @Nullable EventBus mockInstance) {
        BusInstanceHolder.setTestMode(testMode);
        BusInstanceHolder.setMockInstance(mockInstance);
    }

    public boolean defaultHasSubscriberForEvent(Class<?> eventClass) {
        return BusInstanceHolder.getBus().hasSubscriberForEvent(eventClass);
    }

    public <T> T getStickyEventFromDefault(Class<T> eventType) {
        return BusInstanceHolder.getBus().getStickyEvent(eventType);
    }

    public boolean isRegisteredToDefault(Object subscriber) {
        return BusInstanceHolder.getBus().isRegistered(subscriber);
    }

    public void postStickyToDefault(Object event) {
        BusInstanceHolder.getBus().postSticky(event);
    }

    public void postToDefault(Object event) {
        BusInstanceHolder.getBus().post(event);
    }

    public void registerToDefault(Object subscriber) {
        BusInstanceHolder.getBus().register(subscriber);
    }

    /**
     * Removes this exact sticky event object and reports whether it was present.
     */
    public boolean removeStickEventFromDefault(Object event) {
        return BusInstanceHolder.getBus().removeStickyEvent(event);
    }

    /**
     * Removes the sticky event stored for the given type and returns it.
     */
    public <T> T removeStickyEventFromDefault(Class<T> eventType) {
        return BusInstanceHolder.getBus().removeStickyEvent(eventType);
    }

    public void unregisterFromDefault(Object subscriber) {
        BusInstanceHolder.getBus().unregister(subscriber);
    }
}
