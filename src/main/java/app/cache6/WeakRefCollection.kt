/*
 * Holds elements through weak references so this collection never keeps them alive, and reads skip
 * referents the garbage collector has cleared. Add, contains and remove work on items directly,
 * while the size getter also prunes cleared entries. WeakIterator wraps the iterator of items and
 * looks ahead for the next live referent. It caches that referent in nextItem so that hasNext and
 * next agree.
 */
package app.cache6

import java.lang.ref.WeakReference
import java.util.AbstractCollection

class WeakRefCollection<T> : AbstractCollection<T>() {

   @JvmField
   val items = ArrayList<WeakReference<T>>()

   override fun add(element: T): Boolean {
      return items.add(WeakReference(element))
   }

   override fun clear() {
      items.clear()
   }

   override fun contains(element: T): Boolean {
      // Null is never reported as contained, because a cleared reference also yields null.
      if (element == null) return false
      items.forEach { ref -> if (element == ref.get()) return true }
      return false
   }

   override fun iterator(): MutableIterator<T> {
      return WeakIterator(items.iterator())
   }

   override fun remove(element: T): Boolean {
      if (element == null) return false
      val size = items.size
      for (index in 0 until size) {
         val ref = items[index]
         if (element == ref.get()) {
            items.removeAt(index)
            return true
         }
      }
      return false
   }

   override val size: Int
      get() {
         // Drops references whose referents have been collected
         val refIterator = items.iterator()
         while (refIterator.hasNext()) if (refIterator.next().get() == null) refIterator.remove()
         return items.size
      }

   class WeakIterator<T>(
      @JvmField val refIterator: MutableIterator<WeakReference<T>>
   ) : MutableIterator<T> {

      @JvmField
      var nextItem: T? = null

      override fun hasNext(): Boolean {
         if (nextItem != null) return true
         while (refIterator.hasNext()) {
            val item = refIterator.next().get()
            if (item != null) {
               nextItem = item
               return true
            }
         }
         return false
      }

      override fun next(): T {
         var item = nextItem
         nextItem = null
         // Skips cleared references; when none remain, refIterator.next throws
         // NoSuchElementException.
         while (item == null) item = refIterator.next().get()
         return item
      }

      override fun remove() {
         refIterator.remove()
      }
   }
}
