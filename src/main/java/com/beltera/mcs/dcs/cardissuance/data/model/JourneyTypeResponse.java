package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

import lombok.Getter;

/**
 * The journey's next step (process type) with the contents it shows, whether it is the last, and
 * how long and from which exit menu the application can be resumed.
 */
public class JourneyTypeResponse extends DcsResponse<JourneyTypeResponse.Content> {

    @Getter
    public static class Content {
        private String processType;
        private boolean lastProcess;
        private List<Integer> contentIdList;
        private String resumeExpiryTime;
        private boolean journeyExitMenuEnabled;
        private List<String> journeyExitMenuOptionList;
    }
}
