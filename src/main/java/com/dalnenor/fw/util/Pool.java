/*
 * Hands out a stored freed object when there is one, else a new one from the factory. Freed
 * objects beyond maxSize are dropped. The pool resets nothing, so the caller must reinitialise
 * every object it gets.
 */
package com.dalnenor.fw.util;

import java.util.ArrayList;
import java.util.List;

/** 使い終わったオブジェクトを再利用するプール */
public class Pool<T> {
	public interface PoolObjectFactory<T> {
		T createObject();
	}

	private final List<T> freeObjects;
	private final PoolObjectFactory<T> factory;
	private final int maxSize;

	/**
	 * maxSize bounds the freed objects kept for reuse, not the objects handed out.
	 */
	public Pool(PoolObjectFactory<T> factory, int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList<T>(maxSize);
	}

	public T newObject() {
		if (freeObjects.isEmpty()) return factory.createObject();
		// Taking the last element means the list has no elements to shift.
		return freeObjects.remove(freeObjects.size() - 1);
	}

	public void free(T object) {
		if (freeObjects.size() < maxSize) freeObjects.add(object);
	}
}
