package com.beltera.mcs.dynamicworkflow.data.model;

import java.util.List;

/**
 * The statements of one year, as the statement-list response gives them.
 */
public class Statement {

    private String year;

    private List<StatementList> statementList;

    public String getYear() {
        return year;
    }

    public List<StatementList> getStatementList() {
        return statementList;
    }
}
