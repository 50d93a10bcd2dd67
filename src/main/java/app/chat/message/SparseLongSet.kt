/*
 * Represents an immutable set of Long values as two 64-bit bitmaps covering base..base+127, plus
 * an array for values below base. Each operation returns a new instance, or this when nothing
 * changes, and never writes into an existing array. add, remove and contains route a value by diff
 * = value - base. For values at or past base+128, add slides the window upward and moves the
 * dropped bitmap values into the array. union and difference either combine the bitmaps directly
 * when base and array match, or fold the other set's elements one by one through add and remove.
 * Iteration yields the array, then the low bitmap, then the high bitmap.
 */
package app.chat.message

import app.camera.layout.CameraHelper

/**
 * The constructor does no checks. Binary search in contains, add and remove only works if
 * extraValues is sorted ascending.
 */
class SparseLongSet(
    extraValues: LongArray?,
    highBits: Long,
    lowBits: Long,
    base: Long
) : Iterable<Long> {

    /*sorted values below base*/
    val extraValues: LongArray?
    /*64-127 relative*/
    val highBits: Long
    /*0-63 relative*/
    val lowBits: Long
    /**
     * Bit i of lowBits stands for base+i, and bit i of highBits stands for base+64+i.
     */
    val base: Long

    companion object {
        /**
         * union and difference test against this instance by identity, so an empty set built
         * separately takes their general path.
         */
        val EMPTY = SparseLongSet(null, 0, 0, 0)
    }

    init {
        this.extraValues = extraValues
        this.highBits = highBits
        this.lowBits = lowBits
        this.base = base
    }

    /**
     * @param value the value to add
     * @return A new set with the value added
     */
    fun add(value: Long): SparseLongSet {
        val diff = value - base
        var lowBits = this.lowBits
        // For example, base 64 and value 70 give diff 6, which sets bit 6 of the low bitmap. If
        // that bit is already set, the method falls through and returns this.
        if (diff >= 0 && diff < 64) {
            val bit = 1L shl diff.toInt()
            if ((lowBits and bit) == 0L) {
                return SparseLongSet(extraValues, highBits, lowBits or bit, base)
            }
        } else if (diff >= 64 && diff < 128) {
            val bit = 1L shl (diff.toInt() - 64)
            val highBits = this.highBits
            if ((highBits and bit) == 0L) {
                return SparseLongSet(extraValues, highBits or bit, lowBits, base)
            }
        } else if (diff >= 128) {
            if (!contains(value)) {
                // shift the bitmaps up until the value fits, moving the dropped low bits into the array
                var newBase = ((value + 1) / 64) * 64
                // With value Long.MAX_VALUE, value+1 wraps to Long.MIN_VALUE and newBase turns
                // negative. Clamping to Long.MAX_VALUE-127 keeps the value inside a 128-wide
                // window.
                if (newBase < 0) {
                    newBase = Long.MAX_VALUE - 127
                }
                val extra = extraValues
                var newExtra = extra
                var highBits = this.highBits
                var currentBase = base
                var toAdd: AnchorStatus? = null
                while (true) {
                    if (currentBase >= newBase) {
                        newBase = currentBase
                        break
                    }
                    // Each set low bit is turned into its absolute value and appended to the list
                    // seeded from the current array.
                    if (lowBits != 0L) {
                        if(toAdd == null) {
                            toAdd = AnchorStatus(extra)
                        }
                        for (j in 0 until 64) {
                            if ((lowBits and (1L shl j)) != 0L) {
                                toAdd.list.add(currentBase + j)
                            }
                        }
                    }
                    // Once the high bitmap is empty the window holds nothing more to keep, so both
                    // bitmaps end up cleared.
                    if (highBits == 0L) {
                        lowBits = 0
                        break
                    }
                    // Otherwise the window advances by 64: the high bitmap becomes the low one and
                    // the high bitmap is cleared.
                    currentBase += 64
                    lowBits = highBits
                    highBits = 0
                }
                if(toAdd != null) {
                    val list = toAdd.list
                    val size = list.size
                    val array: LongArray? = if (size == 0) {
                        null
                    } else {
                        val values = list.values
                        val copy = LongArray(size)
                        for (j in 0 until size) {
                            copy[j] = values[j]
                        }
                        copy
                    }
                    // If nothing was collected, the old array is kept as is.
                    newExtra = array ?: extra
                }
                // Recurses with the shifted window. For example, base 0 and value 200 give newBase
                // (201/64)*64 = 192, so the recursive call places 200 at low bit 8.
                return SparseLongSet(newExtra, highBits, lowBits, newBase).add(value)
            }
        } else {
            //values below base are kept in the sorted array
            val newVal = extraValues
            if(newVal == null) {
                return SparseLongSet(longArrayOf(value), highBits, lowBits, base)
            }
            // A negative result is read as -(insertionPoint + 1), as with
            // java.util.Arrays.binarySearch. For example, [3, 9] with value 5 gives -2, so 5 is
            // inserted at index 1 to give [3, 5, 9].
            val newIndex = CameraHelper.binarySearchLong(newVal, value);
            if (newIndex < 0) {
                val insertionPoint = -(newIndex + 1);
                val array = LongArray(newVal.size + 1);
                System.arraycopy(newVal, 0, array, 0, insertionPoint);
                System.arraycopy(newVal, insertionPoint, array, insertionPoint + 1, newVal.size - insertionPoint);
                array[insertionPoint] = value;
                return SparseLongSet(array, highBits, lowBits, base);
            } else {
                // The value is already present, so the same instance is returned.
                return this;
            }
        }
        // Reached when the bit was already set, or when a value at or past base+128 is already
        // contained.
        return this
    }

    /**
     * @param value the value to remove
     * @return A new set with the value removed
     */
    fun remove(value: Long): SparseLongSet {
        val diff = value - base
        var lowBits = this.lowBits
        if (diff >= 0 && diff < 64) {
            val bit = 1L shl diff.toInt()
            if ((lowBits and bit) != 0L) {
                return SparseLongSet(extraValues, highBits, lowBits and bit.inv(), base)
            }
        } else if (diff >= 64 && diff < 128) {
            val bit = 1L shl (diff.toInt() - 64)
            val highBits = this.highBits
            if ((highBits and bit) != 0L) {
                return SparseLongSet(extraValues, highBits and bit.inv(), lowBits, base)
            }
        } else if (diff < 0) {
            val newVal = extraValues
            if(newVal != null)  {
                val newIndex = CameraHelper.binarySearchLong(newVal, value);
                if (newIndex >= 0) {
                    // Removing the last array element gives a null array rather than an empty one,
                    // matching how an absent array is represented elsewhere.
                    val array: LongArray? = if (newVal.size - 1 == 0) {
                        null;
                    } else {
                        val array = LongArray(newVal.size - 1);
                        // The two copies skip the removed slot. For example, removing 5 from [3,
                        // 5, 9] finds index 1, copies [3], then shifts 9 down to give [3, 9].
                        if (newIndex > 0) {
                            System.arraycopy(newVal, 0, array, 0, newIndex);
                        }
                        if (newIndex < array.size) {
                            System.arraycopy(newVal, newIndex + 1, array, newIndex, array.size - newIndex);
                        }
                        array;
                    }
                    return SparseLongSet(array, highBits, lowBits, base);
                }
            }
        }
        return this
    }

    operator fun contains(value: Long): Boolean {
        val diff = value - base
        if (diff >= 0 && diff < 64) {
            val bit = 1L shl diff.toInt()
            if ((lowBits and bit) != 0L) {
                return true
            }
        } else if (diff >= 64 && diff < 128) {
            val bit = 1L shl (diff.toInt() - 64)
            if ((highBits and bit) != 0L) {
                return true
            }
        } else if (diff <= 0) {
            val newVal = extraValues
            if(newVal != null)  {
                val newIndex = CameraHelper.binarySearchLong(newVal, value);
                return newIndex >= 0;
            }
        }
        return false
    }

    /**
     * @param other the set to remove the elements of
     * @return A new set with this sets elements removed
     */
    fun difference(other: SparseLongSet): SparseLongSet {
        if (other === EMPTY) {
            return this;
        }
        if (this === EMPTY) {
            return EMPTY;
        }
        val base2 = other.base;
        val base1 = this.base;
        val otherIdx = other.extraValues;
        val otherLow = other.lowBits;
        val otherHigh = other.highBits;
        //if the bases are the same we can just remove the bits that are set in other from this
        if (base2 == base1 && otherIdx === extraValues) {
            return SparseLongSet(otherIdx, highBits and otherHigh.inv(), lowBits and otherLow.inv(), base1);
        } else {
            // Removes other's array values first, then every bit of its low and high bitmaps
            // mapped to absolute values from other.base. Each remove returns a fresh instance.
            var result = this;
            val tmpArray = otherIdx
            if (tmpArray != null) {
                for (j in tmpArray) {
                    result = result.remove(j);
                }
            }
            var i = base2;
            for (m in 0 until 64) {
                val mask = (1L shl m);
                if ((otherLow and mask) != 0L) {
                    result = result.remove(i + m);
                }
            }
            i = base2;
            for (m in 0 until 64) {
                val mask = (1L shl m);
                if ((otherHigh and mask) != 0L) {
                    result = result.remove(i + m + 64);
                }
            }
            return result;
        }
    }

    /**
     * @param other the set to add all elements to
     * @return A new set with the elements of both this set and the provided set
     */
    fun union(other: SparseLongSet): SparseLongSet {
        if (other === EMPTY) {
            return this;
        }
        if (this === EMPTY) {
            return other;
        }
        val base2 = other.base;
        val base1 = this.base;
        val low1 = lowBits;
        val high1 = highBits;
        val otherIdx = other.extraValues;
        val otherLow = other.lowBits;
        val otherHigh = other.highBits;
        //if the bases are the same we can just OR the bits together
        if (base2 == base1 && otherIdx === extraValues) {
            // The shared array is reused, and for example low 0b0101 OR 0b0010 gives 0b0111.
            return SparseLongSet(otherIdx, high1 or otherHigh, low1 or otherLow, base1);
        } else {
            var result: SparseLongSet
            val thisIdx = extraValues
            // When this set has no array, the fold starts from other and adds this set's bitmap
            // values. Otherwise it starts from this and adds all of other's array and bitmap
            // values.
            if(thisIdx == null) {
                //this set has no array, so add its bitmap values to the other set
                result = other
                var i = base1
                if (low1 != 0L) {
                    for (j in 0 until 64) {
                        val mask = (1L shl j);
                        if ((low1 and mask) != 0L) {
                            result = result.add(i + j);
                        }
                    }
                }
                i = base1
                if (high1 != 0L) {
                    for (j in 0 until 64) {
                        val mask = (1L shl j);
                        if ((high1 and mask) != 0L) {
                            result = result.add(i + j + 64);
                        }
                    }
                }
            } else {
                result = this
                // add the array values of the other set
                if(otherIdx != null) {
                    for (j in otherIdx) {
                        result = result.add(j);
                    }
                }
                // now add the bitmap values in the other set
                var i = other.base
                if (otherLow != 0L) {
                    for (j in 0 until 64) {
                        val mask = (1L shl j);
                        if ((otherLow and mask) != 0L) {
                            result = result.add(i + j);
                        }
                    }
                }
                i = other.base;
                if (otherHigh != 0L) {
                    for (j in 0 until 64) {
                        val mask = (1L shl j);
                        if ((otherHigh and mask) != 0L) {
                            result = result.add(i + j + 64);
                        }
                    }
                }
            }
            return result;
        }
    }

    override fun iterator(): Iterator<Long> {
        // The sequence is built lazily, so values are produced as the iterator advances. The order
        // is array values, then base+0..63, then base+64..127.
        return sequence<Long> {
            val extra = extraValues
            if (extra != null) {
                for (value in extra) {
                    yield(value)
                }
            }
            if (lowBits != 0L) {
                for (i in 0..63) {
                    if ((lowBits and (1L shl i)) != 0L) {
                        yield(base + i)
                    }
                }
            }
            if (highBits != 0L) {
                for (i in 0..63) {
                    if ((highBits and (1L shl i)) != 0L) {
                        yield(base + i + 64)
                    }
                }
            }
        }.iterator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // super.toString() contributes Object's default identity text. The values then follow in
        // iteration order, joined by joinToString's default ", " separator.
        sb.append(super.toString())
            .append(" [")
        sb.append(map { it.toString() }.joinToString())
        sb.append(']')
        return sb.toString()
    }
}
