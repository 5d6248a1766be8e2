/*
 * Holds two strings, error and attribute, each read and written through WriteModel's conversion
 * helpers, with tikNativeInterface naming IValidationErrorItem as the interface this model stands
 * for.
 */
package com.tickaroo.sync;

public class ValidationErrorItem extends WriteModel implements IValidationErrorItem {
    public String getError() {
        return convertTypeToInterface(error);
    }

    public void setError(String val) {
        this.error = (String) convertInterfaceToType(val);
    }

    public String getAttribute() {
        return convertTypeToInterface(attribute);
    }

    public void setAttribute(String val) {
        this.attribute = (String) convertInterfaceToType(val);
    }

    public Class tikNativeInterface() {
        return IValidationErrorItem.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ValidationErrorItem";
    }

    private String error;
    private String attribute;
}
