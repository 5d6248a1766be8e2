/*
 * Holds one comment record in private fields and exposes each field through a getter and setter
 * typed by the I-interfaces. Every getter passes its field through the inherited
 * convertTypeToInterface, or its array variant, and casts the result. Every setter does the
 * reverse with convertInterfaceToType before storing. As a result the fields keep the concrete
 * classes Editor, Event and Media, while callers only see IEditor, IEvent and IMedia.
 */
package com.tickaroo.sync;

public class Comment extends WriteModel implements IComment {

	private int local_status;
	private int updated_at;
	private int created_at;
	private Editor editor;
	private Event event;
	private Media[] media;
	private String attributes_json;
	private String text;
	private String refid;
	private String reftype;
	private String _id;
	public Comment() {
	}
	public int getLocalStatus(){ return (int) (convertTypeToInterface(local_status)); }
	public void setLocalStatus(int local_status){ this.local_status = (int) convertInterfaceToType(local_status); }
	public int getUpdatedAt(){ return (int) (convertTypeToInterface(updated_at)); }
	public void setUpdatedAt(int updated_at){ this.updated_at = (int) convertInterfaceToType(updated_at); }
	public int getCreatedAt(){ return (int) (convertTypeToInterface(created_at)); }
	public void setCreatedAt(int created_at){ this.created_at = (int) convertInterfaceToType(created_at); }
	public IEditor getEditor(){ return (IEditor) (convertTypeToInterface(editor)); }
	public void setEditor(IEditor editor){ this.editor = (Editor) convertInterfaceToType(editor); }
	public IEvent getEvent(){ return (IEvent) (convertTypeToInterface(event)); }
	public void setEvent(IEvent event){ this.event = (Event) convertInterfaceToType(event); }
	/**
	 * The array helper is given IMedia[].class so that its result can be cast to IMedia[], and the
	 * setter passes Media[].class for the other direction. If a helper returned an array of any
	 * other type, the cast would throw ClassCastException.
	 */
	public IMedia[] getMedia(){ return (IMedia[]) (convertTypeToInterfaceArray(media, IMedia[].class)); }
	public void setMedia(IMedia[] media){ this.media = (Media[]) convertInterfaceToTypeArray(media, Media[].class); }
	public String getAttributesJson(){ return (String) (convertTypeToInterface(attributes_json)); }
	public void setAttributesJson(String attributes_json){ this.attributes_json = (String) convertInterfaceToType(attributes_json); }
	public String getText(){ return (String) (convertTypeToInterface(text)); }
	public void setText(String text){ this.text = (String) convertInterfaceToType(text); }
	public String getRefid(){ return (String) (convertTypeToInterface(refid)); }
	public void setRefid(String refid){ this.refid = (String) convertInterfaceToType(refid); }
	public String getReftype(){ return (String) (convertTypeToInterface(reftype)); }
	public void setReftype(String reftype){ this.reftype = (String) convertInterfaceToType(reftype); }
	public String get_id(){ return (String) (convertTypeToInterface(_id)); }
	public void set_id(String _id){ this._id = (String) convertInterfaceToType(_id); }
	/**
	 * Returns IComment.class, the interface this class implements, as the type this model answers
	 * for.
	 */
	public Class tikNativeInterface() { return IComment.class; }
	private String tikCPPType() { return "Tik::Model::Comment"; }

}
