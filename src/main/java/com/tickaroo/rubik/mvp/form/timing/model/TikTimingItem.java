/*
 * Wraps a TikTimingFormField so it can sit in a list of IAbstractRow entries. Only the wrapped
 * field carries data. Every other row member returns a fixed value, and every setter ignores its
 * argument.
 */
package com.tickaroo.rubik.mvp.form.timing.model;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.sharedmodel.IModel;

import java.util.Map;

public class TikTimingItem implements IAbstractRow {

    /**
     * Set only by the constructor and the sole state of this row.
     */
    private TikTimingFormField timingFormField;


    public TikTimingItem(TikTimingFormField timingFormField){

        this.timingFormField = timingFormField;
    }

    public TikTimingFormField getTimingFormField() {
        return timingFormField;
    }

    @Override
    public IAbstractRef getRef() {
        return null;
    }

    @Override
    public void setRef(IAbstractRef ref) {

    }

    @Override
    public String get_id() {
        return "";
    }

    @Override
    public void set_id(String _id) {

    }

    @Override
    public boolean get_delete() {
        return false;
    }

    @Override
    public void set_delete(boolean _delete) {

    }

    /**
     * Constant 32-character key made of the letter f. Under String ordering, no 32-character
     * lowercase hex key sorts after it, and set_sort cannot change it.
     */
    @Override
    public String get_sort() {
        return "ffffffffffffffffffffffffffffffff";
    }

    @Override
    public void set_sort(String _sort) {

    }

    @Override
    public String get_group() {
        return null;
    }

    @Override
    public void set_group(String _group) {

    }

    @Override
    public int get_col() {
        return 0;
    }

    @Override
    public void set_col(int _col) {

    }

    @Override
    public String get_type() {
        return null;
    }

    @Override
    public void set_type(String _type) {

    }

    @Override
    public boolean isEqualToObject(Object o) {
        // Never reports equality with any object, including another wrapper of the same field.
        return false;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        return null;
    }

    @Override
    public <T extends IModel> T deepCopy() {
        return null;
    }
}
