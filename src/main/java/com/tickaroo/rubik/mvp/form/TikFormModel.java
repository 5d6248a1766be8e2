/*
 * Holds a form's groups plus optional submit and cancel buttons, and forwards onDestroyView first
 * to the buttons and then to each group.
 */
package com.tickaroo.rubik.mvp.form;

import java.util.ArrayList;
import java.util.List;

public class TikFormModel {

    private List<TikFormGroup> formGroups;
    private TikButton submitButton;
    private TikButton cancelButton;

    public TikFormModel() {
    }

    /**
     * The given list itself is kept, so later addFormGroup calls append to it.
     */
    public TikFormModel(List<TikFormGroup> groups) {
        formGroups = groups;
    }

    public void setFormGroups(List<TikFormGroup> formGroups) {
        this.formGroups = formGroups;
    }

    public List<TikFormGroup> getFormGroups() {
        return formGroups;
    }

    public void addFormGroup(TikFormGroup formGroup) {
        // The list is created on the first add when none was set.
        if (formGroups == null) {
            formGroups = new ArrayList<>();
        }
        formGroups.add(formGroup);
    }

    public TikButton getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(TikButton cancelButton) {
        this.cancelButton = cancelButton;
    }

    public TikButton getSubmitButton() {
        return submitButton;
    }

    public void setSubmitButton(TikButton submitButton) {
        this.submitButton = submitButton;
    }

    public void onDestroyView() {
        if (submitButton != null) {
            submitButton.onDestroyView();
        }

        if (cancelButton != null) {
            cancelButton.onDestroyView();
        }

        if (formGroups != null) {
            for (TikFormGroup formGroup : formGroups) {
                formGroup.onDestroyView();
            }
        }
    }

}
