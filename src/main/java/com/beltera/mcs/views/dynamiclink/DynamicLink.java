/*
 * Serializable data holder for one link entry. It holds title bar text, four labels, primary and
 * secondary text, a URL and its type, optional POST bytes, ordering values, a badge count, divider
 * and header flags, and optional actions to run before and after the link. It has only getters and
 * setters with no validation. Every reference field stays null and every flag false until set.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

/**
 * Java serialization fails with NotSerializableException if any non-transient field is not
 * Serializable, so every field type added here must keep that property.
 */
public class DynamicLink implements Serializable {
    private String titleBarText;

    private String titleBarButtonLabel;
    private boolean showTitleBar;
    private String linkGroupKey;
    private String linkLabel1;
    private String linkLabel2;
    private String linkLabel3;
    private String linkLabel4;
    private String linkDisplayKey;

    /**
     * Held as a String, not a number; no parsing or range check happens here.
     */
    private String badgeCount;
    private String linkAction;
    private String linkIcon;
    private String linkType;
    private String linkUrl;
    private String linkUrlType;
    /**
     * The setter and getter share the caller's array without copying, so changes made to it
     * afterwards are visible through this object.
     */
    private byte[] postParams;
    private String linkDescription;
    private String linkDataContent;
    /**
     * Both ordering values are strings; compared as text, "10" sorts before "2", so numeric
     * ordering needs parsing first.
     */
    private String linkGroupOrder;
    private String linkOrder;

    private String linkPrimaryText;
    private String linkSecondaryText;

    /**
     * All three flags default to false when never set.
     */
    private boolean iconBrandable;

    private boolean isDivider;

    private boolean isHeader;

    public String getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(String badgeCount) {
        this.badgeCount = badgeCount;
    }

    public String getFeatureToken() {
        return featureToken;
    }

    public void setFeatureToken(String featureToken) {
        this.featureToken = featureToken;
    }

    /**
     * Declared after its accessors; that order has no effect, and like the other non-transient
     * fields it is part of the serialized form.
     */
    private String featureToken;

    /**
     * Null means no action for that stage; DynamicLinkAction is Serializable, so these serialize
     * together with the link.
     */
    private DynamicLinkAction preAction;
    private DynamicLinkAction postAction;
    private String pageReferenceId;
    private boolean isDynamic;
    private String referenceId;

    public String getLinkAction() {
        return linkAction;
    }

    public String getLinkDataContent() {
        return linkDataContent;
    }

    public String getLinkDescription() {
        return linkDescription;
    }

    /**
     * Alias of getLinkGroupKey. setLinkGroup and setLinkGroupKey write the same field, so the two
     * names always agree.
     */
    public String getLinkGroup() {
        return getLinkGroupKey();
    }

    public String getLinkGroupKey() {
        return linkGroupKey;
    }

    public String getLinkGroupOrder() {
        return linkGroupOrder;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public String getLinkLabel1() {
        return linkLabel1;
    }

    public String getLinkLabel2() {
        return linkLabel2;
    }

    public String getLinkLabel3() {
        return linkLabel3;
    }

    public String getLinkLabel4() {
        return linkLabel4;
    }

    public String getLinkOrder() {
        return linkOrder;
    }

    public String getLinkPrimaryText() {
        return linkPrimaryText;
    }

    public String getLinkSecondaryText() {
        return linkSecondaryText;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkUrlType() {
        return linkUrlType;
    }

    public String getPageReferenceId() {
        return pageReferenceId;
    }

    public DynamicLinkAction getPostAction() {
        return postAction;
    }

    public byte[] getPostParams() {
        return postParams;
    }

    public DynamicLinkAction getPreAction() {
        return preAction;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTitleBarButtonLabel() {
        return titleBarButtonLabel;
    }

    public String getTitleBarText() {
        return titleBarText;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isIconBrandable() {
        return iconBrandable;
    }

    public boolean isShowTitleBar() {
        return showTitleBar;
    }

    /**
     * The assignment needs no this. because the parameter name differs from the field name
     * isDivider.
     */
    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setDynamic(boolean dynamic) {
        this.isDynamic = dynamic;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setIconBrandable(boolean iconBrandable) {
        this.iconBrandable = iconBrandable;
    }

    public void setLinkAction(String linkAction) {
        this.linkAction = linkAction;
    }

    public void setLinkDataContent(String linkDataContent) {
        this.linkDataContent = linkDataContent;
    }

    public void setLinkDescription(String linkDescription) {
        this.linkDescription = linkDescription;
    }

    public void setLinkGroup(String linkGroup) {
        this.linkGroupKey = linkGroup;
    }

    public void setLinkGroupKey(String linkGroupKey) {
        this.linkGroupKey = linkGroupKey;
    }

    public void setLinkGroupOrder(String linkGroupOrder) {
        this.linkGroupOrder = linkGroupOrder;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public void setLinkLabel1(String linkLabel1) {
        this.linkLabel1 = linkLabel1;
    }

    public void setLinkLabel2(String linkLabel2) {
        this.linkLabel2 = linkLabel2;
    }

    public void setLinkLabel3(String linkLabel3) {
        this.linkLabel3 = linkLabel3;
    }

    public void setLinkLabel4(String linkLabel4) {
        this.linkLabel4 = linkLabel4;
    }

    public void setLinkOrder(String linkOrder) {
        this.linkOrder = linkOrder;
    }

    public void setLinkPrimaryText(String linkPrimaryText) {
        this.linkPrimaryText = linkPrimaryText;
    }

    public void setLinkSecondaryText(String linkSecondaryText) {
        this.linkSecondaryText = linkSecondaryText;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkUrlType(String linkUrlType) {
        this.linkUrlType = linkUrlType;
    }

    public void setPageReferenceId(String pageReferenceId) {
        this.pageReferenceId = pageReferenceId;
    }

    public void setPostAction(DynamicLinkAction postAction) {
        this.postAction = postAction;
    }

    public void setPostParams(byte[] postParams) {
        this.postParams = postParams;
    }

    public void setPreAction(DynamicLinkAction preAction) {
        this.preAction = preAction;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setShowTitleBar(boolean showTitleBar) {
        this.showTitleBar = showTitleBar;
    }

    public void setTitleBarButtonLabel(String titleBarButtonLabel) {
        this.titleBarButtonLabel = titleBarButtonLabel;
    }

    public void setTitleBarText(String titleBarText) {
        this.titleBarText = titleBarText;
    }

    /**
     * Plain accessor pair declared last; like the other strings, linkDisplayKey is null until set.
     */
    public String getLinkDisplayKey() {
        return linkDisplayKey;
    }

    public void setLinkDisplayKey(String linkDisplayKey) {
        this.linkDisplayKey = linkDisplayKey;
    }
}
