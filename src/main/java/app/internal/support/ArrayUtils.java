/*
 * Static helpers over raw arrays. Range copies delegate to System.arraycopy after null-checking
 * both arrays. One helper turns an object array into a list, and two do linear searches over long
 * and object arrays.
 */
package app.internal.support;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import factories.FactoryBase;
import listutil.Lists;
import runtime.Intrinsics;

/**
 * Array utilities
 */
public abstract class ArrayUtils extends FactoryBase {

    public static void copyIntsInto(int destinationOffset, int startIndex, int endIndex, int[] src, int[] destination) {
        Intrinsics.checkNotNullParameter(src, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The element count is endIndex - startIndex, so the end is exclusive; e.g. start 2 and
        // end 5 copy three elements to destination[destinationOffset] onward. A negative count or
        // an out-of-range index makes System.arraycopy throw.
        System.arraycopy(src, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjectsInto(int destinationOffset, int startIndex, int endIndex, Object[] src, Object[] destination) {
        Intrinsics.checkNotNullParameter(src, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(src, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjectsFromOffset(int startIndex, int endIndex, int defaultMask, Object[] src, Object[] destination) {
        // Bit 4 of the mask means the start index was not given
        if ((defaultMask & 4) != 0) {
            startIndex = 0;
        }
        // The destination offset is always 0 and the end index is used as given, so the start
        // index is the only value that can take a default.
        copyObjectsInto(0, startIndex, endIndex, src, destination);
    }

    /**
     * Picks the result by length: zero gives the shared EmptyList instance, one gives Lists.listOf
     * of that element, and longer arrays are copied into a new ArrayList.
     */
    public static List asReadOnlyList(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            return new ArrayList(new ArrayAsCollection(array, false));
        }
        return Lists.listOf(array[0]);
    }

    public static boolean containsLong(long[] array, long value) {
        int length = array.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            if (value == array[index]) {
                break;
            }
            index++;
        }
        // index is set to -1 only when the loop runs past the end, so the result is true as soon
        // as one element equals value.
        return index >= 0;
    }

    public static int indexOfElement(Object[] array, Object obj) {
        int index = 0;
        // Null is searched with == so that equals is only ever called on a non-null search value;
        // e.g. searching {a, null} for null returns 1.
        if (obj == null) {
            int length = array.length;
            while (index < length) {
                if (array[index] != null) {
                    index++;
                } else {
                    return index;
                }
            }
            return -1;
        }
        int length = array.length;
        while (index < length) {
            if (!obj.equals(array[index])) {
                index++;
            } else {
                return index;
            }
        }
        return -1;
    }
}
