/*
 * Builds a 12-character string by drawing each character independently from 62 ASCII letters and
 * digits with Math.random.
 */
package com.taptap.sdk.leaderboard.utils

internal object RandomUtils {
    fun generateRandomStr(): String {
        val characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val charArray = characters.toCharArray()
        val result = StringBuilder()
        for (i in 0 until 12) {
            // Math.random is below 1.0, so the index always falls within 0..61.
            val randomIndex = (Math.random() * charArray.size).toInt()
            result.append(charArray[randomIndex])
        }
        return result.toString()
    }
}
