/*
 * Records an ownership change as a UserModification that holds one owner value.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.Permission;

public class ChangeOwnerModification extends UserModification implements IChangeOwnerModification {
 
	/**
	 * Stored as the concrete Permission type, while setOwner takes an IPermission and getOwner
	 * returns one; convertInterfaceToType and convertTypeToInterface bridge the two.
	 */
	private Permission owner; 


	public ChangeOwnerModification() {
	}
	
	public IPermission getOwner() {
		return convertTypeToInterface(owner);
	}
	
	public void setOwner(IPermission owner) {
		this.owner = convertInterfaceToType(owner);
	}
	

	@Override
	public Class tikNativeInterface() {
		return IChangeOwnerModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::ChangeOwnerModification";
	}
}
