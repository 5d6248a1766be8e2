/*
 * Serves a fixed array of integer resource ids as slideshow items, one per element, and reports
 * type 0.
 */
package com.tickaroo.ui.slideshow.adapter;

/**
 * Slideshowadapter for resource ids
 *
 */
public class ResourceSlideshowAdapter implements SlideshowAdapter<Integer> {

	protected int[] resources;

	public ResourceSlideshowAdapter(int[] resources) {
		this.resources = resources;
	}

	@Override
	public int getType() {
		return 0;
	}

	@Override
	public int getItemCount() {
		// A null array counts as zero items.
		return resources == null ? 0 : resources.length;
	}

	@Override
	public Integer getItem(int i) {
		return resources[i];
	}

}
