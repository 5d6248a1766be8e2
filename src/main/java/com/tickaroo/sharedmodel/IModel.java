package com.tickaroo.sharedmodel;

import java.io.Serializable;
import java.util.Map;

/**
 * Common base of every model object. Serializable, because refs travel in Bundles and Intents.
 */
public interface IModel extends Serializable {

    <T extends IModel> T deepCopy();

    boolean isEqualToObject(Object other);

    Map<String, Object> primitiveAttributesMap();
}
