/*
 * Picks items at random with probability proportional to their weights, storing a running total of
 * the weights on each entry as it is added.
 */
package com.obtefen.apen.utils

import java.util.ArrayList
import java.util.Random

class WeightedRandom<T : Any> {
    private inner class Entry {
        internal var accumulatedWeight = 0.0
        internal var `object`: T? = null
    }

    private val entries = ArrayList<Entry>()
    private var accumulatedWeight = 0.0
    private val rand = Random()

    fun getRandom(): T? {
        // Draws a uniform value in [0, total) and returns the first entry whose running sum
        // reaches it. With weights 1 and 3 the stored sums are 1 and 4, so a draw of 2.5 picks the
        // second entry. With no entries it returns null.
        val r = rand.nextDouble() * accumulatedWeight
        for (entry in entries) {
            if (entry.accumulatedWeight >= r) {
                return entry.`object`
            }
        }
        return null
    }

    fun addEntry(`object`: T, weight: Double) {
        accumulatedWeight += weight
        val e = Entry()
        e.`object` = `object`
        e.accumulatedWeight = accumulatedWeight
        entries.add(e)
    }
}
