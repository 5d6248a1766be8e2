/*
 * Records the deletion of a permission as a UserModification that carries only a refid string,
 * converted through the inherited helpers on get and set.
 */
package com.tickaroo.sync.modification;

public class DeletePermissionModification extends UserModification implements IDeletePermissionModification {
 
	private String refid; 


	public DeletePermissionModification() {
	}
	
	public String getRefid() {
		return convertTypeToInterface(refid);
	}
	
	public void setRefid(String refid) {
		this.refid = convertInterfaceToType(refid);
	}
	

	@Override
	public Class tikNativeInterface() {
		return IDeletePermissionModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::DeletePermissionModification";
	}
}
