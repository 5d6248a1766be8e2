package com.tickaroo.rubik.ui.write.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.rubik.ui.forms.IFormFieldDelegate;
import com.tickaroo.rubik.ui.write.IWebEmbedEditorDelegate;

/**
 * Delegate of the web embed area: the user adds a link by url or deletes an embed.
 */
@JsType
public interface IWebEmbedAreaFormFieldDelegate extends IFormFieldDelegate<IWebEmbedAreaFormField>, IWebEmbedEditorDelegate {

	void addWebEmbed(String url);

	void deleteWebEmbed(IOEmbed oembed);
}
