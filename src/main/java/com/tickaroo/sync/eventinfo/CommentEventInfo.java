/*
 * Adds two display flags and a comment object to the basic event record, converted through
 * WriteModel's helpers like the inherited fields.
 */
package com.tickaroo.sync.eventinfo;

import com.tickaroo.sync.Comment;
import com.tickaroo.sync.IComment;

public class CommentEventInfo extends BasicEventInfo implements ICommentEventInfo {
	private boolean display_image;
	private boolean display_text;
	private Comment comment;
	
	@Override
	public boolean getDisplayImage() {
		return convertTypeToInterface(display_image);
	}
	
	@Override
	public void setDisplayImage(boolean display_image) {
		this.display_image = (Boolean)convertInterfaceToType(display_image);
	}
	
	@Override
	public boolean getDisplayText() {
		return convertTypeToInterface(display_text);
	}
	
	@Override
	public void setDisplayText(boolean display_text) {
		this.display_text = (Boolean)convertInterfaceToType(display_text);
	}
	
	@Override
	public IComment getComment() {
		return convertTypeToInterface(comment);
	}
	
	@Override
	public void setComment(IComment comment) {
		// The converted value is cast to the concrete Comment class kept in the field, while
		// callers pass and receive IComment.
		this.comment = (Comment)convertInterfaceToType(comment);
	}
	
	/**
	 * Returns ICommentEventInfo in place of the parent's IBasicEventInfo.
	 */
	@Override
	public Class tikNativeInterface()
	{
		return ICommentEventInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::EventInfo::CommentEventInfo";
	}
}
