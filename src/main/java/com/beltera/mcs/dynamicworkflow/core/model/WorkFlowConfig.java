package com.beltera.mcs.dynamicworkflow.core.model;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import android.os.Parcelable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * What a workflow runs with: its module, operation, tokens, the page it ends on and the card it is
 * for. Built step by step: builder(ctx).moduleId().opId().groupId().appToken().fiToken()
 * .resultPage(), then the optional parts and build(). The pages that the state machine's page
 * references lead to are read from the assets file workflow/pages.json.
 */
public class WorkFlowConfig {
    static final String PAGES_FILE = "workflow/pages.json";

    private String moduleId;
    private String opId;
    private String groupId;
    private String appToken;
    private String fiToken;
    private Class<?> resultPage;
    private String cardReferenceId;
    private Map<String, Object> additionalParam;
    private Parcelable digitalCardInfo;
    private boolean reportLostStolen;
    private boolean bringBackToPage;
    private String travelPlanReferenceId;
    private boolean workflowForLoginMFA;
    private Map<String, Page> pageMapping;

    public interface ModuleId {
        OpId moduleId(String moduleId);
    }

    public interface OpId {
        GroupId opId(String opId);
    }

    public interface GroupId {
        AppToken groupId(String groupId);
    }

    public interface AppToken {
        FiToken appToken(String appToken);
    }

    public interface FiToken {
        ResultPage fiToken(String fiToken);
    }

    public interface ResultPage {
        Build resultPage(Class<?> resultPage);
    }

    public interface Build {
        Build cardReferenceId(String cardReferenceId);

        Build additionalParam(Map<String, Object> additionalParam);

        Build digitalCardInfo(Parcelable digitalCardInfo);

        Build reportCardStolen(boolean reportCardStolen);

        Build bringBackToPage(boolean bringBackToPage);

        WorkFlowConfig build();
    }

    private static class Steps implements ModuleId, OpId, GroupId, AppToken, FiToken, ResultPage, Build {
        private final Context context;
        private final WorkFlowConfig config = new WorkFlowConfig();

        Steps(Context context) {
            this.context = context;
        }

        public OpId moduleId(String moduleId) {
            config.moduleId = moduleId;
            return this;
        }

        public GroupId opId(String opId) {
            config.opId = opId;
            return this;
        }

        public AppToken groupId(String groupId) {
            config.groupId = groupId;
            return this;
        }

        public FiToken appToken(String appToken) {
            config.appToken = appToken;
            return this;
        }

        public ResultPage fiToken(String fiToken) {
            config.fiToken = fiToken;
            return this;
        }

        public Build resultPage(Class<?> resultPage) {
            config.resultPage = resultPage;
            return this;
        }

        public Build cardReferenceId(String cardReferenceId) {
            config.cardReferenceId = cardReferenceId;
            return this;
        }

        public Build additionalParam(Map<String, Object> additionalParam) {
            config.additionalParam = additionalParam;
            return this;
        }

        public Build digitalCardInfo(Parcelable digitalCardInfo) {
            config.digitalCardInfo = digitalCardInfo;
            return this;
        }

        public Build reportCardStolen(boolean reportCardStolen) {
            config.reportLostStolen = reportCardStolen;
            return this;
        }

        public Build bringBackToPage(boolean bringBackToPage) {
            config.bringBackToPage = bringBackToPage;
            return this;
        }

        public WorkFlowConfig build() {
            config.pageMapping = readPages(context);
            return config;
        }
    }

    private WorkFlowConfig() {
    }

    public static ModuleId builder(Context context) {
        return new Steps(context);
    }

    /** pages.json holds {"pageReference": {"viewType": "...", "viewClass": "..."}, ...}. */
    @SuppressWarnings("unchecked")
    private static Map<String, Page> readPages(Context context) {
        Map<String, Page> pages = new HashMap<>();
        try (InputStream in = context.getAssets().open(PAGES_FILE);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Map<String, Object> entries = JsonUtils.toMap(scanner.hasNext() ? scanner.next() : "{}");
            if (entries != null) {
                for (Map.Entry<String, Object> entry : entries.entrySet()) {
                    Map<String, Object> page = (Map<String, Object>) entry.getValue();
                    pages.put(entry.getKey(), new Page((String) page.get("viewType"), (String) page.get("viewClass")));
                }
            }
        } catch (java.io.IOException e) {
            // no pages file: every page reference is unknown
        }
        return pages;
    }

    public String getOpId() {
        return opId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFiToken() {
        return fiToken;
    }

    public Class<?> getResultPage() {
        return resultPage;
    }

    public String getCardReferenceId() {
        return cardReferenceId;
    }

    public Map<String, Object> getAdditionalParam() {
        return additionalParam;
    }

    public Parcelable getDigitalCardInfo() {
        return digitalCardInfo;
    }

    public boolean getReportLostStolen() {
        return reportLostStolen;
    }

    public boolean returnBackToCaller() {
        return bringBackToPage;
    }

    public String getTravelPlanReferenceId() {
        return travelPlanReferenceId;
    }

    public boolean isWorkflowForLoginMFA() {
        return workflowForLoginMFA;
    }

    public Map<String, Page> getPageMapping() {
        return pageMapping;
    }
}
