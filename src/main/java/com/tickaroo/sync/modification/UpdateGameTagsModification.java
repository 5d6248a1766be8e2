/*
 * Backs the game tags modification with a Tag array. The ITag array passed to the setter is
 * converted to it, and it is converted back to ITag array form on read.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITag;
import com.tickaroo.sync.Tag;

/**
 * Replaces the tags of the game.
 */
public class UpdateGameTagsModification extends UserModification implements IUpdateGameTagsModification {

	private Tag[] tags;

	@Override
	public ITag[] getTags() {
		// Unlike the single-object helpers, the array helpers take the wanted array class and
		// return a value that must be cast.
		return (ITag[]) convertTypeToInterfaceArray(tags, ITag[].class);
	}

	@Override
	public void setTags(ITag[] tags) {
		this.tags = (Tag[]) convertInterfaceToTypeArray(tags, Tag[].class);
	}

	@Override
	public Class tikNativeInterface() {
		return IUpdateGameTagsModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateGameTagsModification";
	}
}
