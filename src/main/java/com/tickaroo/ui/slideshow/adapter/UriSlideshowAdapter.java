/*
 * Serves a fixed array of URI strings as slideshow items and reports type 1. A null array yields
 * zero items.
 */
package com.tickaroo.ui.slideshow.adapter;

public class UriSlideshowAdapter implements SlideshowAdapter<String> {

	protected String[] uris;
	
	public UriSlideshowAdapter(String[] uris) {
		this.uris = uris;
	}
	
	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getItemCount() {
		return uris == null ? 0 : uris.length;
	}

	@Override
	public String getItem(int i) {
		return uris[i];
	}

}
