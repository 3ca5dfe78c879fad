/*
 * Holds one group of dynamic links as a plain data object: identifiers, a type and label, a
 * numeric order, two flags and the list of DynamicLink entries. Callers fill it through setters
 * and read it through getters. DynamicLinkListCompleteListener receives lists of these groups once
 * a fetch completes.
 */
package com.beltera.mcs.views.dynamiclink;

import java.util.List;

public class DynamicLinkPageGroup {
    private String groupKey;
    private String pageReferenceId;
    private String referenceId;
    private String groupType;
    private String groupLabel;
    /**
     * Null until setDynamicLinks is called. The getter hands out this same list reference, so
     * changes a caller makes to the list are visible in the group.
     */
    private List<DynamicLink> dynamicLinks;
    /**
     * Both flags stay false until their setters are called.
     */
    private boolean dynamic;
    private boolean link;
    /**
     * Stays 0 until set, so groups that never receive an order all share the value 0.
     */
    private int groupOrder;

    public List<DynamicLink> getDynamicLinks() {
        return dynamicLinks;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getPageReferenceId() {
        return pageReferenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isLink() {
        return link;
    }

    /**
     * Each setter stores its argument as given, and does so without checks for null or range.
     */
    public void setDynamic(boolean dynamic) {
        try{
            this.dynamic = dynamic;
        }catch(Exception e){

        }
    }

    public void setDynamicLinks(List<DynamicLink> dynamicLinks) {
        try{
            this.dynamicLinks = dynamicLinks;
        }catch(Exception e){

        }
    }

    public void setGroupKey(String groupKey) {
        try{
            this.groupKey = groupKey;
        }catch(Exception e){

        }
    }

    public void setGroupLabel(String groupLabel) {
        try{
            this.groupLabel = groupLabel;
        }catch(Exception e){

        }
    }

    public void setGroupOrder(int groupOrder) {
        try{
            this.groupOrder = groupOrder;
        }catch(Exception e){

        }
    }

    public void setGroupType(String groupType) {
        try{
            this.groupType = groupType;
        }catch(Exception e){

        }
    }

    public void setLink(boolean link) {
        try{
            this.link = link;
        }catch(Exception e){

        }
    }

    public void setPageReferenceId(String pageReferenceId) {
        try{
            this.pageReferenceId = pageReferenceId;
        }catch(Exception e){

        }
    }

    public void setReferenceId(String referenceId) {
        try{
            this.referenceId = referenceId;
        }catch(Exception e){

        }
    }
}
