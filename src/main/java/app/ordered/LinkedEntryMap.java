/*
 * Keeps entries in a doubly linked list from head to tail, and walks that list for lookup,
 * equality, hashing and printing. This class only removes entries; a subclass adds them at the
 * tail. Each iterator() call registers its iterator as a weak-keyed listener. The remove method
 * notifies all live listeners before unlinking a node, so iterators in progress can step past the
 * removed entry instead of landing on a detached node.
 */
package app.ordered;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {

	/**
	 * Head and tail are both null when the list is empty, and are the same node when it holds one
	 * entry.
	 */
	public Node<K, V> head;
	public Node<K, V> tail;
	/**
	 * Weak keys let an iterator drop out of this map once nothing else refers to it, with no
	 * explicit unregister.
	 */
	public final WeakHashMap<ModificationListener<K, V>, Boolean> listeners = new WeakHashMap<>();

	public int size = 0;

	public V remove(K key) {
		Node<K, V> node = findNode(key);
		if (node == null) {
			return null;
		}
		size--;
		// Listeners run before unlinking because they read node.prev and node.next to move past
		// the node.
		WeakHashMap<ModificationListener<K, V>, Boolean> map = listeners;
		if (!map.isEmpty()) {
			for (ModificationListener<K, V> listener : map.keySet()) {
				listener.onNodeRemoved(node);
			}
		}
		Node<K, V> prev = node.prev;
		if (prev != null) {
			prev.next = node.next;
		} else {
			head = node.next;
		}
		Node<K, V> next = node.next;
		if (next != null) {
			next.prev = prev;
		} else {
			tail = prev;
		}
		node.next = null;
		node.prev = null;
		return node.value;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof LinkedEntryMap)) {
			return false;
		}
		LinkedEntryMap<K, V> otherMap = (LinkedEntryMap<K, V>) other;
		int l2 = size;
		int size = otherMap.size;
		if (l2 != size) {
			return false;
		}
		Iterator<Map.Entry<K, V>> i1 = this.iterator();
		Iterator<Map.Entry<K, V>> i2 = otherMap.iterator();
		while (((BaseIterator<?, ?>) i1).hasNext() && ((BaseIterator<?, ?>) i2).hasNext()) {
			Map.Entry<K, V> entryThis = i1.next();
			Map.Entry<K, V> entryOther = i2.next();
			boolean mismatch = entryThis == null ? entryOther != null : !entryThis.equals(entryOther);
			if (mismatch) {
				return false;
			}
		}
		boolean result2 = !i1.hasNext() && !((BaseIterator<?, ?>) i2).hasNext();
		return result2;
	}

	@Override
	public final int hashCode() {
		Iterator<Map.Entry<K, V>> i = this.iterator();
		int hash = 0;
		while (((BaseIterator<?, ?>) i).hasNext()) {
			Map.Entry<K, V> next = i.next();
			hash += next.hashCode();
		}
		return hash;
	}

	@Override
	public final Iterator<Map.Entry<K, V>> iterator() {
		// Walks from head to tail. Each call also adds the new iterator to listeners, including
		// the calls made by equals, hashCode and toString.
		DescendingIterator<K, V> iterator = new DescendingIterator<>(head, tail);
		listeners.put(iterator, Boolean.FALSE);
		return iterator;
	}

	@Override
	public final String toString() {
		// Entries a=1 then b=2 print as [a=1, b=2].
		StringBuilder b = new StringBuilder();
		b.append("[");
		Iterator<Map.Entry<K, V>> iterator = iterator();
		while (((BaseIterator<?, ?>) iterator).hasNext()) {
			b.append(iterator.next().toString());
			if (((BaseIterator<?, ?>) iterator).hasNext()) {
				b.append(", ");
			}
		}
		b.append("]");
		return b.toString();
	}

	/**
	 * Scans linearly from head, using the stored key's equals, and returns null when no node
	 * matches.
	 */
	public Node<K, V> findNode(K key) {
		Node<K, V> node = head;
		while (node != null) {
			if (node.key.equals(key)) {
				break;
			} else {
				node = node.next;
			}
		}
		return node;
	}

	/**
	 * Key and value are final and setValue throws, so an entry changes only by removal. hashCode
	 * is the key hash XOR the value hash.
	 */
	public static final class Node<K, V> implements Map.Entry<K, V> {

		public final K key;
		public final V value;
		public Node<K, V> next;
		public Node<K, V> prev;

		public Node(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public final boolean equals(Object other) {
			boolean result = true;
			if (other == this) {
				return true;
			}
			if (!(other instanceof Node)) {
				return false;
			}
			Node<K, V> o = (Node<K, V>) other;
			K k2 = o.key;
			result = key.equals(k2) && value.equals(o.value);
			return result;
		}

		@Override
		public final K getKey() {
			return key;
		}

		@Override
		public final V getValue() {
			return value;
		}

		@Override
		public final int hashCode() {
			int h1 = key.hashCode();
			int h2 = value.hashCode();
			return h1 ^ h2;
		}

		@Override
		public final V setValue(V value) {
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public final String toString() {
			StringBuilder b = new StringBuilder();
			b.append(key);
			b.append("=");
			b.append(value);
			return b.toString();
		}
	}

	/**
	 * Called with a node that is about to be removed, while its links are still intact.
	 */
	public abstract static class ModificationListener<K, V> {

		public abstract void onNodeRemoved(Node<K, V> node);
	}

	/**
	 * Steps from start toward tail via next.
	 */
	public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {

		public DescendingIterator(Node<K, V> start, Node<K, V> end) {
			super(start, end);
		}

		@Override
		public final Node<K, V> backward(Node<K, V> node) {
			return node.prev;
		}

		@Override
		public final Node<K, V> forward(Node<K, V> node) {
			return node.next;
		}
	}

	/**
	 * Steps via prev, from start toward head. On removal it pulls end forward via next.
	 */
	public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {

		public AscendingIterator(Node<K, V> start, Node<K, V> end) {
			super(start, end);
		}

		@Override
		public final Node<K, V> backward(Node<K, V> node) {
			return node.next;
		}

		@Override
		public final Node<K, V> forward(Node<K, V> node) {
			return node.prev;
		}
	}

	public abstract static class BaseIterator<K, V> extends ModificationListener<K, V> implements Iterator<Map.Entry<K, V>> {

		public Node<K, V> end;
		public Node<K, V> next;

		public BaseIterator(Node<K, V> start, Node<K, V> end) {
			this.end = end;
			this.next = start;
		}

		@Override
		public final boolean hasNext() {
			return this.next != null;
		}

		@Override
		public final Map.Entry<K, V> next() {
			Node<K, V> current = this.next;
			Node<K, V> end = this.end;
			this.next = current != end && end != null ? forward(current) : null;
			return current;
		}

		@Override
		public final void onNodeRemoved(Node<K, V> removed) {
			Node<K, V> node = this.end;
			if (node == removed && removed == this.next) {
				this.next = null;
				this.end = null;
			}
			node = this.end;
			if (node == removed) {
				this.end = backward(node);
			}
			node = this.next;
			if (node == removed) {
				Node<K, V> end = this.end;
				node = (node != end && end != null) ? forward(node) : null;
				this.next = node;
			}
		}

		public abstract Node<K, V> backward(Node<K, V> node);

		public abstract Node<K, V> forward(Node<K, V> node);
	}

	/**
	 * Walks forward from head. If its cursor is removed and has no predecessor, it starts over at
	 * head.
	 */
	public final class SafeIterator extends ModificationListener<K, V> implements Iterator<Map.Entry<K, V>> {

		public Node<K, V> cursor;
		public boolean started = true;

		public SafeIterator() {
		}

		@Override
		public final boolean hasNext() {
			boolean result;
			if (started) {
				result = head != null;
			} else {
				Node<K, V> node = cursor;
				result = node != null && node.next != null;
			}
			return result;
		}

		@Override
		public final void onNodeRemoved(Node<K, V> node) {
			// Stepping back to prev makes the following next() call return the removed node's
			// successor.
			Node<K, V> cursor = this.cursor;
			if (node == cursor) {
				Node<K, V> nextNode = cursor.prev;
				this.cursor = nextNode;
				started = nextNode == null;
			}
		}

		@Override
		public final Map.Entry<K, V> next() {
			if (started) {
				started = false;
				cursor = head;
			} else {
				Node<K, V> c = cursor;
				cursor = c != null ? c.next : null;
			}
			return cursor;
		}
	}
}
