package com.tickaroo.sync.modification;

/**
 * Upsert of an event; the event itself comes with UpsertEventInfoModification.
 */
public class UpsertEventModification extends UserModification implements IUpsertEventModification {

	@Override
	public Class tikNativeInterface() {
		return IUpsertEventModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::UpsertEventModification";
	}
}
