package com.tickaroo.imageloader.picasso;

public final class R {
}
