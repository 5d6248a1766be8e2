/*
 * User modification holding two local ids, one for an event and one for a media item, in
 * snake_case fields. Every get and set converts the value through the inherited helpers.
 */
package com.tickaroo.sync.modification;

/**
 * Deletes the media with media_local_id from the event with event_local_id.
 */
public class DeleteMediaModification extends UserModification implements IDeleteMediaModification {

	/**
	 * The field names match the property names declared by IDeleteMediaModification.
	 */
	private String event_local_id;
	private String media_local_id;

	@Override
	public String getEventLocalId() {
		return convertTypeToInterface(event_local_id);
	}

	@Override
	public void setEventLocalId(String eventLocalId) {
		this.event_local_id = convertInterfaceToType(eventLocalId);
	}

	@Override
	public String getMediaLocalId() {
		// Returns the stored value through convertTypeToInterface, the reverse of the
		// convertInterfaceToType call in the setter.
		return convertTypeToInterface(media_local_id);
	}

	@Override
	public void setMediaLocalId(String mediaLocalId) {
		this.media_local_id = convertInterfaceToType(mediaLocalId);
	}

	@Override
	public Class tikNativeInterface() {
		return IDeleteMediaModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::DeleteMediaModification";
	}
}
