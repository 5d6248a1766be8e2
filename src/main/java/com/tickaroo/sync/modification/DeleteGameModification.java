/*
 * User modification with no fields of its own. It reports IDeleteGameModification as its native
 * interface and gives a fixed C++-style type name.
 */
package com.tickaroo.sync.modification;

/**
 * Deletes the game it is inserted into.
 */
public class DeleteGameModification extends UserModification implements IDeleteGameModification {

	@Override
	public Class tikNativeInterface() {
		return IDeleteGameModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteGameModification";
	}
}
