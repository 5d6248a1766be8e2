package com.tickaroo.rubik;

/**
 * Tests one item, as in removeIf.
 */
public interface Predicate<T> {

	boolean test(T t);
}
