/*
 * Carries a list of validation error items: the field stores concrete ValidationErrorItem objects,
 * and the accessors convert to and from an IValidationErrorItem array, with tikNativeInterface
 * naming IValidationError.
 */
package com.tickaroo.sync;

public class ValidationError extends WriteModel implements IValidationError {
    public IValidationErrorItem[] getErrors() {
        return (IValidationErrorItem[]) convertTypeToInterfaceArray(errors, IValidationErrorItem[].class);
    }

    public void setErrors(IValidationErrorItem[] val) {
        this.errors = (ValidationErrorItem[]) convertInterfaceToTypeArray(val, ValidationErrorItem[].class);
    }

    public Class tikNativeInterface() {
        return IValidationError.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ValidationError";
    }

    private ValidationErrorItem[] errors;
}
