/*
 * User modification that names, by local id, the event to delete. The id is kept in a field, and
 * every get and set passes it through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

/**
 * Deletes the event with event_local_id from the game.
 */
public class DeleteEventModification extends UserModification implements IDeleteEventModification {

	/**
	 * Named the same as the event_local_id property of the interface.
	 */
	private String event_local_id;

	@Override
	public String getEventLocalId() {
		return convertTypeToInterface(event_local_id);
	}

	@Override
	public void setEventLocalId(String eventLocalId) {
		this.event_local_id = convertInterfaceToType(eventLocalId);
	}

	@Override
	public Class tikNativeInterface() {
		return IDeleteEventModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteEventModification";
	}
}
