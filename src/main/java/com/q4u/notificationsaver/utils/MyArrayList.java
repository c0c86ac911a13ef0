package com.q4u.notificationsaver.utils;

import java.util.ArrayList;

/**
 * A string list where contains and indexOf match by substring instead of equality.
 */
public class MyArrayList extends ArrayList<String> {
    @Override
    public boolean contains(Object otherArrayItem) {
        return indexOf(otherArrayItem) >= 0;
    }

    /**
     * customize indexOf
     * we are just checking if the otherArrayItem ( Object o ) is contains inside this Arraylist object
     *
     * Thus our contains() function returns's true
     * @param otherArrayItem
     * @return
     */
    @Override
    public int indexOf(Object otherArrayItem) {
        int index = 0;
        // A null argument is still found only by an exact null element.
        if (otherArrayItem == null) {
            for (int i = 0, size = size(); i < size; i++)
                if (get(i) == null)
                    return i;
        } else {
            for (int i = 0, size = size(); i < size; i++) {
                // Matches when a stored string contains the argument; with "com.whatsapp.w4b"
                // stored, "whatsapp" is found at that index.
                index = get(i).contains(String.valueOf(otherArrayItem)) ? i : -1;
                if (index >= 0) return index;
            }
        }
        return -1;
    }
}
