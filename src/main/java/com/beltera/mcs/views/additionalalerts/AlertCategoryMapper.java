/*
 * Converts alert categories, with their nested alert types, into request objects. Bit position,
 * enabled flag and channel bitmap are copied level by level. A type's dynamic attribute, when it
 * has one, becomes a single AlertAttribute.
 */
package com.beltera.mcs.views.additionalalerts;

import com.beltera.mcs.model.AlertAttribute;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.views.additionalalerts.model.AlertCategoryRequest;
import com.beltera.mcs.views.additionalalerts.model.AlertTypeRequest;

import java.util.ArrayList;
import java.util.List;

public class AlertCategoryMapper {

    private AlertCategoryMapper() {}

    /*
        Maps a list of AlertCategory to a list of AlertCategoryRequest.
        Returns an empty list if the parameter is null.
     */
    public static List<AlertCategoryRequest> map(List<AlertCategory> alertCategories) {

        List<AlertCategoryRequest> result = new ArrayList<>();
        if (alertCategories == null) return result;

        for (AlertCategory category : alertCategories) {
            AlertCategoryRequest request = new AlertCategoryRequest();
            request.setBitPosition(category.getBitPosition());
            request.setEnabled(category.isEnabled());
            request.setChannelBitmap(category.getChannelBitmap());

            List<AlertType> alertTypes = category.getAlertTypeList();

            // A new list is made for every category, so a category with null or empty alert types
            // still gets an empty mapping list rather than none.
            List<AlertTypeRequest> typeRequests = new ArrayList<>();
            if (alertTypes != null && !alertTypes.isEmpty()) {
                for (AlertType type : alertTypes) {
                    AlertTypeRequest typeRequest = new AlertTypeRequest();
                    typeRequest.setAlertTypeCode(type.getAlertTypeCode());
                    typeRequest.setChannelBitmap(type.getChannelBitmap());
                    typeRequest.setEnabled(type.isEnabled());

                    // A type without a dynamic attribute leaves its alert attributes unset;
                    // otherwise it gets a one-item list with the attribute id and the value
                    // converted through String.valueOf.
                    DynamicAttribute dynamicAttribute = type.getDynamicAttribute();
                    if (dynamicAttribute != null) {
                        AlertAttribute attribute = new AlertAttribute();
                        attribute.setDynamicAttributeId(dynamicAttribute.getDynamicAttrId());
                        attribute.setAttributeValue(String.valueOf(dynamicAttribute.getValue()));
                        List<AlertAttribute> attributeList = new ArrayList<>();
                        attributeList.add(attribute);
                        typeRequest.setAlertAttributes(attributeList);
                    }

                    typeRequests.add(typeRequest);
                }
            }

            // The type requests are stored as the category's alert channel mappings.
            request.setAlertChannelMappings(typeRequests);
            result.add(request);
        }
        
        return result;
    }

}
