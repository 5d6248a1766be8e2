package com.tickaroo.tiklib.display;

public final class R {
}
