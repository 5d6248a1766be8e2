/*
 * Groups an editor with the organizations and sports types tied to it. The organizations array is
 * stored as Organization[] but exposed as IOrganization[], and the array conversion helpers
 * translate it in both directions.
 */
package com.tickaroo.sync;

public class ReporterMetaInfos extends WriteModel implements IReporterMetaInfos {

	private String[] sportstypes;
	private Editor editor;
	private Organization[] organizations;

	@Override
	public IOrganization[] getOrganizations() {
		return (IOrganization[]) convertTypeToInterfaceArray(organizations, IOrganization[].class);
	}

	@Override
	public void setOrganizations(IOrganization[] organizations) {
		// The converted array is cast to Organization[], so the helper must return an array of
		// that exact runtime type; a plain IOrganization[] would throw ClassCastException.
		this.organizations = (Organization[]) convertInterfaceToTypeArray(organizations, Organization[].class);
	}

	@Override
	public IEditor getEditor() {
		return convertTypeToInterface(editor);
	}

	@Override
	public void setEditor(IEditor editor) {
		this.editor = (Editor) convertInterfaceToType(editor);
	}

	@Override
	public String[] getSportstypes() {
		return (String[]) convertTypeToInterfaceArray(sportstypes, String[].class);
	}

	@Override
	public void setSportstypes(String[] sportstypes) {
		this.sportstypes = (String[]) convertInterfaceToTypeArray(sportstypes, String[].class);
	}

	@Override
	public Class tikNativeInterface() {
		return IReporterMetaInfos.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::ReporterMetaInfos";
	}
}
