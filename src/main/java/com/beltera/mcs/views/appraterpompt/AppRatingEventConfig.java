/*
 * Holds the settings and history for one rating-prompt event: whether it is enabled or reset on
 * upgrade, a rolling day window, a trigger count, a damping counter and date, and a map from date
 * strings to how many times the event happened that day. addEventDayAndCount records one
 * occurrence per call and is the only method here that adds to the map. The map passed to the
 * constructor or setter is kept by reference, so recording events also changes the caller's map
 * and the one returned by getDateAndEventCount.
 */
package com.beltera.mcs.views.appraterpompt;

import java.util.HashMap;
import java.util.Map;

public class AppRatingEventConfig {

    AppRatingPromptEvent appRatingPromptEvent;

    boolean enabled, resetOnUpgrade;

    int rollingCalendarDays,
            triggerRatingPromptCount,
            dampingPromptCounter;

    String dampingPromptDate;

    Map<String, Integer> dateAndEventCount;

    /**
     * The damping counter and date are not set here, so they start at 0 and null until their
     * setters are called.
     */
    public AppRatingEventConfig(AppRatingPromptEvent appRatingPromptEvent, boolean enabled, boolean resetOnUpgrade, int rollingCalendarDays, int triggerRatingPromptCount, Map<String, Integer> dateAndEventCount) {
            this.appRatingPromptEvent = appRatingPromptEvent;
            this.enabled = enabled;
            this.resetOnUpgrade = resetOnUpgrade;
            this.rollingCalendarDays = rollingCalendarDays;
            this.triggerRatingPromptCount = triggerRatingPromptCount;
            this.dateAndEventCount = dateAndEventCount;
    }



    public void addEventDayAndCount(String dateString) {
            // Creates the map on first use, so a null map from the constructor or setter is
            // allowed.
            if(this.dateAndEventCount == null) {
                this.dateAndEventCount = new HashMap<>();
            }

            //Event count
            int eventCount = 0;
            if (this.dateAndEventCount.containsKey(dateString)) {
                    // A key that is present but holds a null value would throw here when unboxed
                    // to int.
                    eventCount = this.dateAndEventCount.get(dateString);
            }
            // For example, recording the same date twice stores 1 and then 2, while a new date
            // starts at 1.
            eventCount++;
            this.dateAndEventCount.put(dateString, eventCount);
    }

    public AppRatingPromptEvent getAppRatingPromptEvent() {
            return appRatingPromptEvent;
    }

    public int getDampingPromptCounter() {
            return dampingPromptCounter;
    }

    public String getDampingPromptDate() {
            return dampingPromptDate;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, Integer> getDateAndEventCount() {
            return dateAndEventCount;
    }

    public int getRollingCalendarDays() {
            return rollingCalendarDays;
    }

    public int getTriggerRatingPromptCount() {
            return triggerRatingPromptCount;
    }

    public boolean isEnabled() { return enabled; }

    public boolean isResetOnUpgrade() { return resetOnUpgrade; }

    public void setAppRatingPromptEvent(AppRatingPromptEvent appRatingPromptEvent) {
        try{
            this.appRatingPromptEvent = appRatingPromptEvent;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setDampingPromptCounter(int dampingPromptCounter) {
        try{
            this.dampingPromptCounter = dampingPromptCounter;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setDampingPromptDate(String dampingPromptDate) {
        try{
            this.dampingPromptDate = dampingPromptDate;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setDateAndEventCount(Map<String, Integer> dateAndEventCount) {
        try{
            this.dateAndEventCount = dateAndEventCount;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setEnabled(boolean enabled) {
        try{
            this.enabled = enabled;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setResetOnUpgrade(boolean resetOnUpgrade) {
        try{
            this.resetOnUpgrade = resetOnUpgrade;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setRollingCalendarDays(int rollingCalendarDays) {
        try{
            this.rollingCalendarDays = rollingCalendarDays;
        }catch (ArrayOutOfBoundsException e) {
        }

    }

    public void setTriggerRatingPromptCount(int triggerRatingPromptCount) {
        try{
            this.triggerRatingPromptCount = triggerRatingPromptCount;
        }catch (ArrayOutOfBoundsException e) {
        }

    }
}
