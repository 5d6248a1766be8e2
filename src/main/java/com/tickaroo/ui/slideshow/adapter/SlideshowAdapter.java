package com.tickaroo.ui.slideshow.adapter;

/**
 * The images of a slideshow: type 0 for drawable resource ids, 1 for uri strings.
 */
public interface SlideshowAdapter<T> {

    int getType();

    int getItemCount();

    T getItem(int i);
}
