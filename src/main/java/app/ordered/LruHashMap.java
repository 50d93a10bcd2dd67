/*
 * Adds a HashMap index from key to node, so findNode is a hash lookup instead of a list scan. The
 * put method appends new keys at the tail and returns null. For an existing key it leaves the
 * entry unchanged and returns the current value.
 */
package app.ordered;

import java.util.HashMap;

public final class LruHashMap<K, V> extends LinkedEntryMap<K, V> {

	public final HashMap<K, Node<K, V>> index = new HashMap<>();

	@Override
	public final V remove(K key) {
		V removed = super.remove(key);
		index.remove(key);
		return removed;
	}

	public final V put(K key, V value) {
		Node<K, V> node = findNode(key);
		if (node != null) {
			return node.value;
		}

		HashMap<K, Node<K, V>> map = index;
		Node<K, V> created = new Node<K, V>(key, value);
		size++;
		Node<K, V> tail = this.tail;
		if (tail == null) {
			head = created;
			this.tail = created;
		} else {
			tail.next = created;
			created.prev = tail;
			this.tail = created;
		}
		map.put(key, created);
		return null;
	}

	@Override
	public final Node<K, V> findNode(K key) {
		return index.get(key);
	}
}
