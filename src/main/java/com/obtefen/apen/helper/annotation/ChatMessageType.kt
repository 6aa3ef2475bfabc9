/*
 * Pairs each chat message kind with the integer code kept in value.
 */
package com.obtefen.apen.helper.annotation

/**
 * TextMessage 0
 * ImageMessage 1
 */
enum class ChatMessageType(val value: Int) {
    TEXT(0),IMAGE(1)
}
