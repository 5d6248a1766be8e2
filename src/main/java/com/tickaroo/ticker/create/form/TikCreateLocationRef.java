/*
 * A serializable ref with no data of its own. Every method returns null or false or ignores its
 * input, so it can only be told apart by its class.
 */
package com.tickaroo.ticker.create.form;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.sharedmodel.IModel;

import java.io.Serializable;
import java.util.Map;

public class TikCreateLocationRef implements IAbstractRef, Serializable {
    @Override
    public String get_type() {
        return null;
    }

    @Override
    public void set_type(String s) {

    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        return null;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        // Returns false for every object, including itself.
        return false;
    }

    @Override
    public <T extends IModel> T deepCopy() {
        return null;
    }
}
