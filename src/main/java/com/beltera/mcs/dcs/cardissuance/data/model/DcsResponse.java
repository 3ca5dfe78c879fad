package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

import lombok.Getter;

/**
 * A card-issuance response with its list of data items.
 */
@Getter
public class DcsResponse<T> extends BaseDcsResponse {
    private List<T> responseDataList;
}
