package com.tickaroo.rubik.ui.forms.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IMedia;

/**
 * Receives the media the user picked in a media select session.
 */
@JsType
public interface IMediaPickerDelegate {

	void mediaPicked(IMedia[] medias);
}
