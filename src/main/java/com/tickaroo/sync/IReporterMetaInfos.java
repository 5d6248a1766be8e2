/*
 * Data loaded by IApi.getReporterMetaInfos and passed to ReporterMetaInfoListener: the editor, the
 * organizations as IOrganization models, and the sportstypes as plain strings.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IReporterMetaInfos extends IWriteModel {
    @JsProperty("organizations")
    IOrganization[] getOrganizations();

    @JsProperty("organizations")
    void setOrganizations(IOrganization[] organizations);

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("sportstypes")
    String[] getSportstypes();

    @JsProperty("sportstypes")
    void setSportstypes(String[] sportstypes);
}
