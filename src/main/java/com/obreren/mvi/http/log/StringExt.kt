/*
 * Parses the text as a base-10 Long and returns default for non-numeric or out-of-range text.
 */
package com.obreren.mvi.http.log

fun String.toLongOrDefault(default: Long): Long = toLongOrNull() ?: default
