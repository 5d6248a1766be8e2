package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.Permission;

/**
 * Adds the permission to the game, or replaces the one for the same editor or owner.
 */
public class UpsertPermissionModification extends UserModification implements IUpsertPermissionModification {

	private Permission permission;

	@Override
	public IPermission getPermission() {
		return convertTypeToInterface(permission);
	}

	@Override
	public void setPermission(IPermission permission) {
		this.permission = (Permission) convertInterfaceToType(permission);
	}

	@Override
	public Class tikNativeInterface() {
		return IUpsertPermissionModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertPermissionModification";
	}
}
