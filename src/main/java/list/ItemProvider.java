/*
 * Read access to an indexed collection: fetch an item by position and report how many there are.
 */
package list;

public interface ItemProvider<T> {
    T getItem(int position);

    int getCount();
}
