package com.beltera.mcs.dynamicworkflow.data.model;

/**
 * One statement of a year: what identifies it to the server, and its title.
 */
public class StatementList {

    private String statementIdentifier;

    private String statementTitle;

    private String statementType;

    public String getStatementIdentifier() {
        return statementIdentifier;
    }

    public String getStatementTitle() {
        return statementTitle;
    }

    public String getStatementType() {
        return statementType;
    }
}
